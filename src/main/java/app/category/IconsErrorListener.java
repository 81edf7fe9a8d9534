/*
 * On a failed icon request, logs the error, raises the fetcher's shared retryCount and, while it
 * is at most 2, calls fetchIcons again; iconId holds the categoryId given to fetchIcons.
 */
package app.category;

import android.util.Log;

public class IconsErrorListener implements com.android.volley.Response.ErrorListener{
    public final CategoryFetcher fetcher;
    public final int iconId;
    public IconsErrorListener(CategoryFetcher fetcher,int iconId){
        this.fetcher=fetcher;
        this.iconId=iconId;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        Log.e("VOLLEY",e.toString());
        fetcher.incrementRetryCount(fetcher);
        if(fetcher.retryCount<=2){
            fetcher.fetchIcons(iconId);
        }
    }
}
