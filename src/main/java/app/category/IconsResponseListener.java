/*
 * Casts a successful icon response to String, logs it and forwards it through onResultFlagged with
 * false, marking it as not a category body.
 */
package app.category;

import android.util.Log;

public class IconsResponseListener implements com.android.volley.Response.Listener {
    public final CategoryFetcher fetcher;
    public IconsResponseListener(CategoryFetcher fetcher){
        this.fetcher=fetcher;
    }
    @Override
    public void onResponse(Object o) {
        String s = (String) o;
        Log.e("VOLLEY Response = ","Icons"+s);
        if(fetcher.callback!=null){
            fetcher.callback.onResultFlagged(s,false);
        }
    }
}
