/*
 * Third carousel page: the sub_carousel_3 image, Sub_carousel_fives title and Sub_carousel_six
 * text.
 */
package com.solrenia.seach.fragment;

import com.game.humpbackwhale.recover.master.R;

public class PayThreeFragment extends AbsPayFragment {

    @Override
    public int getImageRes() {
        return R.drawable.sub_carousel_3;
    }

    @Override
    public String getContentText() {
        // Like the other getters, it is called from AbsPayFragment.onViewCreated.
        return getString(R.string.Sub_carousel_six);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.Sub_carousel_fives);
    }
}
