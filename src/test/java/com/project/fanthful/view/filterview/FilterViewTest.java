/*
 * Checks FilterView's left filter: clicking it opens a popup listing the category models passed to
 * setData. Picking an item closes the popup, writes its name back into the bar, reports it through
 * onLeftFilterDismiss only and moves the select flag inside the same list objects. The picked
 * array records what each listener received, with null meaning it was never called.
 */
package com.project.fanthful.view.filterview;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.model.FilterItemModel;
import com.project.fanthful.view.PopUpWindowUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterViewTest {

    /** 点左边的分类筛选，弹出分类列表；选“上衣”后列表关闭，名字写回筛选栏，监听收到这一项 */
    @Test
    public void opensItsListAndReportsThePickedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterView filterView = new FilterView(activity);
        activity.setContentView(filterView);
        // The third argument marks the pre-selected item, so the left bar shows "默认" before any
        // pick.
        List<FilterItemModel> objects = Arrays.asList(new FilterItemModel("默认", -1, true), new FilterItemModel("上衣", 3, false));
        List<FilterItemModel> sorts = Arrays.asList(new FilterItemModel("默认", 0, true), new FilterItemModel("按浏览量", 2, false));
        filterView.setData(activity, objects, sorts);
        final FilterItemModel[] picked = new FilterItemModel[2];
        filterView.setOnSearchFilterDissmissListener(new PopUpWindowUtils.OnSearchFilterDissmissListener() {
            @Override
            public void onLeftFilterDismiss(FilterItemModel item) {
                picked[0] = item;
            }

            @Override
            public void onRightFilterDismiss(FilterItemModel item) {
                picked[1] = item;
            }
        });
        TextView leftName = (TextView) filterView.findViewById(R.id.parameter_1);
        assertEquals("默认", leftName.getText().toString());

        filterView.findViewById(R.id.filter_left).performClick();
        // Idling lets the posted popup show before it is fetched as the application's latest popup
        // window.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView().findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());

        // Clicks position 1 with a null view and id 1, which is "上衣" in the list passed to
        // setData.
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertEquals("上衣", picked[0].getName());
        // Only the left listener fires; the right one keeps its null.
        assertNull(picked[1]);
        assertEquals("上衣", leftName.getText().toString());
        // The flags change in the very objects passed to setData, so the view updates those models
        // in place.
        assertTrue(objects.get(1).isSelect());
        assertFalse(objects.get(0).isSelect());
    }
}
