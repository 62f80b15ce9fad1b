/*
 * Binds ProtectFileEntity items into a list that can switch into a select mode. The selection
 * lives in each entity's selected flag inside the adapter data, not in the adapter. setSelectMode,
 * toggleItem and toggleSelectAll change those flags and then refresh the rows. toggleItem and
 * toggleSelectAll also tell an optional SelectionListener whether every item is now selected.
 * convert shows the checkbox only in select mode, and getSelectedPaths and getSelectedItems read
 * the flagged entities back in data order.
 */
package com.solrenia.seach.adaper;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.humpbackwhale.recover.master.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import app.protect.model.ProtectFileEntity;
import app.util.DensityUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeleteFileAdapter extends BaseQuickAdapter<ProtectFileEntity, BaseViewHolder> implements LoadMoreModule {

    public interface SelectionListener {
        void onSelectionChanged(boolean allSelected);
    }

    private SelectionListener selectionListener;

    private boolean selectMode = false;
    /**
     * Locale.US keeps the digits and separators fixed. convert prints the delete time through both
     * formats, date first and then time, separated by a space.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private final int marginPx = DensityUtil.dp2px(10f);
    private Activity activity;

    public DeleteFileAdapter(@LayoutRes int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    /**
     * Sizes strictly above 1048576 bytes are shown in MB and all others in KB. The "#.00" pattern
     * keeps two decimals and drops a leading zero: 3145728 gives "3.00MB", exactly 1048576 gives
     * "1024.00KB", and 512 gives ".50KB".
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
    public void convert(@NonNull BaseViewHolder helper, ProtectFileEntity item) {
        ((TextView) helper.getView(R.id.item_bin_name)).setText(item.getFileName());
        ((TextView) helper.getView(R.id.item_bin_size)).setText(activity.getString(R.string.bin_size)+" "+formatSize(item.getFileSize()));
        ((TextView) helper.getView(R.id.item_bin_date)).setText(activity.getString(R.string.bin_date)+" "+dateFormat.format(item.getDeleteTime())+" "+timeFormat.format(item.getDeleteTime()));
        ImageView imageView = helper.getView(R.id.item_bin_image);
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(activity).asBitmap().load(item.getProtectPath()).transition(
                BitmapTransitionOptions.withCrossFade(crossFadeFactory)
        ).into(imageView);

        CheckBox checkBox = helper.getView(R.id.item_bin_check_box);
        // The checked state is written only while the box is visible. Leaving select mode clears
        // every flag anyway.
        checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        if (selectMode) {
            checkBox.setChecked(item.isSelected());
        }


    }


    /**
     * Returns the protect paths of the flagged entities in data order, or an empty list when none
     * are flagged.
     */
    public List<String> getSelectedPaths() {
        List<ProtectFileEntity> data = getData();
        List<String> listPaths = new ArrayList<>(data.size());
        for (ProtectFileEntity entity : data) {
            if (entity.isSelected()) {
                listPaths.add(entity.getProtectPath());
            }
        }
        return listPaths;
    }


    public List<ProtectFileEntity> getSelectedItems() {
        List<ProtectFileEntity> data = getData();
        List<ProtectFileEntity> listItems = new ArrayList<>(data.size());
        for (ProtectFileEntity entity : getData()) {
            if (entity.isSelected()) {
                listItems.add(entity);
            }
        }
        return listItems;
    }


    /**
     * Compares the adapter's data item count with the number of flagged entities, so an empty list
     * counts as all selected.
     */
    public boolean isAllSelected() {
        int count = getDefItemCount();
        int selectedCount = 0;

        for (ProtectFileEntity file : getData()) {
            if (file.isSelected()) {
                selectedCount++;
            }
        }
        return count == selectedCount;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void toggleSelectAll() {
        // Inverts the all-selected state. With 3 of 5 flagged, isAllSelected is false, so all 5
        // become selected. With 5 of 5 flagged, all are cleared. The listener then receives the
        // new state.
        boolean selectAll = !isAllSelected();
        for (ProtectFileEntity file : getData()) {
            file.setSelected(selectAll);
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectAll);
        }
    }

    public void setSelectMode(boolean selectMode) {
        // An unchanged mode returns early and skips a full refresh. Leaving select mode clears
        // every flag, so entering it again starts with nothing selected.
        if (selectMode == this.selectMode) {
            return;
        }

        this.selectMode = selectMode;
        if (!selectMode) {
            for (ProtectFileEntity item : getData()) {
                if (item.isSelected()) {
                    item.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void toggleItem(int pos) {
        // Taps outside select mode and positions at or past the end of the data are ignored.
        if (!selectMode) {
            return;
        }

        List<ProtectFileEntity> data = getData();
        if (pos >= data.size()) {
            return;
        }

        ProtectFileEntity protectFile = data.get(pos);
        protectFile.setSelected(!protectFile.isSelected());
        // Only the tapped row is rebound. The listener then learns whether that tap completed or
        // broke the full selection.
        notifyItemChanged(pos);

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(isAllSelected());
        }
    }



    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }
}
