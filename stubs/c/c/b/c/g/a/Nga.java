/* Stand-in for the ad SDK: the native ad loader builder; Za() gives what the loader c.c.b.c.a.c_2 takes. */
package c.c.b.c.g.a;

import android.os.RemoteException;

public class Nga {
    public wb listener;

    public void a(wb listener) throws RemoteException {
        this.listener = listener;
    }

    public void b(gga listener) throws RemoteException {
    }

    public void a(ea options) throws RemoteException {
    }

    public Nga Za() throws RemoteException {
        return this;
    }
}
