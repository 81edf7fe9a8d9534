package app.model;

import android.graphics.Bitmap;

public class Message {
    public long id;
    // 1 for a text message, else a picture
    public int type;
    public String text;
    public String imageUrl;
    public Bitmap image;
    public int categoryId;
    public String postedBy;
    public String userId;
}
