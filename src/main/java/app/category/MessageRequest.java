/*
 * A Volley StringRequest that also keeps a CategoryFetcher reference; sending and delivery are
 * StringRequest's own.
 */
package app.category;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class MessageRequest extends StringRequest {
    /**
     * Set once by the constructor; nothing here reads it.
     */
    public final CategoryFetcher fetcher;

    public MessageRequest(CategoryFetcher fetcher, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fetcher = fetcher;
    }
}
