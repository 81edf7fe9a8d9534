/*
 * Casts a successful category response to String, logs it and passes it to the fetcher's callback
 * through onResultFlagged with true; with no callback it is only logged.
 */
package app.category;

import android.util.Log;

public class CategoryResponseListener implements com.android.volley.Response.Listener {
    public final CategoryFetcher fetcher;
    public CategoryResponseListener(CategoryFetcher fetcher){
        this.fetcher=fetcher;
    }
    @Override
    public void onResponse(Object o) {
        String s = (String) o;
        Log.e("VOLLEY Response = ","Category Res"+s);
        if(fetcher.callback!=null){
            fetcher.callback.onResultFlagged(s,true);
        }
    }
}
