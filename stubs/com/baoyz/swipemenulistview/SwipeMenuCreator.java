/*
 * Stand-in for SwipeMenuCreator of the swipe menu list library (com.baoyz.swipemenulistview),
 * which no registry serves: the app fills the menu that each row of a SwipeMenuListView opens.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
