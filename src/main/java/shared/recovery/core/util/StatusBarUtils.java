package shared.recovery.core.util;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

/**
 * Lets the screen draw under a transparent status bar and pads the given top view by the bar's height.
 */
public final class StatusBarUtils {

    public static void setupPadding(Activity activity, View view, boolean isLightMode) {
        BarUtils.transparentStatusBar(activity);
        BarUtils.setStatusBarLightMode(activity, isLightMode);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + BarUtils.getStatusBarHeight(),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
