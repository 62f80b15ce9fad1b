/*
 * Converts between dp and pixels and reads the screen size from the context's display metrics.
 * Conversions come in three scalings: the density alone, the density times the shared fontScale,
 * and the horizontal dpi divided by 160.
 */
package app.media;

import android.content.Context;

import java.lang.reflect.Field;

public class ScreenUtil {

	/**
	 * This shared, mutable factor is applied by the Scaled conversions, so changing it affects
	 * every later call.
	 */
	public static float fontScale = 0.95f;

	public static int dpToPx(Context context, float dp) {
		final float scale = getDensity(context);
		// Adding 0.5 before the cast rounds to nearest for positive values. For example, density
		// 2.75 and 10 dp give 27.5 + 0.5 = 28 px.
		return (int) (scale * dp + 0.5f);
	}

	public static int dpToPxScaled(Context context, float dp) {
		final float scale = getDensity(context);
		return (int) (scale * fontScale * dp + 0.5f);
	}

	public static int dpToPxXdpi(Context context, int dp) {
		float xdpiScale = getXdpiScale(context);
		return Math.round(xdpiScale * dp);
	}

	public static float getXdpiScale(Context context) {
		float xdpi = context.getResources().getDisplayMetrics().xdpi;
		// At 160 dpi one dp is one pixel, so an xdpi of 320 gives a scale of 2.
		return xdpi / 160;
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static int getScreenHeightPx(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getScreenHeightDp(Context context) {
	    float density = getDensity(context);
	    return (int) (context.getResources().getDisplayMetrics().heightPixels / density);
	}

	public static int getScreenWidthPx(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenWidthDp(Context context) {
	    float density = getDensity(context);
	    return (int) (context.getResources().getDisplayMetrics().widthPixels / density);
	}
	
	// Reads the system status bar dimension through reflection; -1 when unavailable.
	public static int getStatusBarHeight(Context context){
		Class<?> c = null; 
		Object obj = null; 
		Field field = null; 
		int x = 0, statusBarHeight = -1; 
		try {
			// The internal R.dimen class holds the status bar height as a resource id in a static
			// int field. The code reads that id and resolves it to pixels.
			c = Class.forName("com.android.internal.R$dimen"); 
			obj = c.newInstance(); 
			field = c.getField("status_bar_height"); 
			x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x); 
	        return statusBarHeight; 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static int pxToDp(Context context, float px) {
		final float scale = getDensity(context);
		return (int) (px / scale + 0.5f);
	}

	public static int pxToDpScaled(Context context, float px) {
		float density = getDensity(context);
		return (int) (px / (density * fontScale) + 0.5f);
	}

	public static int pxToDpXdpi(Context context, int px) {
		float xdpiScale = getXdpiScale(context);
		return Math.round(px / xdpiScale);
	}
}
