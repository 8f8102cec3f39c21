/*
 * Chains frame animations for UIActivity: when one animation ends, it calls animateFrames for the
 * next image index. After the last image it starts again at 0 if repeat is set, and otherwise
 * stops.
 */
package app.listeners;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.SyroRa.APPS.activities.UIActivity;

/**
 * Listener para la animacion rotativa
 */
public class RotatingAnimationListener implements Animation.AnimationListener {

    public final UIActivity activity;
    public final int[] images;
    /**
     * index never changes; the next position is passed on as index + 1 in a new animateFrames
     * call.
     */
    public final int index;
    public final ImageView imageView;
    public final boolean repeat;

    public RotatingAnimationListener(UIActivity activity, int[] images, int index, ImageView imageView, boolean repeat) {
        this.activity = activity;
        this.images = images;
        this.index = index;
        this.imageView = imageView;
        this.repeat = repeat;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With 4 images, index 2 moves on to 3, while index 3 fails 3 > 3 and either wraps to 0 or
        // ends.
        if (images.length - 1 > index) {
            UIActivity.animateFrames(activity, imageView, images, index + 1, repeat);
        } else if (repeat) {
            UIActivity.animateFrames(activity, imageView, images, 0, repeat);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
