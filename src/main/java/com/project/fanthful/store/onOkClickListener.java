package com.project.fanthful.store;

/**
 * Callback receiving a type string when OK is clicked.
 */
public interface onOkClickListener {
    void onclickOk(String type);
}
