package com.project.fanthful.view.flowlayout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.fanthful.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    private static boolean checked(View tagView) {
        for (int state : tagView.getDrawableState()) {
            if (state == android.R.attr.state_checked) {
                return true;
            }
        }
        return false;
    }

    /** 尺寸标签（购物弹窗的标签布局）：放不下就换行，预选第一个，点哪个选哪个，再点取消 */
    @Test
    public void laysOutAndSelectsItsTags() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagFlowLayout layout = new TagFlowLayout(activity);
        TagAdapter<String> adapter = new TagAdapter<String>(Arrays.asList("S", "M", "L", "XL", "XXL", "XXXL")) {
            @Override
            public View getView(FlowLayout parent, int position, String size) {
                View view = View.inflate(activity, R.layout.item_tag_pop_shopping_filter_tv, null);
                ((TextView) view.findViewById(R.id.tv_item)).setText(size);
                return view;
            }
        };
        adapter.setSelectedList(new int[]{0});
        layout.setAdapter(adapter);
        layout.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 120, layout.getMeasuredHeight());

        View first = layout.getChildAt(0);
        View last = layout.getChildAt(5);
        assertEquals(first.getTop(), layout.getChildAt(1).getTop());
        assertTrue(last.getTop() > first.getTop());
        for (int i = 0; i < layout.getChildCount(); i++) {
            assertTrue(layout.getChildAt(i).getRight() <= 120);
        }
        assertTrue(layout.getMeasuredHeight() >= last.getBottom());
        assertEquals(Collections.singleton(0), layout.getSelectedList());
        assertTrue(checked(((ViewGroup) first).getChildAt(0)));

        layout.getChildAt(3).performClick();
        assertEquals(Collections.singleton(3), layout.getSelectedList());
        assertFalse(checked(((ViewGroup) first).getChildAt(0)));
        layout.getChildAt(3).performClick();
        assertTrue(layout.getSelectedList().isEmpty());
    }
}
