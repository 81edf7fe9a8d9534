package app.video;

public class VideoItem {

    // Instance Variables
    public long id;
    public String url;
    public String image;

    /**
     * Managing this model class
     * @param id
     * @param url
     * @param image
     */
    public VideoItem ( long id, String url, String image) {
        this.id = id;
        this.url = url;
        this.image = image;
    }
}
