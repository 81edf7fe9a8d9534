/*
 * Builds a JSON POST for one of five endpoints, chosen by requestType, and queues it with Volley,
 * pairing a ResponseListener with a RetryListener that raises retryCount and calls send again.
 * send picks the base address from retryCount, so each retry goes to the next entry of retryUrls,
 * or of backupRetryUrls for the picture list. The parse methods check a response's error code,
 * turn its data array into Message or ImageEntry objects stored in items, and pass that list to
 * callback. The constructor leaves callback null, so it must be assigned before a response arrives
 * or results are dropped.
 */
package app.request;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import app.model.ImageEntry;
import app.model.Message;

import com.ellara.newmarathidpstatus.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerRequest {
	
	/**
	 * Base address for first attempts of every type except the picture list (type 2), which uses
	 * backupServerUrl; send appends an endpoint path from string resources.
	 */
	public static String serverUrl = "https://api-main.example:8443/";
	public static String backupServerUrl = "https://api-backup.example:8443/";
	// the first and second retry's addresses, for the picture list (backup) and for the rest
	public static String[] retryUrls = {"https://api-main.example:8443/", "https://203.0.113.20:8443/"};
	public static String[] backupRetryUrls = {"https://api-backup.example:8443/", "https://203.0.113.10:8443/"};
    public ResponseCallback callback;
    /**
     * Sent as a string under did or id for most types, but as a number under messageId for type 4.
     */
    public long requestId = 0;
    /**
     * Sent as sub_id, categoryId or tid depending on the type, and also used to derive categoryId
     * of parsed sub-category messages.
     */
    public int subId = 0;
    
    // 1 sub-category messages, 2 picture list, 3 search, 4 images by category, otherwise message list
	public int requestType = 0;
	// 0 https server, 1 and 2 the retry addresses, also https
	public int retryCount = 0;
	/**
	 * Replaced by a fresh list on each successful parse and stays null until one succeeds.
	 */
	public ArrayList<Object> items = null;

	public String keyword;
	public Activity activity;

	/**
	 * A missing or mistyped key throws into the outer catch and abandons the whole batch, so
	 * callback is not called; a non-zero error code also ends without a callback.
	 */
	public void parseMessages(JSONObject result) {
		try {
			int errorCode = result.getInt("error");
			if (errorCode == 0) {
				JSONArray data = result.getJSONArray("data");
				items = new ArrayList<Object>();
				for (int i = 0; i < data.length(); i++) {
					JSONObject rss = data.getJSONObject(i);
					Message item = new Message();
					item.id = rss.getLong("did"); // Message Id
					item.type = rss.getInt("cid"); // 1 for text messages
					Log.e("E", "Response Id = "+rss.getLong("did"));
					if (item.type == 1) {
						item.text = rss.getString("text_msg").trim(); // SMS
					} else {
						item.imageUrl = rss.getString("image_msg"); // Picture URL
						String base64 = rss.getString("base"); // Image Base64
						Bitmap bitmap = null;
			            // A bad Base64 string or undecodable bytes leave image null for this entry
			            // instead of failing the batch.
			            try {
				            byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
				            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
			            } catch (Exception e) {
			               bitmap = null;
			            }			            
			            item.image = bitmap;
			            if (item.image != null) {
			                Log.e("E", "Base Size - "+ (item.image.getByteCount() / 1024));
			            }
			        }
			        // For example subId 5 gives categoryId 105, and tid, postby and uid are not
			        // read for this type.
			        if (requestType == 1) {
			            // sub-category request: category id offset by 100
			            item.categoryId = subId + 100; // Category Id
			        } else {
                        item.categoryId = rss.getInt("tid"); // Category Id
                        item.postedBy = rss.getString("postby"); // Posted by
						item.userId = rss.getString("uid"); // user id
			        }
			        items.add(item);
			    }
			    if (callback != null && items != null) {
				    callback.onResult(items);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reads url and messageId for each entry; parseImageIds differs only in reading the id key.
	 */
	public void parseImages(JSONObject result) {
		try {
			int errorCode = result.getInt("error");
			if (errorCode == 0) {
				JSONArray data = result.getJSONArray("data");
				items = new ArrayList<Object>();
				for (int i = 0; i < data.length(); i++) {
					JSONObject rss = data.getJSONObject(i);
					ImageEntry item = new ImageEntry();
					item.url = rss.getString("url"); // URL of Image
					item.id = rss.getLong("messageId"); // Message Id
					items.add(item);
				}
				if (callback != null && items != null) {
					callback.onResult(items);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void parseImageIds(JSONObject result) {
		try {
			int errorCode = result.getInt("error");
			if (errorCode == 0) {
				JSONArray data = result.getJSONArray("data");
				items = new ArrayList<Object>();
				for (int i = 0; i < data.length(); i++) {
					JSONObject rss = data.getJSONObject(i);
					ImageEntry item = new ImageEntry();
					item.url = rss.getString("url"); // URL of Image
					item.id = rss.getLong("id"); // Id
					items.add(item);
				}
				if (callback != null && items != null) {
					callback.onResult(items);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void parseSubMessages(JSONObject result) {
		try {
			int errorCode = result.getInt("error");
			if (errorCode == 0) {
				JSONArray data = result.getJSONArray("data");
				items = new ArrayList<Object>();
				for (int i = 0; i < data.length(); i++) {
					JSONObject rss = data.getJSONObject(i);
					Message item = new Message();
					item.text = rss.getString("msg").trim(); // Message text
					item.id = rss.getLong("id"); // Message Id
					// For example subId 5 gives categoryId 1005.
					item.categoryId = subId + 1000;  // sub-category messages are offset by 1000
					item.type = 1; // text message
					items.add(item);
				}
				if (callback != null && items != null) {
					callback.onResult(items);
				}
				return;
			}
			// Unlike the other parsers, a non-zero error code still reaches callback, with
			// whatever items holds: null if no earlier parse on this object succeeded.
			if (callback == null) {
                return;
            }
			callback.onResult(items);
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
	}

	/**
	 * retryCount starts at zero, so the first send uses the primary address.
	 */
	public ServerRequest(Activity activity, long requestId, int subId, int requestType, String keyword) {
		this.activity = activity;
		this.requestId = requestId;
		this.subId = subId;
		this.requestType = requestType;
		this.keyword = keyword;
		retryCount = 0;
		Log.e("Con", "Request Id = "+requestId);
	}

	/**
	 * Example: requestType 2 with retryCount 1 uses backupRetryUrls[0], while a retryCount above 2
	 * keeps serverUrl. Always returns null; results arrive only through the listeners.
	 */
	public String send() {
		JSONObject jsonParams = new JSONObject();
		String finalUrl = serverUrl;
		if (retryCount == 0) {
			finalUrl = serverUrl;
			if (requestType == 2) {
				finalUrl = backupServerUrl;
			}
		} else if (retryCount == 1) {
			try {
				if (requestType == 2) {
					finalUrl = backupRetryUrls[0];
				} else {
				    finalUrl = retryUrls[0];
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		} else if (retryCount == 2) {
			try {
				if (requestType == 2) {
				    finalUrl = backupRetryUrls[1];
				} else {
				    finalUrl = retryUrls[1];
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}
		try {
			String url;
			// Each type posts its own body keys and appends its own endpoint path to the chosen
			// base address; any other requestType, including 0, gets the message list body.
			if (requestType == 1) {
				jsonParams.put("did", ""+requestId); 
				jsonParams.put("l", "mr");
				jsonParams.put("sub_id", subId);
				url = finalUrl + activity.getResources().getString(R.string.subCatSMS);
			} else if (requestType == 2) {
				jsonParams.put("id", "" + requestId);
				jsonParams.put("lan", "m");
				url = finalUrl + activity.getResources().getString(R.string.getPictureList);
			} else if (requestType == 3) {
				jsonParams.put("id", "" + requestId);
				jsonParams.put("keyword", keyword);
				url = finalUrl + activity.getResources().getString(R.string.getSearchListData);
			} else if (requestType == 4) {
				jsonParams.put("categoryId", subId);
				jsonParams.put("language", "mr");
				jsonParams.put("messageId", requestId);
				url = finalUrl + activity.getResources().getString(R.string.getImageByCategory);
				Log.e("e", "New Cat Image req id = "+requestId);
			} else {
				jsonParams.put("did", ""+requestId);
				jsonParams.put("l", "mr"); 
				jsonParams.put("id", 17); 
				jsonParams.put("tid", subId); 
				jsonParams.put("appkey", "YOUR_APP_KEY");
				url = finalUrl + activity.getResources().getString(R.string.getMessageList);
			}
			
			// Both listeners keep this object, so RetryListener can change retryCount and call
			// send again, which rebuilds the body and picks the next address; each send, retries
			// included, creates a new queue.
			JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonParams, new ResponseListener(this), new RetryListener(this));
		
			// Add the request to the RequestQueue.
			Volley.newRequestQueue(activity).add(jsonRequest);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public static int getRequestType(ServerRequest owner) {
        return owner.requestType;
    }

	public static int getRetryCount(ServerRequest owner) {
        return owner.retryCount;
    }

    /**
     * Post-increment: returns the count before raising it, so 0 is returned and the field becomes
     * 1; RetryListener ignores the result and reads getRetryCount instead.
     */
    public static int nextRetry(ServerRequest serverRequest) {
        return serverRequest.retryCount++;
	}	

	/**
	 * Receives Message objects from parseMessages and parseSubMessages and ImageEntry objects from
	 * parseImages and parseImageIds; the list is typed Object, so receivers must cast.
	 */
	public interface ResponseCallback {
        void onResult(ArrayList<Object> returnedMessages);
    }
}
