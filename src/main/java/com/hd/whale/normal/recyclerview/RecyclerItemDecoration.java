/*
 * Reserves dividerHeight pixels below every item and fills that gap with one colour, from the
 * list's left padding to its right padding. Until setDivider runs, the height is 0 and nothing is
 * visible.
 */
package com.hd.whale.normal.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of one colour and height below each item of a vertical list.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint();
    private int dividerHeight;

    public RecyclerItemDecoration(Context context) {
        this.context = context;
    }

    /**
     * The colour resource is resolved through the context at call time and the height is in
     * pixels. Returning this allows chaining.
     */
    public RecyclerItemDecoration setDivider(@ColorRes int colorRes, int height) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        dividerHeight = height;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so the last item gets a gap below it too.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are drawn. For example, a child ending at y=200 with height 2
        // fills y 200 to 202, the room left by getItemOffsets.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + dividerHeight, paint);
        }
    }
}
