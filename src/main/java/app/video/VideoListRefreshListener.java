package app.video;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VideoListRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final VideoListFragment fragment;

    /**
     * Constructor & initialization
     */

    public VideoListRefreshListener ( VideoListFragment fragment )
    {
        this.fragment = fragment;
    }

    /**
     * Event Handlers
     */
    @Override
    public void onRefresh ( )
    {
        // Pull to refresh loads the list again from the start
        VideoListFragment.items.clear ( );
        fragment.adIndex = 1;
        fragment.adapter.notifyDataSetChanged ( );
        fragment.loadVideos ( 0 );
    }
}
