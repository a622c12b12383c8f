/*
 * Hosts a five-tab main screen in which each tab is a fragment added to contentFramlayout under
 * its own tag. A tab switch re-reads the fragments by tag, hides every one present, then adds the
 * chosen fragment on first use or shows it again, and marks that tab's icon and label as selected.
 * The fragment fields are only a cache of what the fragment manager holds, refreshed by
 * findFragments before a switch. The cart, mine and planet tabs switch only when the login check
 * passes. A left drawer is unlocked on the store and planet tabs and locked closed on the others.
 * Badges come from a HomeResponse or from EventBus messages, and the back key must be pressed
 * twice within 2000 ms to finish.
 */
package com.project.fanthful;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.project.fanthful.category.CategoryFragment;
import com.project.fanthful.login.UnLoginActivity;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.me.MineFragment;
import com.project.fanthful.model.EventBusMsgModel;
import com.project.fanthful.network.Response.HomeResponse;
import com.project.fanthful.planet.PlanetFragment;
import com.project.fanthful.shoppingcart.ShoppingCartFragment;
import com.project.fanthful.store.StoreFragment;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.utils.MySharedpreferences;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * These fields stay null until ButterKnife.inject runs in onCreate, so no method that touches
     * them may run before that point.
     */
    @InjectView(R.id.tab_img_1)
    ImageView tabImg1;
    @InjectView(R.id.tab_tv_1)
    TextView tabTv1;
    @InjectView(R.id.tab_img_2)
    ImageView tabImg2;
    @InjectView(R.id.tab_tv_2)
    TextView tabTv2;
    @InjectView(R.id.tab_img_3)
    BGABadgeImageView tabImg3;
    @InjectView(R.id.tab_tv_3)
    TextView tabTv3;
    @InjectView(R.id.tab_img_4)
    ImageView tabImg4;
    @InjectView(R.id.tab_tv_4)
    TextView tabTv4;
    @InjectView(R.id.tab_img_5)
    BGABadgeImageView tabImg5;
    @InjectView(R.id.tab_tv_5)
    TextView tabTv5;
    @InjectView(R.id.dl_left)
    DrawerLayout dlLeft;

    /**
     * These are cached references that may be null or out of date; findFragments overwrites all
     * five from the fragment manager.
     */
    private StoreFragment mStoreFragment;
    private CategoryFragment mCategoryFragment;
    private ShoppingCartFragment mShoppingCartFragment;
    private MineFragment mMineFragment;
    private PlanetFragment mPlanetFragment;

    private List<Fragment> fragmentList;
    private long clickTime = 0; // 记录第一次点击的时间
    /**
     * Each tag is used both when adding a fragment and in findFragmentByTag, which matches the
     * exact string, so a tag must not change between the two uses.
     */
    private static final String STORE_FRAGMENT_TAG = "StoreFragment";
    private static final String CATEGORY_FRAGMENT_TAG = "CategoryFragment";
    private static final String CART_FRAGMENT_TAG = "ShoppingCartFragment";
    private static final String MINE_FRAGMENT_TAG = "MineFragment";
    private static final String PLANET_FRAGMENT_TAG = "PlanetFragment ";

    public MainActivity() {
        fragmentList = new ArrayList<Fragment>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This call must follow setContentView, because the views are looked up in the content
        // view that call installs.
        ButterKnife.inject(this);
        // The registration is paired with the unregister in onDestroy; without that pair the bus
        // would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        // After a recreation the fragment manager has restored the tab fragments under their tags;
        // they are reused and hidden, so that only the store fragment shows, as on a first start.
        findFragments();
        hideAllFragment();
        // On a first start no fragment is stored under STORE_FRAGMENT_TAG, so the store fragment
        // is created and added.
        if (mStoreFragment == null) {
            mStoreFragment = new StoreFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.contentFramlayout, mStoreFragment, STORE_FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(mStoreFragment).commitAllowingStateLoss();

        }
        // Marks tab 1 as selected to match the store fragment that is now showing.
        switchPage(0);
        dlLeft.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer without the saved "hasLogin" flag starts UnLoginActivity. The
                // drawer itself still opens.
                if(!MySharedpreferences.getBoolean("hasLogin")) {
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, UnLoginActivity.class);
                    startActivity(intent);
                }
                Log.e("222222222","onDrawerOpened");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.e("222222222","onDrawerClosed");
                // Each time the drawer closes, the store fragment's left menu is reset. This step
                // is skipped when the field is null, for example before the store fragment exists.
                if(mStoreFragment != null) {
                    mStoreFragment.resetLeftMenuPage();
                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Toggles the start-side drawer: it closes the drawer if it is open and opens it otherwise.
     */
    public void togelDrawLeft(){
        if (dlLeft.isDrawerOpen(Gravity.START)) {
            dlLeft.closeDrawer(Gravity.START);
        } else {
            dlLeft.openDrawer(Gravity.START);
        }
    }

    /**
     * Clears all ten selection states first so that exactly one tab stays selected. n is 0 to 4
     * for tabs 1 to 5; any other value leaves every tab unselected.
     */
    private void switchPage(int n) {
        initStatus();
        updateStatus(n);

    }

    private void initStatus() {
        tabImg1.setSelected(false);
        tabTv1.setSelected(false);
        tabImg2.setSelected(false);
        tabTv2.setSelected(false);
        tabImg3.setSelected(false);
        tabTv3.setSelected(false);
        tabImg4.setSelected(false);
        tabTv4.setSelected(false);
        tabImg5.setSelected(false);
        tabTv5.setSelected(false);

    }

    private void updateStatus(int n) {
        switch (n) {
            case 0:
                tabImg1.setSelected(true);
                tabTv1.setSelected(true);
                break;
            case 1:
                tabImg2.setSelected(true);
                tabTv2.setSelected(true);
                break;
            case 2:
                tabImg3.setSelected(true);
                tabTv3.setSelected(true);
                break;
            case 3:
                tabImg4.setSelected(true);
                tabTv4.setSelected(true);
                break;
            case 4:
                tabImg5.setSelected(true);
                tabTv5.setSelected(true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // The back key is always consumed and true is returned, so the default back handling never
        // finishes the activity here; exit decides instead.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                ret = true;
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    private void exit() {
        // For example, a first press at 10000 ms shows the toast and stores 10000. A press at
        // 11500 gives a gap of 1500, which is at most 2000, so the activity finishes; a press at
        // 12500 gives 2500, so the toast shows again and the time is reset. Because clickTime
        // starts at 0, the first press always shows the toast.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @OnClick({R.id.layout_tab1, R.id.layout_tab2, R.id.layout_tab3, R.id.layout_tab4, R.id.layout_tab5})
    public void onClick(View view) {
        // Refreshing the fields here lets hideAllFragment reach every tab fragment the fragment
        // manager holds, including fragments restored after a recreation.
        findFragments();
        switch (view.getId()) {
            case R.id.layout_tab1:
                // The drawer is unlocked on the store and planet tabs and locked closed on the
                // category, cart and mine tabs.
                dlLeft.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                hideAllFragment();
                if (mStoreFragment == null) {
                    mStoreFragment = new StoreFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.contentFramlayout, mStoreFragment, STORE_FRAGMENT_TAG).commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager().beginTransaction().show(mStoreFragment).commitAllowingStateLoss();
                }
                switchPage(0);
                break;
            case R.id.layout_tab2:
                dlLeft.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                hideAllFragment();
                if (mCategoryFragment == null) {
                    mCategoryFragment = new CategoryFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.contentFramlayout, mCategoryFragment, CATEGORY_FRAGMENT_TAG).commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager().beginTransaction().show(mCategoryFragment).commitAllowingStateLoss();

                }
                switchPage(1);
                break;
            case R.id.layout_tab3:
                // The lock mode is set before the login check, so it changes even when the check
                // fails and the visible tab stays as it was.
                dlLeft.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // When checkIslogin returns false, nothing is hidden or shown and the tab
                // selection is left unchanged.
                if (UserDataManeger.getInstance().checkIslogin(this)) {
                    hideAllFragment();
                    if (mShoppingCartFragment == null) {
                        mShoppingCartFragment = new ShoppingCartFragment();
                        getSupportFragmentManager().beginTransaction().add(R.id.contentFramlayout, mShoppingCartFragment, CART_FRAGMENT_TAG).commitAllowingStateLoss();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(mShoppingCartFragment).commitAllowingStateLoss();
                        // A cart fragment that is shown again fetches its data anew; a newly added
                        // cart fragment is not asked to fetch here.
                        mShoppingCartFragment.sendRequest();
                    }
                    switchPage(2);
                }
                break;
            case R.id.layout_tab4:
                dlLeft.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                if (UserDataManeger.getInstance().checkIslogin(this)) {
                    hideAllFragment();
                    if (mMineFragment == null) {
                        mMineFragment = new MineFragment();
                        getSupportFragmentManager().beginTransaction().add(R.id.contentFramlayout, mMineFragment, MINE_FRAGMENT_TAG).commitAllowingStateLoss();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(mMineFragment).commitAllowingStateLoss();
                    }
                    switchPage(3);
                }
                break;
            case R.id.layout_tab5:
                dlLeft.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                if (UserDataManeger.getInstance().checkIslogin(this)) {
                    hideAllFragment();
                    if (mPlanetFragment == null) {
                        mPlanetFragment = new PlanetFragment();
                        getSupportFragmentManager().beginTransaction().add(R.id.contentFramlayout, mPlanetFragment, PLANET_FRAGMENT_TAG).commitAllowingStateLoss();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(mPlanetFragment).commitAllowingStateLoss();
                    }
                    switchPage(4);
                }
                break;
        }
    }

    /**
     * Reads the five tab fragments back from the fragment manager by tag; a tab not added yet
     * gives null.
     */
    private void findFragments() {
        mStoreFragment = (StoreFragment) getSupportFragmentManager().findFragmentByTag(STORE_FRAGMENT_TAG);
        mCategoryFragment = (CategoryFragment) getSupportFragmentManager().findFragmentByTag(CATEGORY_FRAGMENT_TAG);
        mShoppingCartFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentByTag(CART_FRAGMENT_TAG);
        mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MINE_FRAGMENT_TAG);
        mPlanetFragment = (PlanetFragment) getSupportFragmentManager().findFragmentByTag(PLANET_FRAGMENT_TAG);
    }

    /**
     * Each fragment is hidden in its own transaction, and null fields are skipped.
     * commitAllowingStateLoss avoids the exception a commit after the state has been saved would
     * raise, but such a change can be lost if the state is restored later.
     */
    private void hideAllFragment() {
        if (mStoreFragment != null)
            getSupportFragmentManager().beginTransaction().hide(mStoreFragment).commitAllowingStateLoss();
        if (mCategoryFragment != null)
            getSupportFragmentManager().beginTransaction().hide(mCategoryFragment).commitAllowingStateLoss();
        if (mShoppingCartFragment != null)
            getSupportFragmentManager().beginTransaction().hide(mShoppingCartFragment).commitAllowingStateLoss();
        if (mMineFragment != null)
            getSupportFragmentManager().beginTransaction().hide(mMineFragment).commitAllowingStateLoss();
        if (mPlanetFragment != null)
            getSupportFragmentManager().beginTransaction().hide(mPlanetFragment).commitAllowingStateLoss();
    }

    /**
     * The cart badge shows the count as text unless the count is blank or "0"; for example "3"
     * shows a "3" badge and "0" hides it. The planet tab shows a dot only when isStarUpdate is
     * exactly "1". The badge background color is set each time a badge is shown.
     */
    public void updateRedPoint(HomeResponse response) {
        String mycount = response.getData().getMyCartCount();
        if (StringUtils.isNotBlank(mycount) && !mycount.equals("0")) {
            tabImg3.showTextBadge(mycount);
            tabImg3.getBadgeViewHelper().setBadgeBgColorInt(getResources().getColor(R.color.color_badgebg));
        } else {
            tabImg3.hiddenBadge();
        }

        String planetNew = response.getData().getIsStarUpdate();
        if (StringUtils.isNotBlank(planetNew) && planetNew.equals("1")) {
            tabImg5.showCirclePointBadge();
            tabImg5.getBadgeViewHelper().setBadgeBgColorInt(getResources().getColor(R.color.color_badgebg));
        } else {
            tabImg5.hiddenBadge();
        }

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK makes the planet fragment fetch again, but only if
        // mPlanetFragment has already been filled by a tab switch or a lookup.
        if (resultCode == RESULT_OK) {
            if (mPlanetFragment != null) {
                mPlanetFragment.sendRequest();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a recreation the field can be null while the fragment still exists under its tag,
        // so it is looked up again before the refresh.
        if (mShoppingCartFragment == null) {
            mShoppingCartFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentByTag(CART_FRAGMENT_TAG);
        }
        // The cart is refetched on every resume, but only when the cart fragment exists and the
        // login check passes.
        if (mShoppingCartFragment != null && UserDataManeger.getInstance().checkIslogin(MainActivity.this)) {
            mShoppingCartFragment.sendRequest();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are delivered on the main thread. Key "1" opens the cart tab the same way a click on
     * tab 3 does, and key "2" sets the cart badge from the message value. The two checks are
     * independent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBusMsgModel msgModel) {
        if (msgModel.getKey().equals("1")) {
            findFragments();
            // As in the tab 3 click, the drawer is locked before the login check; when the check
            // fails, the method returns with only the lock changed.
            dlLeft.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            if (!UserDataManeger.getInstance().checkIslogin(MainActivity.this)) {
                return;
            }
            hideAllFragment();
            if (mShoppingCartFragment == null) {
                mShoppingCartFragment = new ShoppingCartFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.contentFramlayout, mShoppingCartFragment, CART_FRAGMENT_TAG).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().show(mShoppingCartFragment).commitAllowingStateLoss();
                mShoppingCartFragment.sendRequest();
            }
            switchPage(2);
        }
        if (msgModel.getKey().equals("2")) {
            String mycount = msgModel.getValue();
            // The badge rule matches updateRedPoint: a blank value or "0" hides the badge, and any
            // other value is shown as text.
            if (StringUtils.isNotBlank(mycount) && !mycount.equals("0")) {
                tabImg3.showTextBadge(mycount);
                tabImg3.getBadgeViewHelper().setBadgeBgColorInt(getResources().getColor(R.color.color_badgebg));
            } else {
                tabImg3.hiddenBadge();
            }
        }
    }
}
