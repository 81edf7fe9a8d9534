package app.video;

public class NativeAdLoadedListener implements c.c.b.c.a.b.j.a_2
{
    public final VideoListFragment fragment;

    public NativeAdLoadedListener ( VideoListFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void a ( c.c.b.c.a.b.j item )
    {
        // Each loaded ad goes to the next multiple of six in the list (6, 12, 18, ...); past the
        // end of the list it is skipped.
        int number = fragment.adIndex * 6;
        if ( number < VideoListFragment.items.size ( ) )
        {
            VideoListFragment.items.add ( number, item );
            fragment.adapter.notifyDataSetChanged ( );
            fragment.adIndex++;
        }
    }
}
