/*
 * Builds a Dialog whose content view, pixel size, cancel flags and theme are collected on a
 * Builder and copied in when create() runs. Builder setters store values and return the builder
 * for chaining. create() picks a constructor by the style field, and each constructor reads the
 * builder through its static getters. The stored size and flags reach the window only in onCreate,
 * when the dialog is first created.
 */
package app.dialog.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.game.humpbackwhale.recover.master.R;

import app.media.ScreenUtil;

/**
 * Dialog with a custom content view, size and cancel behaviour, created through {@link Builder}.
 */
public class CustomDialog extends Dialog {
	private int height;
	private int width;
	private boolean cancelable;
	private boolean canceledOnTouchOutside;
	private View contentView;
	private Context context;

	/**
	 * Chosen by create() when style is -1, so no theme resource is passed to Dialog.
	 */
	private CustomDialog(Builder builder) {
		super(Builder.getContext(builder));
		context = Builder.getContext(builder);
		height = Builder.getHeight(builder);
		width = Builder.getWidth(builder);
		canceledOnTouchOutside = Builder.getCanceledOnTouchOutside(builder);
		cancelable = Builder.getCancelable(builder);
		contentView = Builder.getView(builder);
	}

	private CustomDialog(Builder builder, int themeResId) {
		super(Builder.getContext(builder), themeResId);

		context = Builder.getContext(builder);
		height = Builder.getHeight(builder);
		width = Builder.getWidth(builder);
		canceledOnTouchOutside = Builder.getCanceledOnTouchOutside(builder);
		cancelable = Builder.getCancelable(builder);
		contentView = Builder.getView(builder);
	}

	public View getView() {
		return this.contentView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
		setCanceledOnTouchOutside(canceledOnTouchOutside);
		setCancelable(cancelable);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// 设置居中
		attributes.gravity = Gravity.CENTER;
		// Both values are already pixels, from getDimensionPixelOffset or ScreenUtil.dpToPx, and
		// go into the layout params unchanged.
		attributes.height = height;
		attributes.width = width;
		window.setAttributes(attributes);
	}

	public static final class Builder {
		private Context context;
		private int height;
		private int width;
		/**
		 * Starts as the app's CustomDialog theme; setStyle(-1) makes create() use the constructor
		 * without a theme.
		 */
		private int style = R.style.CustomDialog;
		private boolean cancelable;
		private boolean canceledOnTouchOutside;
		private View view;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setHeightRes(int dimenRes) {
			// getDimensionPixelOffset truncates to whole pixels, so a 10.7px dimension gives 10.
			height = context.getResources().getDimensionPixelOffset(dimenRes);
			return this;
		}

		public Builder setStyle(int styleRes) {
			this.style = styleRes;
			return this;
		}

		public Builder setWidthRes(int dimenRes) {
			width = context.getResources().getDimensionPixelOffset(dimenRes);
			return this;
		}

		public Builder setWidth(int defWidth) {
			// defWidth is in dp; ScreenUtil.dpToPx turns it into the pixel width that onCreate
			// applies.
			width = ScreenUtil.dpToPx(context, defWidth);
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setCanceledOnTouchOutside(boolean cancel) {
			canceledOnTouchOutside = cancel;
			return this;
		}

		public Builder setViewClickListener(int viewId, View.OnClickListener listener) {
			// Precondition: setView must run first, because view is dereferenced here and viewId
			// must exist in the inflated layout.
			view.findViewById(viewId).setOnClickListener(listener);
			return this;
		}

		public Builder setHeight(int defHeight) {
			height = ScreenUtil.dpToPx(context, defHeight);
			return this;
		}

		public Builder setView(int resView) {
			// Inflating with a null parent drops the root's layout_* params; the window size comes
			// from width and height instead.
			view = LayoutInflater.from(context).inflate(resView, null);
			return this;
		}

		public CustomDialog create() {
			CustomDialog dialog;
			// -1 is the no-theme sentinel; any other value is passed to Dialog as the theme
			// resource.
			if (style != -1) {
				dialog = new CustomDialog(this, style);
			} else {
				dialog = new CustomDialog(this);
			}
			return dialog;
		}

		/**
		 * These static accessors let the private constructors read builder state, returning
		 * whatever was last set or the field defaults.
		 */
		public static Context getContext(Builder builder) {
			return builder.context;
		}

		public static int getHeight(Builder builder) {
			return builder.height;
		}

		public static int getWidth(Builder builder) {
			return builder.width;
		}

		public static boolean getCancelable(Builder builder) {
			return builder.cancelable;
		}

		public static boolean getCanceledOnTouchOutside(Builder builder) {
			return builder.canceledOnTouchOutside;
		}

		public static View getView(Builder builder) {
			return builder.view;
		}
	}
}
