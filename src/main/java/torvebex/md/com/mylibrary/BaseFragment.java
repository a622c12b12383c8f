/*
 * Base fragment that keeps its host as a BaseActivity and passes refresh and load-more cleanup,
 * and hiding the wait dialog, to it. baseActivity stays null until onAttach.
 */
package torvebex.md.com.mylibrary;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;

public class BaseFragment extends Fragment {
    public BaseActivity baseActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        this.baseActivity = (BaseActivity) activity;
    }

    public void hideLoadMore(SuperSwipeRefreshLayout swipe) {
        if (swipe != null) {
            swipe.setLoadMore(false);
        }
        if (baseActivity != null) {
            baseActivity.hideWaitDialog();
        }
    }

    public void hideRefresh(SuperSwipeRefreshLayout swipe) {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        if (baseActivity != null) {
            baseActivity.hideWaitDialog();
        }
    }

    public void hideLoadMoreAndRefresh(SuperSwipeRefreshLayout swipe) {
        if (swipe != null) {
            swipe.setLoadMore(false);
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        if (baseActivity != null) {
            baseActivity.hideWaitDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike the hide helpers, there is no null check here; it relies on onAttach having run.
        baseActivity.hideWaitDialog();
    }

}
