package app.image.load.drawable;

/**
 * A drawable that fades in after it is set.
 */
public interface FadingDrawable {

    boolean isFading();
}
