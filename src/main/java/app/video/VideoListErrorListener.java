/*
 * Handles a failed video list request by retrying through the fetcher and then, for server errors
 * that carry a body, decoding and parsing that body. The retry count lives on the fetcher, so
 * every failure of the same fetcher adds to it.
 */
package app.video;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoListErrorListener implements com.android.volley.Response.ErrorListener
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
    public void onErrorResponse ( VolleyError error )
    {
        Log.d ( "ERROR" , "error => " + error.toString () ) ;
        fetcher.retryCount++;
        // Only the request call is guarded here. Counts 1 and 2 retry against retryUrls[0] and
        // retryUrls[1], while a third failure reaches 3 and stops retrying.
        if(fetcher.retryCount <= 2)
        fetcher.request();

            NetworkResponse networkResponse = error.networkResponse;

        if ( error instanceof ServerError ) {

            if ( networkResponse != null ) {

                try {
                    // The charset comes from the response headers, falling back to utf-8 when they
                    // name none.
                    String  responseData = new String ( networkResponse.data ,
                            HttpHeaderParser.parseCharset ( networkResponse.headers , "utf-8" ) );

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
