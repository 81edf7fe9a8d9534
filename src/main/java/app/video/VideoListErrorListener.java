package app.video;

import android.util.Log;

import b.r.O;

import c.a.b.w;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoListErrorListener implements c.a.b.s.a_2
{
    public final VideoListFetcher fetcher;

    /**
     * Constructor & initialization
     */

    public VideoListErrorListener (VideoListFetcher fetcher)
    {
        this.fetcher = fetcher;
    }
    /**
     * Event Handlers
     */
    @Override
    public void a ( w error )
    {
        Log.d ( "ERROR" , "error => " + error.toString () ) ;
        fetcher.retryCount++;
        if(fetcher.retryCount <= 2)
        fetcher.request();

            c.a.b.m networkResponse = error.a;

        if ( error instanceof c.a.b.u ) {

            if ( networkResponse != null ) {

                try {
                    String  responseData = new String ( networkResponse.a ,
                            O.a ( networkResponse.b , "utf-8" ) );

                    JSONObject errors = new JSONObject ( responseData );

                } catch ( UnsupportedEncodingException e ) {
                    e.printStackTrace () ;
                } catch ( JSONException e ) {
                    e.printStackTrace ();
                }
            }
        }
    }
}
