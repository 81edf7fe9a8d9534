/*
 * Adapts OkHttp to the HttpClient interface. The constructor builds one OkHttpClient with a 10 s
 * connect timeout and a 15 s read timeout. execute sends a request built only from the URL, and
 * the private OkHttpResponse exposes the resulting status, message, body stream and content
 * length. Any IOException from the call is rethrown unchecked.
 */
package app.image.load.disk;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import app.image.load.HttpClient;
import app.image.load.disk.util.Checks;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * HttpClient implementation based on OkHttp
 */
public class OkHttpDownloader implements HttpClient {
    public OkHttpClient client;

    public OkHttpDownloader() {
        OkHttpClient client = new OkHttpClient();
        Checks.checkNotNull(client, "client");

        this.client = client;
        this.client.setConnectTimeout(10, TimeUnit.SECONDS);
        this.client.setReadTimeout(15, TimeUnit.SECONDS);
    }

    @Override
    public HttpResponse execute(final String url) {
        try {
            final Request request = new Request.Builder()
                    .url(url)
                    .build();

            // Runs synchronously on the caller's thread; a connection or read timeout surfaces as
            // the IOException caught below.
            final Response response = client.newCall(request).execute();

            return new OkHttpResponse(response);
        } catch (final IOException e) {
            throw new RuntimeException("HTTP execute failed", e);
        }
    }

    private static final class OkHttpResponse implements HttpResponse {
        public final Response response;

        public OkHttpResponse(final Response response) {
            this.response = response;
        }

        @Override
        public String getMessage() {
            return this.response.message();
        }

        @Override
        public int getCode() {
            return this.response.code();
        }

        @Override
        public InputStream getStream() throws IOException {
            return this.response.body().byteStream();
        }

        @Override
        public long getContentLength() {
            // Reads the content-length header as a long, passing -1 as the fallback value to
            // parseLongOrDefault.
            return Checks.parseLongOrDefault(this.response.header("content-length"), -1);
        }
    }

}
