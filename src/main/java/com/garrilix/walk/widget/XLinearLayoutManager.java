/*
 * Delegates every layout pass to LinearLayoutManager and catches only IndexOutOfBoundsException;
 * any other exception still propagates.
 */
package com.garrilix.walk.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives a list changed during its layout: the layout is dropped for
 * that pass instead of failing.
 */
public class XLinearLayoutManager extends LinearLayoutManager {

    public XLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The error is only printed: the pass ends early and nothing is rethrown.
            e.printStackTrace();
        }
    }
}
