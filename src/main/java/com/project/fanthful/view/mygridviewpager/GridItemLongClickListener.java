/*
 * Long-press callback for a grid item, passing two indices and a start time.
 */
package com.project.fanthful.view.mygridviewpager;

public interface GridItemLongClickListener {
    public void click(int index,int curIndex,String startTime);
}
