/*
 * Builder-style base for dialogs. A subclass supplies the AppCompatDialog through createDialog.
 * This class gathers theme, content view, gravity, window animation and cancelable settings
 * through chained setters, then applies them to the dialog in build. show builds the dialog only
 * on its first call and reuses it afterwards, so settings changed later are not reapplied by show
 * alone. dismiss closes the dialog only while autoDismiss is true.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.hd.whale.normal.R;

public abstract class BaseDialog<T extends AppCompatDialog> {
    @StyleRes
    public final int themeResId;
    public final Context context;
    public View contentView;
    @StyleRes
    public int windowAnimations;
    public T dialog;
    public boolean cancelable = true;
    private boolean autoDismiss = true;
    public int gravity = Gravity.CENTER;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.Default_Dialog_Theme);
    }

    /**
     * getLayoutResId and onInit are called inside this constructor, before a subclass's own field
     * initializers and constructor body run, so overrides must not rely on subclass fields. A zero
     * layout id means no content view is inflated here.
     */
    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
        final int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            setContentLayout(layoutResId);
        }
        onInit();
    }

    @NonNull
    public abstract T createDialog();

    public void onInit() {}

    public boolean isShowing() {
        //这里无法确定是显示还是隐藏。创建了就是要显示的，除非立即隐藏。
        return dialog != null;
    }

    @LayoutRes
    public int getLayoutResId() {
        return 0;
    }

    public void dismiss() {
        if (autoDismiss) {
            dialog.dismiss();
        }
    }

    /**
     * Each call creates a new dialog and replaces the stored one. Gravity and animations are set
     * only when the dialog has a window, and a zero animation id is skipped so the theme's
     * animation stays.
     */
    public T build() {
        dialog = createDialog();
        Window window;
        if ((window = dialog.getWindow()) != null) {
            window.setGravity(gravity);
            if (windowAnimations != 0) {
                window.setWindowAnimations(windowAnimations);
            }
        }
        if (contentView != null) {
            dialog.setContentView(contentView);
        }
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public BaseDialog<T> setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public BaseDialog<T> setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BaseDialog<T> setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * The layout is inflated with a null parent, so the root view gets no layout params from a
     * parent at this point.
     */
    public BaseDialog<T> setContentLayout(@LayoutRes int layoutId) {
        setContentView(LayoutInflater.from(context).inflate(layoutId, null, false));
        return this;
    }

    public BaseDialog<T> setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public BaseDialog<T> setWindowAnimations(@StyleRes int resId) {
        windowAnimations = resId;
        return this;
    }

    /**
     * Builds on first use only; later calls show the same dialog instance again.
     */
    public T show() {
        if (dialog == null) {
            build();
        }
        dialog.show();
        return dialog;
    }
}
