/*
 * Opens the buy popup for a product with six sizes and a per-person limit of 2, then checks its
 * TagFlowLayout. At an exact width of 120 pixels the size tags wrap onto more than one row, all
 * inside that width, and the first tag starts selected. Clicking L moves the single selection, two
 * taps on add raise the amount to 2, and tapping buy hands the listener 2 and L's library id, then
 * closes the popup.
 */
package com.project.fanthful.view.flowlayout;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.GoodDetailResponse.DataEntity.ProductEntity;
import com.project.fanthful.view.PopUpWindowUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    /**
     * Tag state is read from the drawable state of the tag's first child; state_checked there is
     * how a selected tag looks.
     */
    private static boolean checked(View tag) {
        for (int state : ((ViewGroup) tag).getChildAt(0).getDrawableState()) {
            if (state == android.R.attr.state_checked) {
                return true;
            }
        }
        return false;
    }

    /** 购买弹窗：尺寸标签放不下就换行，预选第一个；改选 L、数量加到限购的 2 件，立即购买交出 L 的库存 id 和 2 */
    @Test
    public void pickedSizeTagIsBought() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        ProductEntity product = new ProductEntity();
        product.setProName("T恤");
        product.setProPrice("99");
        // A limit of 2 is the most the amount view can reach; the test taps add twice and buys
        // exactly that.
        product.setPersonLimitNum("2");
        List<ProductEntity.SizeListEntity> sizes = new ArrayList<>();
        for (String name : new String[]{"S", "M", "L", "XL", "XXL", "XXXL"}) {
            ProductEntity.SizeListEntity size = new ProductEntity.SizeListEntity();
            size.setKeyName(name);
            // Each size gets a distinct library id, so the id passed to buy shows which tag was
            // picked.
            size.setLibraryId("lib-" + name);
            sizes.add(size);
        }
        product.setSizeList(sizes);
        final Object[] bought = new Object[2];
        PopUpWindowUtils.showShoppingPopUpWindow(anchor, "0", product, activity, new PopUpWindowUtils.onBuyGoodPopClickListener() {
            @Override
            public void addCart(String colorId, String num, String sizeType, String keyName) {
            }

            @Override
            public void buy(int num, String productLibaryId) {
                bought[0] = num;
                bought[1] = productLibaryId;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        TagFlowLayout layout = (TagFlowLayout) content.findViewById(R.id.dimen_flowlayout);

        // An exact 120-pixel width with unbounded height forces wrapping; the measured height must
        // still reach the bottom of the last tag.
        layout.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 120, layout.getMeasuredHeight());
        View first = layout.getChildAt(0);
        View last = layout.getChildAt(5);
        // The first two tags share a row while the sixth sits lower, so the tags wrap onto a new
        // row once 120 pixels are filled.
        assertEquals(first.getTop(), layout.getChildAt(1).getTop());
        assertTrue(last.getTop() > first.getTop());
        for (int i = 0; i < layout.getChildCount(); i++) {
            assertTrue(layout.getChildAt(i).getRight() <= 120);
        }
        assertTrue(layout.getMeasuredHeight() >= last.getBottom());
        assertEquals(Collections.singleton(0), layout.getSelectedList());
        assertTrue(checked(first));

        // Index 2 is L; clicking it replaces the selection rather than adding to it, so only one
        // size is picked at a time.
        layout.getChildAt(2).performClick();
        assertEquals(Collections.singleton(2), layout.getSelectedList());
        assertTrue(checked(layout.getChildAt(2)));
        assertFalse(checked(first));
        View add = content.findViewById(R.id.amount_view).findViewById(R.id.btn_add);
        add.performClick();
        add.performClick();
        content.findViewById(R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, bought[0]);
        assertEquals("lib-L", bought[1]);
        assertFalse(popup.isShowing());
    }
}
