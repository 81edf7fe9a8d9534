/*
 * Sends GET requests through Volley for a category, its icons or a page of its messages, and hands
 * each successful body to ResultCallback. retryCount is shared by all three fetch methods and only
 * the constructor sets it to zero; the error listeners raise it and repeat the same fetch, and
 * each fetch picks its base address from it. A first failure leads to a retry on retryUrls[0], a
 * second to one on retryUrls[1], and a third failure ends the retries.
 */
package app.category;

import android.app.Activity;

public class CategoryFetcher {
    public static String serverUrl = "https://status-api.example:8443/";
    // the first and second retry's addresses
    public static String[] retryUrls = {"https://status-api.example:8443/", "https://203.0.113.10:8443/"};
    public Activity activity;
    public int retryCount = 0;
    public ResultCallback callback;
    /**
     * Returns the old value and leaves the count one higher, e.g. 1 becomes 2 and 1 is returned;
     * the listeners ignore the returned value.
     */
    public static int incrementRetryCount(CategoryFetcher fetcher){
        return fetcher.retryCount++;
    }
   public CategoryFetcher(Activity activity,ResultCallback callback){
        this.activity =activity;
        this.callback=callback;
        this.retryCount=0;
    }
    /**
     * onResult receives message pages; onResultFlagged receives category bodies with true and icon
     * bodies with false.
     */
    public   interface ResultCallback{
        void onResult(String response);
        void onResultFlagged(String response,boolean iscategory);
    }
    public void fetchIcons(int categoryId) {
        try {
            // each retry switches to the next fallback server
            String baseUrl = serverUrl;
            // Counts above 2 fall through to serverUrl, so a later fetch on a fetcher whose
            // retries are used up goes to the primary address again.
            if (retryCount != 0) {
                if (retryCount == 1) {
                    baseUrl = retryUrls[0];
                } else if (retryCount == 2) {
                    baseUrl = retryUrls[1];
                }
            }
            // A new Volley request queue is created on every call.
            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
            String url = baseUrl + "category/api/v1/getcategoryicon/" + categoryId;
            requestQueue.add(new IconsRequest(CategoryFetcher.this, com.android.volley.Request.Method.GET, url, new IconsResponseListener(CategoryFetcher.this), new IconsErrorListener(CategoryFetcher.this, categoryId)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void fetchMessages(int itemId,final int pageNumber,final long categoryId){
        try {
            String baseUrl = serverUrl;
            if (retryCount != 0) {
                if (retryCount == 1) {
                    baseUrl = retryUrls[0];
                } else if (retryCount == 2) {
                    baseUrl = retryUrls[1];
                }
            }
            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
            // The path holds categoryId, then pageNumber, then itemId, in that order.
            String url = baseUrl + "category/api/v1/getcategorymessage/" + categoryId + "/" + pageNumber + "/" + itemId;
            requestQueue.add(new MessageRequest(CategoryFetcher.this, com.android.volley.Request.Method.GET, url, new MessageResponseListener(CategoryFetcher.this), new MessageErrorListener(CategoryFetcher.this, itemId, pageNumber, categoryId)));
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public void fetchCategory(final int categoryId){
    try{
            String baseUrl=serverUrl;
            if(retryCount!=0){
            if(retryCount==1){
                baseUrl= retryUrls[0];
             }else if(retryCount==2) {
                baseUrl= retryUrls[1];
            }
            }
            com.android.volley.RequestQueue requestQueue= com.android.volley.toolbox.Volley.newRequestQueue(activity);
            String url= baseUrl+ "category/api/v1/getcategory/"+categoryId;
            requestQueue.add(new CategoryRequest(CategoryFetcher.this,com.android.volley.Request.Method.GET,url,new CategoryResponseListener(CategoryFetcher.this),new CategoryErrorListener(CategoryFetcher.this,categoryId)));
        }catch (Exception e){
        e.printStackTrace();
        }

    }
}
