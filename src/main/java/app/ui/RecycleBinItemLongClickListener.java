/*
 * Long-click listener for a BaseQuickAdapter list that forwards the adapter, view and position to
 * RecycleBinActivity.onItemLongClick. It returns true regardless of what the activity does,
 * reporting every long press as handled.
 */
package app.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.solrenia.seach.activity.RecycleBinActivity;

public final class RecycleBinItemLongClickListener implements OnItemLongClickListener {

    public final RecycleBinActivity activity;


    public RecycleBinItemLongClickListener(RecycleBinActivity activity) {

        this.activity = activity;
    }


    @Override

    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        this.activity.onItemLongClick(adapter, view, position);
        return true;
    }
}
