/*
 * Base for the pay carousel pages. Every subclass shares the fragment_features layout, and
 * onViewCreated fills its title, text and image from the three abstract getters, so a subclass
 * only supplies resources.
 */
package com.solrenia.seach.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.humpbackwhale.recover.master.R;

public abstract class AbsPayFragment extends AbsBaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_features;
    }

    public abstract int getImageRes();

    public abstract String getContentText();

    public abstract String getTitleText();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content=view.findViewById(R.id.tv_content);
        ImageView iv_image=view.findViewById(R.id.iv_image);
        tv_title.setText(getTitleText());
        tv_content.setText(getContentText());
        iv_image.setImageResource(getImageRes());
        // CENTER draws the image at its own size, unscaled, in the middle of the view.
        iv_image.setScaleType(ImageView.ScaleType.CENTER);
    }
}
