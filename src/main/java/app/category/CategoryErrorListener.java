/*
 * On a failed category request, logs the error, raises the fetcher's shared retryCount and, while
 * it is at most 2, calls fetchCategory again with the same id, giving at most two retries.
 */
package app.category;

import android.util.Log;

public class CategoryErrorListener implements com.android.volley.Response.ErrorListener{
    public final CategoryFetcher fetcher;
public final int categoryId;
    public CategoryErrorListener(CategoryFetcher fetcher,int categoryId){
        this.fetcher=fetcher;
        this.categoryId=categoryId;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        Log.e("VOLLEY",e.toString());
        fetcher.incrementRetryCount(fetcher);
        if(fetcher.retryCount<=2){
            fetcher.fetchCategory(categoryId);
        }
    }
}
