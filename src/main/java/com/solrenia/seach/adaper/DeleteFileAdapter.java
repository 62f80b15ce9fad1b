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

import d.c.a.b_2;
import d.c.a.q.r.d.i_2;
import d.c.a.u.n.c_2;
import app.protect.model.a_2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Binds list rows with an optional select mode; a row's checkbox shows only while select mode is
 * on.
 */
public class DeleteFileAdapter extends BaseQuickAdapter<a_2, BaseViewHolder> implements LoadMoreModule {

    public interface SelectionListener {
        void onSelectionChanged(boolean allSelected);
    }

    private SelectionListener selectionListener;

    private boolean selectMode = false;
    /**
     * Locale.US keeps the date and time digits ASCII whatever the device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private final int marginPx = d.k.a.a.d.a_2.a(10f);
    private Activity activity;

    public DeleteFileAdapter(@LayoutRes int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    /**
     * Sizes above 1048576 bytes show in MB and everything else in KB, both with two decimals. For
     * example, 2097152 gives "2.00MB", exactly 1048576 gives "1024.00KB", and 512 gives ".50KB"
     * because "#" sets no leading zero.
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
    public void convert(@NonNull BaseViewHolder helper, a_2 item) {
        ((TextView) helper.getView(R.id.item_bin_name)).setText(item.getFileName());
        ((TextView) helper.getView(R.id.item_bin_size)).setText(activity.getString(R.string.bin_size)+" "+formatSize(item.getFileSize()));
        ((TextView) helper.getView(R.id.item_bin_date)).setText(activity.getString(R.string.bin_date)+" "+dateFormat.format(item.getDeleteTime())+" "+timeFormat.format(item.getDeleteTime()));
        ImageView imageView = helper.getView(R.id.item_bin_image);
        c_2 diskCacheStrategyModel = new c_2.a_2().b(true).a();
        b_2.C(activity).u().q(item.getProtectPath()).L1(
                i_2.t(diskCacheStrategyModel)
        ).p1(imageView);

        CheckBox checkBox = helper.getView(R.id.item_bin_check_box);
        checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // The checked state is only written in select mode, so a hidden box keeps whatever state
        // its recycled view had.
        if (selectMode) {
            checkBox.setChecked(item.isSelected());
        }


    }


    public List<String> getSelectedPaths() {
        List<a_2> data = getData();
        List<String> listPaths = new ArrayList<>(data.size());
        for (a_2 entity : data) {
            if (entity.isSelected()) {
                listPaths.add(entity.getProtectPath());
            }
        }
        return listPaths;
    }


    public List<a_2> getSelectedItems() {
        List<a_2> data = getData();
        List<a_2> listItems = new ArrayList<>(data.size());
        for (a_2 entity : getData()) {
            if (entity.isSelected()) {
                listItems.add(entity);
            }
        }
        return listItems;
    }


    /**
     * Counts against getDefItemCount, so an empty list reports as all selected.
     */
    public boolean isAllSelected() {
        int count = getDefItemCount();
        int selectedCount = 0;

        for (a_2 file : getData()) {
            if (file.isSelected()) {
                selectedCount++;
            }
        }
        return count == selectedCount;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Selects every item unless all are already selected, in which case it clears them. On an
     * empty list this clears and reports false.
     */
    public void toggleSelectAll() {
        boolean selectAll = !isAllSelected();
        for (a_2 file : getData()) {
            file.setSelected(selectAll);
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectAll);
        }
    }

    /**
     * Setting the current mode again returns without a redraw. Leaving select mode clears every
     * selection, so no old choice survives the next entry.
     */
    public void setSelectMode(boolean selectMode) {
        if (selectMode == this.selectMode) {
            return;
        }

        this.selectMode = selectMode;
        if (!selectMode) {
            for (a_2 item : getData()) {
                if (item.isSelected()) {
                    item.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Does nothing outside select mode or when pos is at or past the list size.
     */
    public void toggleItem(int pos) {
        if (!selectMode) {
            return;
        }

        List<a_2> data = getData();
        if (pos >= data.size()) {
            return;
        }

        a_2 protectFile = data.get(pos);
        protectFile.setSelected(!protectFile.isSelected());
        notifyItemChanged(pos);

        // After every toggle the listener learns whether all items are now selected.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(isAllSelected());
        }
    }



    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }
}
