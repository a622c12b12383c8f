package torvebex.md.com.mylibrary.views.recycleview;

import android.view.View;

import torvebex.md.com.mylibrary.views.recycleview.listeners.IBasePresenter;

/**
 * Contract between a list presenter and the view it drives. The presenter turns a ListViewState
 * into a series of view calls. Those calls switch between the content list and an info area
 * showing loading, error, empty or custom views, and they toggle refresh and load-more state.
 */
public interface SuperSwipeContract {

    /**
     * View side: the int and String pair on the show methods carry a resource id and a reason
     * text, and the presenter passes -1 or null when either is absent.
     */
    interface ISuperSwipeView {

        void scrollRecyclerView();

        void showDefaultErrorView(int resId,String reason);

        void showDefaultLoadingView(int resId, String reason);

        void showDefaultEmptyView(int resId, String reason);

        void showDefaultEmptyViewOfMyAppointment(int resId, String reason);//我申请的预约

        void showCustomView(View customView);

        void hideContentView();

        void showContentView();

        void showInfoView();

        void hideInfoView();

        void onRefreshStart();

        void onRefreshComplete();

        /**
         * The flag tells the view whether more items may still be loaded: the presenter passes
         * false only for LIST_NO_MORE.
         */
        void onLoadMoreComplete(boolean status);

        void setRefreshEnable(boolean enable);

        void recycle();
    }

    /**
     * Presenter side: the one-argument, resource and reason overloads all end in the same state
     * switch.
     */
    interface ISuperSwipePresenter extends IBasePresenter{

        void showDefaultViewStatus(ListViewState state);

        void showDefaultViewStatus(ListViewState state,int resId);

        void showDefaultViewStatus(ListViewState state,String reason);

        void showCustomViewStatus(View customView);

        /**
         * EMPTY states hide the list and fill the info area. LIST states show the list, and
         * DISMISS_MASK only hides the info area.
         */
        enum ListViewState {
            //空视图
            EMPTY_LOADING,          // 空页面 正在加载中
            EMPTY_RETRY,            // 空页面 可重试界面
            EMPTY_BLANK,            // 空页面 空白界面，显示没有数据

            //列表视图
            LIST_NORMAL_HAS_MORE,   // 正常列表有更多
            LIST_REFRESHING_AND_REFRESH, //正在刷新 或者 初始化时的刷新
            LIST_REFRESH_COMPLETE,  // 刷新完成
            LIST_NO_MORE,           // 正常列表没有更多
            /**
             * The presenter handles this state the same way as LIST_NORMAL_HAS_MORE.
             */
            LIST_RETRY,

            // 视图消失
            DISMISS_MASK,           // 隐藏加载页面

            /**
             * The presenter has no case for this state, so it falls to default and no view call is
             * made.
             */
            EMPTY_BLANK_MY_APPOINTMENT,
        }
    }
}
