/*
 * Forwards each successful reply to its fetcher's handleResponse, casting it to String, the type a
 * StringRequest such as VideoListRequest delivers.
 */
package app.video;

public class VideoListResponseListener implements com.android.volley.Response.Listener
{
    public final VideoListFetcher fetcher;

    /**
     * Constructor & initialization
     */

    public VideoListResponseListener (VideoListFetcher fetcher)
    {
        this.fetcher = fetcher;
    }
    /**
     * Event Handlers
     */
    @Override
    public void onResponse ( Object response )
    {
            fetcher.handleResponse((String) response);
    }
}
