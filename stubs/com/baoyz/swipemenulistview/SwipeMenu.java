/*
 * Stand-in for SwipeMenu of the swipe menu list library (com.baoyz.swipemenulistview), which no
 * registry serves: the items of the menu that a row opens when swiped to the left.
 */
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
