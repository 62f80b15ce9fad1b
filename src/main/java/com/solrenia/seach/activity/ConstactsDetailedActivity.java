/*
 * Lists the phone numbers stored for one contact section chosen on the contacts search screen.
 * onCreate reads the "sectionId" extra and finds the running ContactsActivity in RecoverManager
 * slot 4. It then takes the section from that activity's presenter, so the contacts screen must
 * still be registered. The header shows the section name, and ContactsAdapter binds one row per
 * entry of section.getCopy().
 */
package com.solrenia.seach.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.solrenia.seach.model.ContactsBean;
import com.solrenia.seach.model.ContactsSection;

import com.jaeger.library.StatusBarUtil;
import app.recovery.RecoverManager;

import java.util.List;

public class ConstactsDetailedActivity extends AppCompatActivity {
    public ContactsAdapter adapter;
    @BindView(R.id.phone_name_text)
    public TextView name_text;

    public RecyclerView recyclerView;
    public ContactsSection section;
    @BindView(R.id.recove)
    public RelativeLayout reRecove;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.constacts_item_detailed);

        setupActionBar(R.layout.constacts_actionbar_layout);
        ButterKnife.bind(this);
        long sectionId = getIntent().getLongExtra("sectionId", 0);
        // A missing extra yields id 0; the cast assumes slot 4 holds a ContactsActivity.
        section = ((ContactsActivity) RecoverManager.getInstance().getActivity(4)).presenter.getSection(sectionId);

        name_text.setText(section.name);

        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.barColor));
        // The adapter gets the list that getCopy returns, not the section itself.
        adapter = new ContactsAdapter(section.getCopy());
        this.recyclerView = setupRecyclerView(this.adapter, R.id.rc_list, 1);
    }

    /**
     * Adapter for the phone numbers of one contact.
     */
    public class ContactsAdapter extends BaseQuickAdapter<ContactsBean, BaseViewHolder> {

        public ContactsAdapter(List<ContactsBean> dataList) {
            super(R.layout.item_detailed_constacts, dataList);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, ContactsBean bean) {
            // Each row shows only the entry's phone number; the contact name is in the header.
            baseViewHolder.setText(R.id.phone_number, bean.getPhone_number());
        }
    }

    /**
     * count becomes the item view cache size, and onCreate passes 1. Nested scrolling is turned
     * off for this list.
     */
    public RecyclerView setupRecyclerView(ContactsAdapter adapter, int rid, int count) {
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

        // The home id is the up arrow enabled in setupActionBar, and finishing returns to the
        // contacts list.
        if (menuItem.getItemId() == android.R.id.home) {//监听顶部返回键
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
