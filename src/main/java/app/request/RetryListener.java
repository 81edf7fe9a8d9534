/*
 * Volley error listener that bumps its request's retry counter and resends it through send on the
 * first two failures, giving up after the third.
 */
package app.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RetryListener implements Response.ErrorListener {

    public final ServerRequest owner;

    public RetryListener(ServerRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ServerRequest.nextRetry(owner);
        if (ServerRequest.getRetryCount(owner) > 2) {
            return;
        } else {
            owner.send();
        }
    }
}
