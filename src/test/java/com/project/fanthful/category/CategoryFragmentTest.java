/*
 * Robolectric tests of the category tab in MainActivity against a fresh StoreServer. The first
 * test waits for the big-category list and the brand grid, opens a brand's goods list and checks
 * the extras passed to it, then selects the second big category and opens a topic from its
 * separate grid. The second test destroys the main screen while a small-category request is still
 * pending, then runs the looper so the late reply arrives.
 */
package com.project.fanthful.category;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.project.fanthful.AppStart;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.BigCategoryResponse.DataEntity.ClassificationListEntity;
import com.project.fanthful.network.Response.SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean;
import com.project.fanthful.store.Browse;
import com.project.fanthful.store.CategoryGoodListActivity;
import com.project.fanthful.store.ObjectGoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.project.fanthful.store.Browse.next;
import static com.project.fanthful.store.Browse.until;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /** 分类页：大分类，选中的那个的小分类（品牌）或专题，点一个打开它的商品列表 */
    @Test
    @SuppressWarnings("unchecked")
    public void categoriesOpenTheirGoodsLists() throws Exception {
        AppStart.freshServer();
        final Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_tab2).performClick();
        // Gives the tab's first requests time to start before polling for their results.
        AppStart.run(100);
        final GridView brands = (GridView) main.findViewById(R.id.lv_child_category);
        // Before any click, the brand grid holds the first big category's three small categories.
        until(() -> brands.getChildCount() == 3);
        final ListView big = (ListView) main.findViewById(R.id.lv_topic_name);
        assertEquals("周边\n主题\n", Browse.shown(big));
        assertEquals("手办\n服饰\n家居\n", Browse.shown(brands));

        // Taps the second brand; the started intent is read back with Browse.next instead of
        // launching the screen.
        brands.getChildAt(1).performClick();
        Intent list = next(CategoryGoodListActivity.class);
        // Every extra is passed as a string, so the check joins title, pid, classid and type with
        // spaces.
        assertEquals("服饰 1 12 1", list.getStringExtra("title") + " " + list.getStringExtra("pid") + " "
                + list.getStringExtra("classid") + " " + list.getStringExtra("type"));
        // The whole big-category list goes along with the intent; its second entry is the topic
        // category.
        List<ClassificationListEntity> all = (List<ClassificationListEntity>) list.getSerializableExtra("classificationListEntityList");
        assertEquals("主题", all.get(1).getClassName());

        // Selects the second big category as a list-item click at position 1 with id 1; its
        // children show in a separate topic grid.
        big.performItemClick(big.getChildAt(1), 1, 1);
        final GridView topics = (GridView) main.findViewById(R.id.lv_child_topic);
        // The topic grid must be visible and filled before a cell can be clicked.
        until(() -> topics.isShown() && topics.getChildCount() == 2);
        topics.getChildAt(0).performClick();
        // The topic travels as a Serializable extra under the key "SubListEntity".
        ThemeTypeListBean topic = (ThemeTypeListBean) next(ObjectGoodsListActivity.class).getSerializableExtra("SubListEntity");
        assertEquals("星际旅行 2 21", topic.getClassName() + " " + topic.getPid() + " " + topic.getClassID());
    }

    /** 点了一个大分类、它的小分类还没回来就离开主界面：回复到的时候界面已经没了，不再去碰它 */
    @Test
    public void aReplyAfterTheScreenIsGoneIsDropped() throws Exception {
        AppStart.freshServer();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.layout_tab2).performClick();
        AppStart.run(100);
        final ListView big = (ListView) main.get().findViewById(R.id.lv_topic_name);
        // Waits until both big categories are shown, so the second can be clicked.
        until(() -> big.getChildCount() == 2);
        // This click sends the small-category request whose reply must arrive after the screen is
        // gone.
        big.performItemClick(big.getChildAt(1), 1, 1);
        // The activity goes through pause, stop and destroy before the reply can be handled.
        main.pause().stop().destroy();
        // Runs the looper long enough for the late reply to be delivered; the test passes if
        // handling it throws nothing.
        AppStart.run(1000);
    }
}
