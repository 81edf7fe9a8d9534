package app.video;

import android.content.Context;
import android.util.Log;

import b.r.O;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoListFetcher {
    /**
     * Interface
     * for the listener
     */
    public interface VideosListener {
    }

    /**
     * Instance Variables
     */
    public Context context;
    public VideoListFetcher.VideosListener listener;
    public long videoId;
    public int retryCount = 0;

    /**
     * Managing this model class
     *
     * @param context
     */
    public VideoListFetcher(Context context, long videoId) {
        this.context = context;
        this.videoId = videoId;
        retryCount = 0;
    }

    public void request() {
        Log.e("e", "Id = " + videoId);
        String url;

        // each retry falls back to the next server address
        switch (retryCount) {
            case 0:
                url = "https://media-host.example:8443/";
                break;
            case 1:
                url = "http://media-host.example:8080/";
                break;
            case 2:
                url = "http://203.0.113.10:8080/";
                break;
            default:
                url = "https://media-host.example:8443/";
        }
        c.a.b.r queue = O.f (context);

        VideoListRequest request = new VideoListRequest(this,1, url + "video/api/v1/getvideos", new VideoListResponseListener(VideoListFetcher.this), new VideoListErrorListener((this)));
        queue.a(request);
    }


    /**
     * Helpers
     */
    public void handleResponse(String response) {

        try {
            JSONObject	resp = new JSONObject ( response );
            if ( resp.getInt ( "error" ) == 0 )
            {
                JSONArray videos = resp.getJSONArray ( "data" );
                ((VideoListFragment) listener).onVideosLoaded ( videos );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
