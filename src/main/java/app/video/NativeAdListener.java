package app.video;

/**
 * Keeps no reference to the fragment, and load errors are ignored.
 */
public class NativeAdListener extends c.c.b.c.a.b_2
{
    public NativeAdListener ( VideoListFragment fragment )
    {
    }

    @Override
    public void a ( int errorCode )
    {
    }
}
