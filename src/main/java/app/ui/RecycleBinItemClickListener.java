/*
 * Item click listener for a BaseQuickAdapter list. It forwards the adapter, the clicked view and
 * the position unchanged to RecycleBinActivity.onItemClickNotified, so all click handling stays in
 * the activity.
 */
package app.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solrenia.seach.activity.RecycleBinActivity;

public final class RecycleBinItemClickListener implements OnItemClickListener {

    public final RecycleBinActivity activity;


    public RecycleBinItemClickListener(RecycleBinActivity activity) {

        this.activity = activity;
    }


    @Override

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        this.activity.onItemClickNotified(adapter, view, position);
    }
}
