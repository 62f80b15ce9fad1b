/*
 * Second carousel page: the sub_carousel_2 image, Sub_carousel_three title and Sub_carousel_four
 * text.
 */
package com.solrenia.seach.fragment;

import com.game.humpbackwhale.recover.master.R;

public class PayTwoFragment extends AbsPayFragment {
    @Override
    public int getImageRes() {
        return R.drawable.sub_carousel_2;
    }

    @Override
    public String getContentText() {
        // Resolved when the view is created, so the text follows the current locale.
        return getString(R.string.Sub_carousel_four);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.Sub_carousel_three);
    }
}
