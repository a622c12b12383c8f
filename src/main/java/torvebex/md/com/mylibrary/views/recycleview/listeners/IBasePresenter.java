/*
 * Lets a presenter release the view it was bound to.
 */
package torvebex.md.com.mylibrary.views.recycleview.listeners;

public interface IBasePresenter {
    void detachView();
}
