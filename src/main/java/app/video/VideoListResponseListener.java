package app.video;

public class VideoListResponseListener implements c.a.b.s.b_2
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
    public void a ( Object response )
    {
            fetcher.handleResponse((String) response);
    }
}
