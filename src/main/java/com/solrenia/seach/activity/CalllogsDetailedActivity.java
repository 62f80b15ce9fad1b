/*
 * Lists the calls in one call log section chosen on the call log search screen. onCreate reads the
 * "sectionId" extra and finds the running CalllogsActivity through RecoverManager slot 5. It then
 * asks that activity's presenter for the section, so that screen must still be registered. The
 * header shows the section name and the first entry's number. CalllogsAdapter binds one row per
 * entry of section.getCopy() and formats each row's type, time and duration.
 */
package com.solrenia.seach.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.model.CalllogsBean;
import com.solrenia.seach.model.CalllogsSection;

import com.blankj.utilcode.util.LogUtils;
import com.jaeger.library.StatusBarUtil;
import app.recovery.RecoverManager;

import java.text.SimpleDateFormat;
import java.util.List;

public class CalllogsDetailedActivity extends AppCompatActivity {
    public CalllogsAdapter adapter;
    @BindView(R.id.phone_name_text)
    public TextView name_text;
    @BindView(R.id.phone_num_text)
    public TextView num_text;

    public RecyclerView recyclerView;
    public CalllogsSection section;
    @BindView(R.id.recove)
    public RelativeLayout reRecove;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.calllogs_item_detailed);

        setupActionBar(R.layout.constacts_actionbar_layout);
        ButterKnife.bind(this);
        long sectionId = getIntent().getLongExtra("sectionId", 0);
        // A missing extra yields id 0; the cast assumes slot 5 holds a CalllogsActivity, which is
        // the type that registers with module type 5.
        section =((CalllogsActivity) RecoverManager.getInstance().getActivity(5)).presenter.getSection(sectionId);

        name_text.setText(section.name);
        // Reads element 0, so the section is expected to hold at least one call.
        num_text.setText(section.getCopy().get(0).getNumber());


        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.barColor));

        adapter = new CalllogsAdapter(section.getCopy());
        this.recyclerView = setupRecyclerView(this.adapter, R.id.rc_list, 1);
    }

    /**
     * Adapter for the call log entries of one section.
     */
    public class CalllogsAdapter extends BaseQuickAdapter<CalllogsBean, BaseViewHolder> {
        /**
         * A 12-hour clock with an AM/PM marker; the instance lives on the adapter and is reused
         * for every row.
         */
        public SimpleDateFormat dateFormat = new SimpleDateFormat("MM月 dd,yyyy,hh:mm a");

        public CalllogsAdapter(List<CalllogsBean> dataList) {
            super(R.layout.item_detailed_calllogs, dataList);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, CalllogsBean bean) {

            // Incoming calls get their own icon. Outgoing calls with a duration above 0 count as
            // placed, and those with 0 are labelled failed. Every other type falls through to
            // missed.
            if (bean.getType() == CallLog.Calls.INCOMING_TYPE) {
                baseViewHolder.setImageResource(R.id.phone_image, R.drawable.whale_call_000);
                baseViewHolder.setText(R.id.phone_number, R.string.incoming_call);
            } else if (bean.getType() == CallLog.Calls.OUTGOING_TYPE) {
                if (bean.getDuration() > 0) {
                    baseViewHolder.setImageResource(R.id.phone_image, R.drawable.whale_call_001);
                    baseViewHolder.setText(R.id.phone_number, R.string.outgoing_call);
                } else {
                    baseViewHolder.setImageResource(R.id.phone_image, R.drawable.whale_call_003);
                    baseViewHolder.setText(R.id.phone_number, R.string.failed_call);
                }
            } else {
                baseViewHolder.setImageResource(R.id.phone_image, R.drawable.whale_call_002);
                baseViewHolder.setText(R.id.phone_number, R.string.missed_call);
            }
            // Long.valueOf supplies the Number that DateFormat.format(Object) reads as
            // milliseconds since the epoch.
            baseViewHolder.setText(R.id.phone_time, dateFormat.format(Long.valueOf(bean.getDate())));
            int time = bean.getDuration();
            // A recycled row may hold another call's duration: rows without one show none.
            baseViewHolder.setText(R.id.phone_duration_num, "");
            if (time > 0) {
                // Peels off whole hours, then whole minutes, and leaves seconds in time. For 3725:
                // hour 1 leaves 125, min 2 leaves 5, giving "1 hour 2 min 5 sec". For 3600, only
                // "1 hour " is produced, because zero parts are skipped.
                int hour = 0;
                if (time >= 3600) {
                    hour = time / 3600;
                    time -= hour * 3600;
                }

                int min = 0;
                if (time >= 60) {
                    min = time / 60;
                    time -= min * 60;
                }

                StringBuffer stringBuffer = new StringBuffer();
                if (hour > 0) {
                    stringBuffer.append(hour);
                    stringBuffer.append(" hour ");
                }
                if (min > 0) {
                    stringBuffer.append(min);
                    stringBuffer.append(" min ");
                }
                if (time > 0) {
                    stringBuffer.append(time);
                    stringBuffer.append(" sec");
                }
                // Missed calls never show a duration, even a nonzero one; the reset above leaves
                // their field empty.
                if (bean.getType() != CallLog.Calls.MISSED_TYPE){
                    baseViewHolder.setText(R.id.phone_duration_num, stringBuffer.toString());
                }
            }
            // Logs each bound row's type and duration at error level.
            LogUtils.e("type = " + bean.getType() + " duration=" + bean.getDuration());
        }
    }

    /**
     * count becomes the item view cache size, and the caller passes 1. setHasFixedSize lets
     * adapter changes skip re-measuring the list's own size.
     */
    public RecyclerView setupRecyclerView(CalllogsAdapter adapter, int rid, int count) {
        recyclerView = findViewById(rid);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(count);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public ActionBar setupActionBar(int layoutId) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(layoutId);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setElevation(0);
            // Tints the stock back arrow with calllogdetailedback; SRC_ATOP keeps the arrow's
            // shape and replaces its color.
            final Drawable upArrow = getResources().getDrawable(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            upArrow.setColorFilter(getResources().getColor(R.color.calllogdetailedback), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
        return ab;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The home id is the up arrow enabled in setupActionBar, and finishing returns to the call
        // log list.
        if (menuItem.getItemId() == android.R.id.home) {//监听顶部返回键
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
