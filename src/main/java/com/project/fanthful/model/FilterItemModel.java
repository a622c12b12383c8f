/*
 * One filter option: a display name, an int orderType and a select flag. The constructor sets all
 * three, and each can be changed later.
 */
package com.project.fanthful.model;

public class FilterItemModel {
    private String name;
    private int orderType;
    /**
     * Selection is stored per item, so keeping a single item selected is up to the caller.
     */
    private boolean isSelect;

    public FilterItemModel(String name, int orderType, boolean isSelect) {
        this.name = name;
        this.orderType = orderType;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
