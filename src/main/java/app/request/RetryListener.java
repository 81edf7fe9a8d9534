package app.request;

import c.a.b.s;
import c.a.b.w;

public class RetryListener implements s.a_2 {

    public final ServerRequest owner;

    public RetryListener(ServerRequest owner) {
        this.owner = owner;
    }

    @Override
    public void a(w error) {
        ServerRequest.nextRetry(owner);
        if (ServerRequest.getRetryCount(owner) > 2) {
            return;
        } else {
            owner.send();
        }
    }
}
