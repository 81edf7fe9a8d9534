/*
 * Implements HttpClient with HttpURLConnection. execute opens a connection with fixed timeouts,
 * connects, reads the status code at once and wraps both in UrlConnectionResponse. That wrapper's
 * other methods read the message, body and content length later from the same connection. Every
 * IOException, at connect time or later, is rethrown as RuntimeException.
 */
package app.image.load.disk;

import app.image.load.HttpClient;
import app.image.load.disk.util.Checks;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HttpClient based on {@link java.net.HttpURLConnection}.
 */
public class UrlConnectionClient implements HttpClient {
    /**
     * Timeouts are in milliseconds, as setConnectTimeout and setReadTimeout expect.
     */
    public final int connectTimeout = 10 * 1000; // 10s
    public final int readTimeout = 15 * 1000; // 15s

    @Override
    public HttpResponse execute(String url) {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.connect();

            // getResponseCode blocks until the status line arrives, so the code is fixed here and
            // getCode never touches the network again.
            return new UrlConnectionResponse(connection.getResponseCode(), connection);
        } catch (IOException e) {
            throw new RuntimeException("HTTP execute failed", e);
        }
    }

    private static final class UrlConnectionResponse implements HttpResponse {
        public final HttpURLConnection connection;
        public int code;

        public UrlConnectionResponse(final int code, final HttpURLConnection connection) {
            this.code = code;
            this.connection = connection;
        }

        @Override
        public String getMessage() {
            try {
                return connection.getResponseMessage();
            } catch (IOException e) {
                throw new RuntimeException("HTTP execute failed", e);
            }
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public InputStream getStream() {
            try {
                // HttpURLConnection throws from getInputStream for error statuses such as 404, so
                // with an error status this method throws RuntimeException.
                return connection.getInputStream();
            } catch (IOException e) {
                throw new RuntimeException("HTTP execute failed", e);
            }
        }

        @Override
        public long getContentLength() {
            return Checks.parseLongOrDefault(connection.getHeaderField("content-length"), -1);
        }
    }

}
