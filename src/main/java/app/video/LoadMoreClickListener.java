/*
 * Load-more button handler. It relabels the fragment's button, then asks the fragment to load
 * videos starting from its recorded loadedId.
 */
package app.video;

import android.view.View;

public class LoadMoreClickListener implements View.OnClickListener
{
    public final VideoListFragment fragment;

    /**
     * Constructor & initialization
     */

    public LoadMoreClickListener ( VideoListFragment fragment )
    {
        this.fragment = fragment;
    }

    /**
     * Event Handlers
     */
    @Override
    public void onClick ( View view )
    {
        // The label changes before the request so the tap shows at once.
        fragment.loadingButton.setText ( "Loading..." );
        fragment.loadVideos ( fragment.loadedId );
    }
}
