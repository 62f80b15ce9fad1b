/*
 * Centered popup with a single contact button that opens an email draft to the support address
 * from string resources. A successful launch records in ControllerModel that rating has been
 * handled. If no app can take the mailto intent, a long toast asks the user to add a mailbox. The
 * popup dismisses after any click.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.model.ControllerModel;

import extra.logging.EventLogger;

public class ContactDialog extends CenterPopupView implements View.OnClickListener {
    public final static String TAG = "ContactDialog";
    private final Activity activity;
    private Handler handler = new Handler(Looper.myLooper());

    public ContactDialog(@NonNull Context context) {
        super(context);
        // Casts the context, so the popup must be created with an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_Contact).setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_contact;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_Contact) {
            // Logged before the intent starts, so the event is recorded even when no mail app is
            // found.
            EventLogger.log("firstRating");
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a bare mailto: URI targets email apps; the recipient goes in
            // EXTRA_EMAIL as a one-element array.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email)});
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.contact_dialog_theme));
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.contact_dialog_describe));
            try {
                activity.startActivity(intent);
                // Only reached when startActivity did not throw, so the rating flag stays unset
                // when no mail app exists.
                ControllerModel.setRating(true);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showLong(R.string.add_a_mailbox);
            }
        }
        dismiss();
    }

}
