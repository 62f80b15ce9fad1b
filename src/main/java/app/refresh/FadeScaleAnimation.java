/*
 * Item entry animation for the adapter. Three animators run together for 350 ms on one
 * decelerating curve, fading the view from transparent to opaque while scaling both axes from 0.8
 * to full size.
 */
package app.refresh;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * 透明并缩放动画
 */

public class FadeScaleAnimation implements BaseAnimation {

    /** 从0.8的缩放比到1f */
    private static final float SCALE_FROM = 0.8f;
    /**
     * One interpolator instance is shared by every animator this class returns, since it keeps no
     * per-animation state.
     */
    private final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    @NonNull
    @Override
    public Animator[] animators(@NonNull View view) {
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animatorA.setDuration(350);
        animatorA.setInterpolator(interpolator);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", SCALE_FROM, 1f);
        animatorX.setDuration(350);
        animatorX.setInterpolator(interpolator);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", SCALE_FROM, 1f);
        animatorY.setDuration(350);
        animatorY.setInterpolator(interpolator);
        return new Animator[]{animatorA,animatorX,animatorY};
    }
}
