/*
 * Confirmation dialog built through a nested builder on the app's BaseDialog. onInit inflates the
 * message layout and looks up the title, message and two buttons. The fluent setters then fill and
 * reveal those views, and createDialog makes the AppCompatDialog and wires both buttons to the
 * builder. A click on OK calls the listener's onDismiss, and a click on cancel calls its onShow;
 * either way the dialog then closes unless auto-dismiss was turned off. The setters use views
 * found in onInit, which stay null until it runs.
 */
package com.solrenia.seach.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.hd.whale.normal.R;

import app.dialog.BaseDialog;
import app.dialog.DialogListener;

public class DeleteTipDialog extends AppCompatDialog {
    /**
     * Private, so instances are made only by DeleteTipBuilder.createDialog.
     */
    private DeleteTipDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class DeleteTipBuilder extends BaseDialog<DeleteTipDialog> implements View.OnClickListener {

        private TextView messageView;
        private TextView okButton;
        private TextView cancelButton;
        private TextView titleView;
        private DialogListener listener;
        /**
         * Drawable resource id applied to both buttons; the default of 0 fails the check in
         * createDialog and keeps the layout's backgrounds.
         */
        private int backgroundRes;
        /**
         * When false, button clicks still reach the listener but the dialog stays open, and
         * closing it is left to the caller.
         */
        private boolean autoDismiss = true;


        public DeleteTipBuilder(@NonNull Context context) {
            // The default theme comes from com.hd.whale.normal.R, while the layout and view ids in
            // onInit come from the app's own R class.
            this(context, R.style.Default_Dialog_Theme);
        }

        public DeleteTipBuilder(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
        }

        @Override
        public void dismiss() {
            // Both the click handler and any other caller of the builder's dismiss() go through
            // this check, so turning autoDismiss off keeps the dialog open in every case.
            if (autoDismiss)
                dialog.dismiss();
        }

        @Override
        public void onInit() {
            setContentLayout(com.game.humpbackwhale.recover.master.R.layout.dialog_message);
            titleView = contentView.findViewById(com.game.humpbackwhale.recover.master.R.id.dialog_title);
            messageView = contentView.findViewById(com.game.humpbackwhale.recover.master.R.id.dialog_content);
            okButton = contentView.findViewById(com.game.humpbackwhale.recover.master.R.id.btn_ok);
            cancelButton = contentView.findViewById(com.game.humpbackwhale.recover.master.R.id.btn_cancel_1);
        }

        @Override
        @NonNull
        public DeleteTipDialog createDialog() {
            // Each call returns a new dialog; the click listeners set below point back to this
            // builder.
            final DeleteTipDialog dialog2 = new DeleteTipDialog(context, themeResId);
            if (backgroundRes > 0) {
                okButton.setBackgroundResource(backgroundRes);
                cancelButton.setBackgroundResource(backgroundRes);
            }
            okButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            return dialog2;
        }

        @Override
        public DeleteTipDialog.DeleteTipBuilder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        @Override
        public void onClick(View v) {
            int resId = v.getId();
            // OK maps to the listener's onDismiss and cancel to its onShow; with no listener set,
            // a click only reaches dismiss().
            if (resId == com.game.humpbackwhale.recover.master.R.id.btn_ok) {
                if (listener != null)
                    listener.onDismiss(dialog);
            } else if (resId == com.game.humpbackwhale.recover.master.R.id.btn_cancel_1) {
                if (listener != null)
                    listener.onShow(dialog);
            }
            // Runs for every click, including ids other than the two buttons, and closes the
            // dialog only when autoDismiss is true.
            dismiss();
        }

        public DeleteTipDialog.DeleteTipBuilder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public DeleteTipDialog.DeleteTipBuilder setCancelTextRes(@StringRes int resId) {
            setCancelText(context.getString(resId));
            return this;
        }
        public DeleteTipDialog.DeleteTipBuilder setCancelText(CharSequence text) {
            cancelButton.setText(text);
            // Setting text is what makes a button visible; a button whose text is never set keeps
            // the visibility the layout gives it.
            cancelButton.setVisibility(View.VISIBLE);
            return this;
        }

        public DeleteTipDialog.DeleteTipBuilder setOkTextRes(@StringRes int resId) {
            setOkText(context.getString(resId));
            return this;
        }

        public DeleteTipDialog.DeleteTipBuilder setOkText(CharSequence text) {
            okButton.setText(text);
            okButton.setVisibility(View.VISIBLE);
            return this;
        }


        public DeleteTipDialog.DeleteTipBuilder setContentGravity(int gravity) {
            messageView.setGravity(gravity);
            return this;
        }


        public DeleteTipDialog.DeleteTipBuilder setContentColor(@ColorInt int color) {
            messageView.setTextColor(color);
            return this;
        }

        public DeleteTipDialog.DeleteTipBuilder setContentRes(@StringRes int resId) {
            // getText keeps any styling in the string resource, unlike the getString used by the
            // title and button variants.
            setContent(context.getText(resId));
            return this;
        }

        public DeleteTipDialog.DeleteTipBuilder setContent(CharSequence text) {
            messageView.setText(text);
            // Null or empty text is still set, but visibility is left as it was, so the message is
            // revealed only by non-empty text.
            if (!TextUtils.isEmpty(text))
                messageView.setVisibility(View.VISIBLE);
            return this;
        }

        public DeleteTipDialog.DeleteTipBuilder setTitleRes(@StringRes int resId) {
            setTitle(context.getString(resId));
            return this;
        }

        public DeleteTipDialog.DeleteTipBuilder setTitle(CharSequence title) {
            titleView.setText(title);
            // Same rule as setContent: an empty or null title does not change the view's
            // visibility.
            if (!TextUtils.isEmpty(title))
                titleView.setVisibility(View.VISIBLE);
            return this;
        }
    }
}
