/*
 * Fills RelateProListActivity's three view fields from the layout by id and clears them again on
 * reset. ButterKnife.inject finds this class by name, so the field names here must match the
 * activity's fields.
 */
package com.project.fanthful.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.SmartRefreshLayout;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class RelateProListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RelateProListActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the inflated layout, and the text
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (MyTitle)view;
        view = finder.findRequiredView(source, R.id.mRecycleListView, "field 'mRecycleListView'");
        target.mRecycleListView = (RecyclerView)view;
        view = finder.findRequiredView(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = (SmartRefreshLayout)view;
    }

    /**
     * Only nulls the fields and leaves the views themselves untouched.
     */
    public static void reset(RelateProListActivity target) {
        target.title = null;
        target.mRecycleListView = null;
        target.mSmartRefreshLayout = null;
    }
}
