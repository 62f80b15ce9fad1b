/*
 * Success dialog for a finished recovery, built through a nested builder on the app's BaseDialog.
 * onInit inflates the recovery-success layout, wires the close view and keeps a reference to the
 * message view. setContent changes the message, and createDialog makes a plain AppCompatDialog
 * with the builder's theme. Tapping close dismisses the dialog.
 */
package com.solrenia.seach.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.game.humpbackwhale.recover.master.R;

import app.dialog.BaseDialog;

public class RecoverFinishDialog extends AppCompatDialog {
    public RecoverFinishDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class RecoverFinishBuilder extends BaseDialog<RecoverFinishDialog> implements View.OnClickListener {
        private TextView contentText;

        public RecoverFinishBuilder(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onInit() {
            super.onInit();
            setContentLayout(R.layout.dialog_recovery_success);
            contentView.findViewById(R.id.recovery_close).setOnClickListener(this);
            contentText = contentView.findViewById(R.id.recover_success_content);
        }

        @Override
        @NonNull
        public RecoverFinishDialog createDialog() {
            // Uses the themeResId held by BaseDialog, since this builder's constructor passes no
            // theme of its own.
            return new RecoverFinishDialog(context, themeResId);
        }

        /**
         * Requires onInit() to have run; before that contentText is null.
         */
        public RecoverFinishDialog.RecoverFinishBuilder setContent(CharSequence text) {
            contentText.setText(text);
            return this;
        }

        @Override
        public void onClick(View v) {
            int resId = v.getId();
            // Other ids are ignored; unlike DeleteTipDialog there is no autoDismiss switch, and
            // the dialog is closed directly.
            if (resId == R.id.recovery_close) {
                dialog.dismiss();
            }
        }
    }
}
