/*
 * Posts a JSON body carrying the fetcher's videoId and a fixed type of 0, declared as UTF-8 JSON.
 * The reply is delivered as a string to the listeners passed in.
 */
package app.video;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoListRequest extends com.android.volley.toolbox.StringRequest {
        public final VideoListFetcher       fetcher;

        /**
         * Housekeeping
         */
        public VideoListRequest ( VideoListFetcher fetcher, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener )
        {
                super ( method, url, listener, errorListener );

                this.fetcher = fetcher;
        }

        @Override
        public String getBodyContentType ( )
        {
                return "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody ( )
        {
                JSONObject parameters = new JSONObject();

                try
                {
                        // videoId is read when Volley asks for the body, not at construction. For
                        // example, videoId 0 gives id 0 and type 0.
                        parameters.put("id", fetcher.videoId);
                        parameters.put("type", 0);
                }
                catch (JSONException e)
                {
                        e.printStackTrace();
                }
                return parameters.toString().getBytes();
        }
}
