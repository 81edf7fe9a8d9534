/*
 * Casts a successful message-page response to String, logs it at info level and hands it to the
 * callback's onResult when a callback is set.
 */
package app.category;

import android.util.Log;

public class MessageResponseListener implements com.android.volley.Response.Listener {
    public final CategoryFetcher fetcher;
    public MessageResponseListener(CategoryFetcher fetcher){
        this.fetcher=fetcher;
    }
    @Override
    public void onResponse(Object o) {
        String s = (String) o;
        Log.i("VOLLEY Response = ",s);
        if(fetcher.callback!=null){
            fetcher.callback.onResult(s);
        }
    }
}
