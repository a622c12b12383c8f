/*
 * Single no-argument hook that callers implement to run an action.
 */
package torvebex.md.com.mylibrary.views.bubbleactions;

public interface Callback {
    void doAction();
}
