package app.request;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Hands the server's answer to the parser of the owner's request type: 2 picture list,
 * 3 search, 4 images by category; messages (0) and sub-category messages (1) share parseMessages.
 */
public class ResponseListener implements Response.Listener<JSONObject> {

    public final ServerRequest owner;

    public ResponseListener(ServerRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        int requestType = ServerRequest.getRequestType(owner);
        if (requestType == 2) {
            owner.parseImageIds(response);
        } else if (requestType == 3) {
            owner.parseSubMessages(response);
        } else if (requestType == 4) {
            owner.parseImages(response);
        } else {
            owner.parseMessages(response);
        }
    }
}
