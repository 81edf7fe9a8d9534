/*
 * Loads the video list by posting a VideoListRequest to a server chosen by retryCount and routing
 * the reply back through handleResponse. The error listener raises retryCount and calls request
 * again on the same object, so each retry picks the next base address. Callers must set listener
 * before the reply arrives, since handleResponse passes the parsed data to it.
 */
package app.video;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoListFetcher {
    public static String serverUrl = "https://media-host.example:8443/";
    // the first and second retry's addresses
    public static String[] retryUrls = {"https://media-host.example:8443/", "https://203.0.113.10:8443/"};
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
    /**
     * This must be a VideoListFragment, because handleResponse casts it to that type.
     */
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
                url = serverUrl;
                break;
            case 1:
                url = retryUrls[0];
                break;
            case 2:
                url = retryUrls[1];
                break;
            default:
                url = "https://media-host.example:8443/";
        }
        // A new Volley queue is created on every call, including retries.
        RequestQueue queue = Volley.newRequestQueue (context);

        VideoListRequest request = new VideoListRequest(this, Request.Method.POST, url + "video/api/v1/getvideos", new VideoListResponseListener(VideoListFetcher.this), new VideoListErrorListener(this));
        queue.add(request);
    }


    /**
     * Helpers
     */
    public void handleResponse(String response) {

        try {
            JSONObject	resp = new JSONObject ( response );
            // Only an error field of 0 delivers data. Any other value, a missing key or malformed
            // JSON ends with nothing more than a printed trace.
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
