/*
 * Keeps the three arguments of a failed fetchMessages call so that, after logging and raising the
 * shared retryCount, it can repeat the same page request while the count is at most 2. They are
 * passed back in fetchMessages' order: itemId, pageNumber, categoryId.
 */
package app.category;

import android.util.Log;

public class MessageErrorListener implements com.android.volley.Response.ErrorListener{
    public final CategoryFetcher fetcher;
    public final int itemId,pageNumber;
    public final long categoryId;
    public MessageErrorListener(CategoryFetcher fetcher,int itemId,int pageNumber,long categoryId){
        this.fetcher=fetcher;
        this.itemId=itemId;
        this.pageNumber=pageNumber;
        this.categoryId=categoryId;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        Log.e("VOLLEY",e.toString());
        fetcher.incrementRetryCount(fetcher);
        if(fetcher.retryCount<=2){
            fetcher.fetchMessages(itemId, pageNumber, categoryId);
        }
    }
}
