/*
 * Centered popup that shows a two-line message and closes when tapped. The constructor flag picks
 * which text pair to show: subscription strings when true, refund strings when false. onCreate
 * applies the chosen pair once the dialog_apply layout has been inflated.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ApplyDialog extends CenterPopupView implements View.OnClickListener {
    private final Activity activity;
    private boolean isSubscribe;

    public ApplyDialog(@NonNull Context context, boolean isSubscribe) {
        super(context);
        // Casts the context, so the dialog must be created with an Activity; any other Context
        // type throws ClassCastException.
        this.activity = (Activity) context;
        this.isSubscribe = isSubscribe;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The views exist only after super.onCreate(), so they are looked up here and not in the
        // constructor.
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        TextView textView1 = findViewById(R.id.tv_content1);
        TextView textView2 = findViewById(R.id.tv_content2);
        // The flag is read only here, so changing it after onCreate would not change the text
        // already shown.
        if (isSubscribe) {
            textView1.setText(R.string.apply_dialog_sub1);
            textView2.setText(R.string.apply_dialog_sub2);
        } else {
            textView1.setText(R.string.apply_dialog_refund1);
            textView2.setText(R.string.apply_dialog_refund2);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_apply;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
            dismiss();
        }
        // Reached for every click, whether or not it came from btn_confirm, so any tap closes the
        // popup.
        dismiss();
    }
}
