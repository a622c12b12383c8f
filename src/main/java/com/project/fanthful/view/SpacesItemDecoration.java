/*
 * Sets the same offset on all four sides of every item. Neighbouring items' offsets add up, so the
 * gap between two items is 2 × space while the outer edges get one space.
 */
package com.project.fanthful.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 每项四周留出 space 像素的间隔
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
