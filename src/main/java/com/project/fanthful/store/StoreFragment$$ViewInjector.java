/*
 * Binds StoreFragment's view fields to views in an inflated layout and later unbinds them. inject
 * looks up each required id in source through the Finder, casts the view to the field's type and
 * stores it on target. Five image views also get a click listener that forwards to target.onClick.
 * reset nulls the same nineteen fields, so fragment code that finds a field null can tell the
 * views are gone.
 */
package com.project.fanthful.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.project.fanthful.R;
import com.project.fanthful.view.goodsviewpagerview.GoodsViewPagerView;
import com.project.fanthful.view.goodsviewpagerview.MySuperSwipeRefreshLayout;
import com.project.fanthful.view.maingoodgridview.MainGoodGridView;
import com.project.fanthful.view.maingoodlistview.MainGoodListView;
import com.youth.banner.Banner;

import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

/**
 * Reached through ButterKnife.inject and ButterKnife.reset on a StoreFragment; the fragment's
 * fields must be non-private so these static methods can assign them.
 */
public class StoreFragment$$ViewInjector {
    /**
     * findRequiredView throws an exception naming the field when the id is absent from source, so
     * the layout must contain every id below; the quoted strings only feed that message. Each cast
     * assumes the layout declares a view of the matching class and throws ClassCastException
     * otherwise.
     */
    public static void inject(ButterKnife.Finder finder, final StoreFragment target, Object source) {
        // One local is reused for every lookup, so each field assignment has to follow its own
        // lookup directly.
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (MyTitle) view;
        view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
        target.errorView = (DefaultErrorMaskView) view;
        view = finder.findRequiredView(source, R.id.linear_layout, "field 'linearLayout'");
        target.linearLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (MySuperSwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.mBanner, "field 'banner'");
        target.banner = (Banner) view;
        // The description names both the field and the method, so a missing view reports both
        // bindings at once.
        view = finder.findRequiredView(source, R.id.home_more_btn, "field 'homeMoreBtn' and method 'onClick'");
        target.homeMoreBtn = (ImageView) view;
        // The listener captures target, which is why the parameter is final; the clicked view is
        // passed on so onClick can tell the five views apart by id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.new_arrival, "field 'new_arrival'");
        target.new_arrival = (GoodsViewPagerView) view;
        view = finder.findRequiredView(source, R.id.feature_products, "field 'feature_products'");
        target.feature_products = (GoodsViewPagerView) view;
        // A view keeps a single click listener, so the listeners set here on the four images are
        // replaced whenever the fragment later sets its own listener on the same view.
        view = finder.findRequiredView(source, R.id.img_object_one, "field 'imgObjectOne' and method 'onClick'");
        target.imgObjectOne = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_object_two, "field 'imgObjectTwo' and method 'onClick'");
        target.imgObjectTwo = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_active_one, "field 'imgActiveOne' and method 'onClick'");
        target.imgActiveOne = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_active_two, "field 'imgActiveTwo' and method 'onClick'");
        target.imgActiveTwo = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.goodslist_game, "field 'goodslistGame'");
        target.goodslistGame = (MainGoodListView) view;
        view = finder.findRequiredView(source, R.id.goodslist_movie, "field 'goodslistMovie'");
        target.goodslistMovie = (MainGoodListView) view;
        view = finder.findRequiredView(source, R.id.goodslist_tv, "field 'goodslistTv'");
        target.goodslistTv = (MainGoodListView) view;
        view = finder.findRequiredView(source, R.id.goodslist_bestsellers, "field 'goodslistBestsellers'");
        target.goodslistBestsellers = (MainGoodGridView) view;
        view = finder.findRequiredView(source, R.id.ll_object, "field 'llObject'");
        target.llObject = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_activity, "field 'llActivity'");
        target.llActivity = (LinearLayout) view;
    }

    /**
     * Called through ButterKnife.reset from onDestroyView; the fragment's network callbacks then
     * find swipeRefreshLayout null and return early instead of touching dead views.
     */
    public static void reset(StoreFragment target) {
        target.title = null;
        target.errorView = null;
        target.linearLayout = null;
        target.scrollView = null;
        target.swipeRefreshLayout = null;
        target.banner = null;
        target.homeMoreBtn = null;
        target.new_arrival = null;
        target.feature_products = null;
        target.imgObjectOne = null;
        target.imgObjectTwo = null;
        target.imgActiveOne = null;
        target.imgActiveTwo = null;
        target.goodslistGame = null;
        target.goodslistMovie = null;
        target.goodslistTv = null;
        target.goodslistBestsellers = null;
        target.llObject = null;
        target.llActivity = null;
    }
}
