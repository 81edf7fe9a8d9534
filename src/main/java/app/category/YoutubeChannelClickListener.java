/*
 * Opens a fixed channel address with an ACTION_VIEW intent from the CategoryAdapter's context.
 */
package app.category;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class YoutubeChannelClickListener implements View.OnClickListener{
    public final CategoryAdapter adapter;
    public YoutubeChannelClickListener(CategoryAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onClick(View v) {
        try {
            // startActivity throws ActivityNotFoundException when nothing handles the address; the
            // exception is printed, not shown.
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/example")));
        }catch(Exception e){e.printStackTrace();}
    }
}
