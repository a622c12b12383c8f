/*
 * Turns each adapter item into a tag wrapped in a checkable frame and keeps at most one tag
 * checked. setAdapter rebuilds all children, clears the selection and then applies the adapter's
 * preset positions. Clicks go through select, which keeps the selection set and the checked states
 * in step. Positions in the set are child indexes, and these match adapter positions because each
 * item adds exactly one child.
 */
package com.project.fanthful.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 单选标签的流式布局：适配器的每项做成一个标签，点一个标签选中它（其余取消），再点一次取消选中。
 * 选中的标签处于 checked 状态，标签视图用 duplicateParentState 即可跟着换背景。
 */
public class TagFlowLayout extends FlowLayout {

    private final Set<Integer> selectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        // Old tags and the old selection are dropped first, so indexes in selectedView always
        // refer to the current children.
        removeAllViews();
        selectedView.clear();
        // 4dp converted to pixels; on a screen with density 2, each side gets an 8px margin.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // 标签布局的外边距在 inflate(..., null) 时已丢失，这里统一给
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            tagView.setLayoutParams(lp);
            tagView.addView(tag);
            addView(tagView);
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }
        // Because select keeps only one tag checked, at most one preset stays checked when there
        // are several. Out-of-range positions are ignored.
        for (int pos : (Set<Integer>) adapter.getPreCheckedList()) {
            if (pos >= 0 && pos < getChildCount()) {
                select(pos);
            }
        }
    }

    private void select(int position) {
        // This is read before the set is cleared, because clearing would lose whether the tapped
        // tag was the selected one.
        boolean wasSelected = selectedView.contains(position);
        for (int pos : selectedView) {
            ((TagView) getChildAt(pos)).setChecked(false);
        }
        selectedView.clear();
        // Tapping the selected tag leaves nothing selected; tapping any other tag moves the
        // selection to it.
        if (!wasSelected) {
            selectedView.add(position);
            ((TagView) getChildAt(position)).setChecked(true);
        }
    }

    /**
     * 选中标签的位置，没有选中时为空
     */
    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the internal set.
        return new HashSet<>(selectedView);
    }

    /** 可选中的标签外壳 */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is requested so mergeDrawableStates has room for state_checked.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // Drawable state is refreshed only on a real change.
            if (isChecked != checked) {
                isChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
