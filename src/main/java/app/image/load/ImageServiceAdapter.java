package app.image.load;

/**
 * The image service a spec may be served by; the specs the app registers have none.
 */
public interface ImageServiceAdapter {
}
