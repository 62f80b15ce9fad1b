// Stand-in for XPopup's BasePopupView (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A full-screen view shown in its own Dialog window over the activity. The layout named by
 * getImplLayoutId() is inflated into it on the first show(), then onCreate() runs once; every
 * dismissal runs onDestroy(). A touch outside the content dismisses it when
 * popupInfo.dismissOnTouchOutside is set, and so does back when dismissOnBackPressed is set.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** The window the popup is shown in; null until the first show(). */
    protected Dialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits when its layout names no layout_gravity. */
    int contentGravity() {
        return Gravity.CENTER;
    }

    /** Inflates the content; a touch on it is not a touch outside. */
    void addContent() {
        if (getImplLayoutId() == 0) {
            return;
        }
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = contentGravity();
        }
        content.setClickable(true);
        addView(content, params);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    if (popupInfo.dismissOnBackPressed) {
                        BasePopupView.this.dismiss();
                    }
                }

                @Override
                public void dismiss() {
                    super.dismiss();
                    onWindowClosed();
                }
            };
            dialog.setCancelable(false);
            dialog.setContentView(this);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        showing = true;
        dialog.show();
        if (!created) {
            created = true;
            setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
            setOnClickListener(v -> {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            });
            addContent();
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        if (showing) {
            dialog.dismiss();
        }
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    /** Runs however the window closed: dismiss(), back, or a direct dialog.dismiss(). */
    private void onWindowClosed() {
        if (showing) {
            showing = false;
            onDestroy();
        }
    }

    /** Runs once, on the first show(), after the layout is inflated. */
    protected void onCreate() {
    }

    /** Runs on every dismissal. */
    protected void onDestroy() {
    }
}
