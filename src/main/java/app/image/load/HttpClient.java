package app.image.load;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches an image url; failures to connect or read are thrown unchecked.
 */
public interface HttpClient {

    HttpResponse execute(String url);

    interface HttpResponse {

        String getMessage();

        int getCode();

        InputStream getStream() throws IOException;

        long getContentLength();
    }
}
