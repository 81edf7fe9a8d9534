package app.category;

import android.util.Log;

public class MessageResponseListener implements c.a.b.s.b_2 {
    public final CategoryFetcher fetcher;
    public MessageResponseListener(CategoryFetcher fetcher){
        this.fetcher=fetcher;
    }
    @Override
    public void a(Object o) {
        String s = (String) o;
        Log.i("VOLLEY Response = ",s);
        if(fetcher.callback!=null){
            fetcher.callback.onResult(s);
        }
    }
}
