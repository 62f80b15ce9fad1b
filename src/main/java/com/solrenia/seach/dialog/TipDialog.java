/*
 * Centered confirm popup showing a title, message and OK label passed to the constructor. onCreate
 * binds the views through ButterKnife and fills them only afterwards, because the fields are null
 * until binding. OK runs the optional listener and then dismisses; cancel only dismisses.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.core.CenterPopupView;

public class TipDialog extends CenterPopupView {

    private final Activity activity;

    private String title;
    private String content;
    private String okText;
    /**
     * May be null; onViewClicked checks it before calling.
     */
    private ConfirmListener listener;

    @BindView(R.id.tip_title)
    public TextView tipTitle;
    @BindView(R.id.tip_content)
    public TextView tipContent;
    @BindView(R.id.tip_ok)
    public Button tipOk;

    public TipDialog(@NonNull Context context, String _title,
                     String _content, String _okText, ConfirmListener _listener) {
        super(context);
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
        title = _title;
        content = _content;
        okText = _okText;
        listener = _listener;
    }

    private void fillViews(){
        tipTitle.setText(title);
        tipContent.setText(content);
        tipOk.setText(okText);
    }

    //执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before fillViews, which dereferences the bound fields.
        ButterKnife.bind(this);

        fillViews();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_tip;
    }

    @OnClick({R.id.tip_cancel, R.id.tip_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tip_cancel:
                dismiss();
                break;
            case R.id.tip_ok:
                if (listener != null) {
                    // The listener runs before the dialog is dismissed.
                    listener.onConfirm();
                }
                break;
        }
        dismiss();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
