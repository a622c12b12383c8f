package com.project.fanthful.store;

/**
 * Callback receiving the chosen friend's id when OK is clicked.
 */
public interface onOkClickListener {
    void onclickOk(String friendId);
}
