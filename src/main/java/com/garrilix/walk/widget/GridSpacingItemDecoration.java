/*
 * Gives each grid item left and right insets so every column shares the horizontal spacing evenly,
 * and uses edgeSpacing for the vertical gaps. The column is the adapter position modulo spanCount,
 * which must be nonzero.
 */
package com.garrilix.walk.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView.ItemDecoration} that adds spacing between items in a grid layout.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount; // 数量
    private int spacing; // 每一个条目的间距尺寸
    private int edgeSpacing; // 上下间距
    private boolean includeEdge; // 是否包括4个边缘


    public GridSpacingItemDecoration(int spanCount, int spacing, int edgeSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        //0   1   2
        //3   4   5

        if (includeEdge) {
            // Outer edges get the full spacing. With 3 columns and spacing 30, columns 0, 1 and 2
            // get left/right 30/10, 20/20 and 10/30, so neighbouring insets always add up to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge  第一个才有
                outRect.top = edgeSpacing;
            }
            // Every item gets edgeSpacing at the bottom; only the first row also gets it on top.
            outRect.bottom = edgeSpacing; // item bottom
        } else {

            //0   1   2
            //3   4   5

            outRect.left = column * spacing / spanCount;
            // No outer edges: the same example gives 0/20, 10/10 and 20/0.
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = edgeSpacing; // item top
            }
        }
    }
}
