// Stand-in for TargetImageView of the FastImageLoader library (not served here): an ImageView
// that shows a placeholder and hands the load to the app's own loader in app.image.load.
package com.theartofdev.fastimageloader.target;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.image.load.ImageLoader;
import app.image.load.drawable.FadingDrawable;

public class TargetImageView extends ImageView {

    private String url;
    private Drawable placeholder;

    public TargetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads url by the spec registered under specKey; the placeholder shows until it is there.
     */
    public void loadImage(String url, String specKey) {
        this.url = url;
        setImageDrawable(placeholder);
        ImageLoader.load(this, url, specKey);
    }

    public String getUrl() {
        return url;
    }

    public void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image fades in over the placeholder.
        Drawable drawable = getDrawable();
        if (placeholder != null && drawable instanceof FadingDrawable && ((FadingDrawable) drawable).isFading()) {
            placeholder.setBounds(0, 0, getWidth(), getHeight());
            placeholder.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
