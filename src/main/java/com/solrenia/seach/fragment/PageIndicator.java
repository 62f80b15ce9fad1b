/*
 * Row of dots that mirrors the selected ViewPager page. The constructor adds indCount ImageViews
 * to the given layout, giving the one at curSelectInd the selected drawable and the rest the
 * disabled one. As a page change listener, onPageSelected then restyles every dot so only the new
 * position is selected. The two scroll callbacks do nothing.
 */
package com.solrenia.seach.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.game.humpbackwhale.recover.master.R;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class PageIndicator implements ViewPager.OnPageChangeListener {
  private List<ImageView> indicators = new ArrayList<>();
  private Drawable selectedDrawable;
  private Drawable unselectedDrawable;
  
  public PageIndicator(Context context, LinearLayout layout, int indCount, int curSelectInd) {
    int size = dpToPx(5);
    selectedDrawable = ContextCompat.getDrawable(context, R.drawable.shape_indicator);
    unselectedDrawable = ContextCompat.getDrawable(context, R.drawable.shape_indicator_disable);
    // WRAP_CONTENT is replaced by the fixed size below.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    ImageView iv;
    // Margins of 4dp on each side leave 8dp between neighbouring dots.
    params.leftMargin = dpToPx(4);
    params.rightMargin = dpToPx(4);
    // One params object is shared by all dots, so each gets the same 5dp by 5dp size.
    params.width = size;
    params.height = size;
    for (int i = 0; i < indCount; i++) {
      iv = new ImageView(context);
      // A curSelectInd outside 0 to indCount-1 leaves every dot unselected.
      if (i == curSelectInd) {
        iv.setImageDrawable(selectedDrawable);
      }else{
        iv.setImageDrawable(unselectedDrawable);
      }
      layout.addView(iv, params);
      indicators.add(iv);
    }
  }
  
  private int dpToPx(float dp) {
    return ConvertUtils.dp2px(dp);
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }
  
  @Override
  public void onPageSelected(int position) {
    int indSize = this.indicators.size();
    // With 3 dots and position 1, dots 0 and 2 get the disabled drawable and dot 1 the selected
    // one. A position outside the list leaves all dots unselected without throwing.
    for (int i = 0; i < indSize; i = i + 1) {
      if (position == i) {
        // The same two Drawable instances are set on every dot.
        this.indicators.get(position).setImageDrawable(this.selectedDrawable);
      } else {
        this.indicators.get(i).setImageDrawable(this.unselectedDrawable);
      }
    }
  }
}
