/*
 * Turns each ValueAnimator frame update into an onAnimationUpdate call on the held view-property
 * listener, passing the held view.
 */
package app.view.wrap;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

/**
 * Wrapper for invoking onAnimationUpdate on animation update.
 */
public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewPropertyAnimatorUpdateListener listener;

    public final View view;

    public ViewAnimatorUpdateListener(ViewPropertyAnimatorUpdateListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animation argument is not forwarded, so the listener sees only which view is
        // animating.
        this.listener.onAnimationUpdate(this.view);
    }
}
