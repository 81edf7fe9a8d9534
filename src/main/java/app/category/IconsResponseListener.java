package app.category;

import android.util.Log;

public class IconsResponseListener implements c.a.b.s.b_2 {
    public final CategoryFetcher fetcher;
    public IconsResponseListener(CategoryFetcher fetcher){
        this.fetcher=fetcher;
    }
    @Override
    public void a(Object o) {
        String s = (String) o;
        Log.e("VOLLEY Response = ","Icons"+s);
        if(fetcher.callback!=null){
            fetcher.callback.onResultFlagged(s,false);
        }
    }
}
