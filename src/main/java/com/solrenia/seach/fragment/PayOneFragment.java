/*
 * First carousel page: the sub_carousel_1 image, Sub_carousel_one title and Sub_carousel_two text.
 */
package com.solrenia.seach.fragment;

import com.game.humpbackwhale.recover.master.R;

public class PayOneFragment extends AbsPayFragment {

    @Override
    public int getImageRes() {
        return R.drawable.sub_carousel_1;
    }

    @Override
    public String getContentText() {
        // getString needs an attached fragment, which holds when onViewCreated calls it.
        return getString(R.string.Sub_carousel_two);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.Sub_carousel_one);
    }
}
