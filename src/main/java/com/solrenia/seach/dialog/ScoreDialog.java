/*
 * Centered rating popup. onCreate wires the two buttons of the dialog_exit_score layout to onClick
 * and finds the image. show makes the image visible before displaying it. onClick opens the store
 * only for the submit button and dismisses in every case. openStore is static, so it can run
 * without a dialog: it tries the store app first, then a browser page.
 */
package com.solrenia.seach.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class ScoreDialog extends CenterPopupView implements View.OnClickListener {
    private static final String TAG = "ScoreDialog";

    /**
     * Kept so onClick can start the store activity from the context the dialog was built with.
     */
    private final Context context;
    private ImageView imageView;

    private Handler handler = new Handler(Looper.myLooper());

    public ScoreDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // A failure here is swallowed and leaves imageView null, which show() allows for.
            findViewById(R.id.tvDrop).setOnClickListener(this);
            findViewById(R.id.tvSubmit).setOnClickListener(this);
            imageView = findViewById(R.id.iv_image);
        } catch (Exception e) {
        }
    }

    //显示
    @Override
    public BasePopupView show() {
        // imageView stays null until onCreate() has found it.
        if(imageView!=null){
            imageView.setVisibility(View.VISIBLE);
        }
        return super.show();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_exit_score;
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view, such as tvDrop, only dismisses.
        if (v.getId() == R.id.tvSubmit) {
            openStore(context);
        }
        dismiss();
    }

    public static void openStore(final Context context) {
        // 跳转到Google Play应用商店
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.game.humpbackwhale.recover.master"));
            // Pinning the package lets only the Play Store app resolve the intent, so
            // resolveActivity returns null when that app is missing and the browser branch runs.
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // 如果Google Play应用商店不可用，则跳转到浏览器
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.game.humpbackwhale.recover.master"));
                // If neither intent resolves, nothing is started and the caller gets no error.
                if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(browserIntent);
                }
            }
        } catch (ActivityNotFoundException e) {
            // Ignored when no app can handle the intent
        }
    }

}
