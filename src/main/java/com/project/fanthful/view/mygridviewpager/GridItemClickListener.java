package com.project.fanthful.view.mygridviewpager;

public interface GridItemClickListener {
    /**
     * Click callback for grid pager items, passing index and listIndex.
     */
    void click(int index, int listIndex);
}
