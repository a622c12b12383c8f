/*
 * Presenter that maps each list state onto the view calls it needs. The three public overloads
 * supply -1 or null for a missing resource id or reason and delegate to one private switch. Each
 * branch first swaps visibility between the content and info areas, then updates loading, refresh
 * or load-more state, and finally sets whether pull-to-refresh is enabled. detachView releases the
 * view and clears the reference.
 */
package torvebex.md.com.mylibrary.views.recycleview;

import android.view.View;

public class SuperSwipePresenter implements SuperSwipeContract.ISuperSwipePresenter {

    /**
     * Only set by the constructor and cleared by detachView, so no method here may be called after
     * detachView.
     */
    private SuperSwipeContract.ISuperSwipeView mSwipeView;

    public SuperSwipePresenter(SuperSwipeContract.ISuperSwipeView swipeView){
        this.mSwipeView = swipeView;
    }

    @Override
    public void showDefaultViewStatus(ListViewState state) {
        this.showDefaultViewStatus(state,-1,null);
    }

    @Override
    public void showDefaultViewStatus(ListViewState state, int resId) {
        this.showDefaultViewStatus(state,resId,null);
    }

    @Override
    public void showDefaultViewStatus(ListViewState state, String reason) {
        this.showDefaultViewStatus(state,-1,reason);
    }

    /**
     * Of the empty states, only EMPTY_BLANK leaves refresh enabled, so a user can pull to reload
     * an empty list but not a loading or error screen.
     */
    private void showDefaultViewStatus(ListViewState state, int reasonResId,String reason) {
        switch (state) {

            // Hide the content before showing the info area so the two never show at once.
            case EMPTY_LOADING:
                mSwipeView.hideContentView();
                mSwipeView.showInfoView();//显示mInfoContainer
                mSwipeView.showDefaultLoadingView(reasonResId,reason);
                mSwipeView.setRefreshEnable(false);
                break;

            case EMPTY_RETRY:
                mSwipeView.hideContentView();
                mSwipeView.showInfoView();//显示mInfoContainer
                mSwipeView.showDefaultErrorView(reasonResId,reason);
                mSwipeView.setRefreshEnable(false);
                break;

            case EMPTY_BLANK:
                mSwipeView.hideContentView();
                mSwipeView.showInfoView();//显示mInfoContainer
                mSwipeView.showDefaultEmptyView(reasonResId,reason);
                mSwipeView.setRefreshEnable(true);
                break;
            // Also serves LIST_RETRY below: both reopen load-more with true.
            case LIST_NORMAL_HAS_MORE:
                mSwipeView.hideInfoView();
                mSwipeView.showContentView();
                mSwipeView.onLoadMoreComplete(true);
                mSwipeView.setRefreshEnable(true);
                break;

            case LIST_REFRESHING_AND_REFRESH:
                mSwipeView.hideInfoView();
                mSwipeView.showContentView();
                mSwipeView.onRefreshStart();
                mSwipeView.setRefreshEnable(true);
                break;

            // Finishing a refresh also resets load-more to true, so a list that had reached its
            // end can page again after a refresh.
            case LIST_REFRESH_COMPLETE:
                mSwipeView.hideInfoView();
                mSwipeView.showContentView();
                mSwipeView.onRefreshComplete();
                mSwipeView.onLoadMoreComplete(true);
                mSwipeView.setRefreshEnable(true);
                break;

            case LIST_RETRY:
                mSwipeView.hideInfoView();
                mSwipeView.showContentView();
                mSwipeView.onLoadMoreComplete(true);
                mSwipeView.setRefreshEnable(true);
                break;

            // false tells the view that no more pages follow.
            case LIST_NO_MORE:
                mSwipeView.hideInfoView();
                mSwipeView.showContentView();
                mSwipeView.onLoadMoreComplete(false);
                mSwipeView.setRefreshEnable(true);
                break;

            // Only hides the info area and leaves the content view unchanged.
            case DISMISS_MASK:
                mSwipeView.hideInfoView();
                mSwipeView.setRefreshEnable(true);
                break;

            default:
                break;
        }
    }

    /**
     * Not declared in the presenter contract, so callers need this concrete type to use it.
     */
    public void scrollRecyclerView() {
        mSwipeView.scrollRecyclerView();
    }

    @Override
    public void showCustomViewStatus(View customView) {
        mSwipeView.hideContentView();
        mSwipeView.showInfoView();
        mSwipeView.showCustomView(customView);
    }

    @Override
    public void detachView() {
        // recycle runs while the reference is still set, before it is cleared.
        mSwipeView.recycle();
        mSwipeView = null;
    }
}
