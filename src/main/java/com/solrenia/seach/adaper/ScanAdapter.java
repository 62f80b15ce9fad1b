/*
 * Binds ScanBean items to cells that show a formatted file size and an image loaded by Glide from
 * the file path with a cross-fade. A mark appears when the item reports isRecovery. Each bind also
 * makes the image layout non-clickable.
 */
package com.solrenia.seach.adaper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.model.ScanBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.text.DecimalFormat;
import java.util.List;

public class ScanAdapter extends BaseQuickAdapter<ScanBean, BaseViewHolder> {

    private Activity activity;

    public ScanAdapter(@LayoutRes int layoutResId, @Nullable List<ScanBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * This follows the same rule as DeleteFileAdapter.formatSize: strictly above 1048576 bytes
     * becomes MB, otherwise KB, with two decimals. For example, 2048 gives "2.00KB" and 5242880
     * gives "5.00MB".
     */
    private String formatSize(long length) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (length > 1048576) {
            fileSizeString = df.format(length / 1048576f) + "MB";
        } else {
            fileSizeString = df.format(length / 1024f) + "KB";
        }
        return fileSizeString;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ScanBean item) {
        helper.setText(R.id.item_scan_size, formatSize(item.getFileSize()));
        ImageView imageView = helper.getView(R.id.item_scan_image);
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(activity).asBitmap().load(item.getFilePath()).transition(
                BitmapTransitionOptions.withCrossFade(crossFadeFactory)
        ).into(imageView);
        // Both branches set the visibility because rows are recycled, and a mark left from an
        // earlier item would otherwise remain.
        if (item.isRecovery()) {
            helper.getView(R.id.item_scan_mark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_scan_mark).setVisibility(View.GONE);
        }
        // The layout is reset on every bind so that it does not take clicks itself.
        helper.getView(R.id.item_scan_image_layout).setClickable(false);
    }
}
