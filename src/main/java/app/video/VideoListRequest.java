package app.video;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoListRequest extends c.a.b.a.l {
        public final VideoListFetcher       fetcher;

        /**
         * Housekeeping
         */
        public VideoListRequest ( VideoListFetcher fetcher, int method, String url, c.a.b.s.b_2 listener, c.a.b.s.a_2 errorListener )
        {
                super ( method, url, listener, errorListener );

                this.fetcher = fetcher;
        }

        @Override
        public String b ( )
        {
                return "application/json; charset=utf-8";
        }

        @Override
        public byte[] a ( )
        {
                JSONObject parameters = new JSONObject();
                byte[] data = null;

                try
                {
                        parameters.put("id", fetcher.videoId);
                        parameters.put("type", 0);
                }
                catch (JSONException e)
                {
                        e.printStackTrace();
                }
                data = parameters.toString().getBytes();

                return data;
        }
}
