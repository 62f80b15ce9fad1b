/*
 * Adapts BaseQuickAdapter item clicks to ScanBaseFragment: each click goes to onItemClickWithAd
 * with the tag fixed at construction, so one fragment method can serve lists built with different
 * tags.
 */
package app.scan.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solrenia.seach.fragment.ScanBaseFragment;

/**
 * Forwards item clicks, together with the tag, to the fragment.
 */
public final class ScanItemClickListener implements OnItemClickListener {
	public final ScanBaseFragment fragment;

	public final String tag;

	public ScanItemClickListener(ScanBaseFragment fragment, String tag) {
		this.fragment = fragment;
		this.tag = tag;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		fragment.onItemClickWithAd(tag, adapter, view, position);
	}
}
