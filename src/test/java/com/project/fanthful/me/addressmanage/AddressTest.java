/*
 * Robolectric tests of the address list screen, the add and edit form and its region picker, run
 * against a fresh server with a signed-in user. The manage field holds the list screen's
 * controller. rows reads its adapter's data, and back replays a return to the list, waiting until
 * the adapter holds a new list object. pickRegion opens the region dialog with a touch-up on the
 * region field, sets its three wheels and confirms. save taps the form's right button and waits
 * for the form to finish after the server replies.
 */
package com.project.fanthful.me.addressmanage;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.project.fanthful.AppStart;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.AddressResponse.DataEntity.AddressListEntity;
import com.project.fanthful.view.wheelView.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.project.fanthful.me.MineTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The address screens against the stand-in server: add with the region wheels, edit, set the default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Set only by tests that open the list; rows, row and back read it, so they cannot be used
     * before it is built.
     */
    private ActivityController<AddressManageActivity> manage;

    @Before
    public void setUp() throws Exception {
        AppStart.freshServer();
        AppStart.signIn();
    }

    private List<AddressListEntity> rows() {
        // Returns the adapter's own list object; back compares by identity to notice a reload.
        return ((AddressAdapter) ((ListView) manage.get().findViewById(R.id.addresslist)).getAdapter()).getListsData();
    }

    /** A row of the list as the screen shows it; its buttons report their row's position. */
    private View row(int position) {
        ListView list = (ListView) manage.get().findViewById(R.id.addresslist);
        // Builds a new row view without a recycled one, so taps on it go through the listeners the
        // adapter binds for that position.
        return list.getAdapter().getView(position, null, list);
    }

    /** Comes back to the list screen, which loads the list again. */
    private void back(int count) throws InterruptedException {
        List<AddressListEntity> before = rows();
        // Pausing and resuming the list screen runs its resume path, which loads the list again.
        manage.pause().resume();
        // Compares by identity, not by content, so even a reload that returns the same rows ends
        // the wait.
        until(() -> rows() != before);
        assertEquals(count, rows().size());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Opens the region picker as a tap on the region field does, turns the wheels and confirms. */
    private static void pickRegion(Activity screen, int province, int city, int district) {
        // The region field opens the picker on touch rather than on click, so a single ACTION_UP
        // at (0,0) is dispatched to it.
        screen.findViewById(R.id.et_add_address).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.id_province)).setCurrentItem(province);
        ((WheelView) picker.findViewById(R.id.id_city)).setCurrentItem(city);
        ((WheelView) picker.findViewById(R.id.id_district)).setCurrentItem(district);
        // Confirming writes the three chosen names, separated by spaces, into et_add_address.
        picker.findViewById(R.id.title_right).performClick();
    }

    private static void save(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.right).performClick();
        // The form finishes only once the server has accepted the address.
        until(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addEditSetDefaultAndDelete() throws Exception {
        manage = Robolectric.buildActivity(AddressManageActivity.class).setup();
        // The seeded account starts with two addresses.
        until(() -> rows().size() == 2);

        manage.get().findViewById(R.id.tv_add).performClick();
        Activity add = AppStart.startNext();
        type(add, R.id.et_add_name, "小月");
        type(add, R.id.et_add_phone, "13500135000");
        type(add, R.id.et_add_address_detail, "科技园1号");
        type(add, R.id.et_add_email, "518000");
        // Wheel indexes 4, 1 and 2 resolve to 广东省 深圳市 南山区, as the next assertion records.
        pickRegion(add, 4, 1, 2);
        assertEquals("广东省 深圳市 南山区", ((EditText) add.findViewById(R.id.et_add_address)).getText().toString());
        save(add);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        back(3);
        // The new address comes third, with district code 440305 and default flag 0.
        AddressListEntity added = rows().get(2);
        assertEquals("小月 440305 广东省深圳市南山区科技园1号 0", added.getReceiveName() + " " + added.getAreaCode3() + " "
                + added.getAreaName1() + added.getAreaName2() + added.getAreaName3() + added.getAddress() + " " + added.getIsDefault());

        // The edit button of row 2 opens the form filled with that address, including its region
        // names.
        row(2).findViewById(R.id.tv_edit).performClick();
        Activity edit = AppStart.startNext();
        assertEquals("广东省 深圳市 南山区", ((EditText) edit.findViewById(R.id.et_add_address)).getText().toString());
        type(edit, R.id.et_add_name, "小月月");
        // Indexes 4, 0 and 1 pick 广州市 越秀区 in the same province.
        pickRegion(edit, 4, 0, 1);
        save(edit);
        back(3);
        assertEquals("小月月 广州市越秀区", rows().get(2).getReceiveName() + " " + rows().get(2).getAreaName2() + rows().get(2).getAreaName3());

        // Tapping the radio button makes row 2 the default in the current list, and the former
        // default at row 0 drops to 0.
        row(2).findViewById(R.id.radiobutton).performClick();
        until(() -> "1".equals(rows().get(2).getIsDefault()));
        assertEquals("0", rows().get(0).getIsDefault());
        // After the reload, the default address is listed first.
        back(3);
        assertEquals("小月月 1", rows().get(0).getReceiveName() + " " + rows().get(0).getIsDefault());

        // Deleting row 0 first asks for confirmation in a dialog, and its right button confirms.
        row(0).findViewById(R.id.tv_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除这个地址！", ((android.widget.TextView) confirm.findViewById(R.id.confirm_dialog_content)).getText().toString());
        confirm.findViewById(R.id.confirm_dialog_right).performClick();
        // The current list drops to two rows before any reload.
        until(() -> rows().size() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        back(2);
        // The seeded 漕溪北路1号 address is the remaining default.
        assertEquals("漕溪北路1号 1", rows().get(0).getAddress() + " " + rows().get(0).getIsDefault());
    }

    /** Turning only the city wheel of an edited address stores a district of the new city with its codes. */
    @Test
    public void editingOnlyTheCityKeepsADistrict() throws Exception {
        manage = Robolectric.buildActivity(AddressManageActivity.class).setup();
        until(() -> rows().size() == 2);
        manage.get().findViewById(R.id.tv_add).performClick();
        Activity add = AppStart.startNext();
        type(add, R.id.et_add_name, "小川");
        type(add, R.id.et_add_phone, "13500135000");
        type(add, R.id.et_add_address_detail, "天府大道1号");
        // Indexes 5, 0 and 4 give 四川省 成都市 成华区.
        pickRegion(add, 5, 0, 4);
        save(add);
        back(3);

        row(2).findViewById(R.id.tv_edit).performClick();
        Activity edit = AppStart.startNext();
        assertEquals("四川省 成都市 成华区", ((EditText) edit.findViewById(R.id.et_add_address)).getText().toString());
        // Only the city wheel turns, to index 1, while the district wheel is left alone. The form
        // must still store a district of the new city, 绵阳市 安州区, with codes 510000, 510700 and
        // 510705.
        edit.findViewById(R.id.et_add_address).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.id_city)).setCurrentItem(1);
        picker.findViewById(R.id.title_right).performClick();
        save(edit);
        back(3);
        AddressListEntity edited = rows().get(2);
        assertEquals("绵阳市安州区 510000 510700 510705", edited.getAreaName2() + edited.getAreaName3() + " "
                + edited.getAreaCode1() + " " + edited.getAreaCode2() + " " + edited.getAreaCode3());
    }

    @Test
    public void emptyNameEmptyDistrictAndBadPhoneAreRefused() throws Exception {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        add.findViewById(R.id.right).performClick();
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_add_name, "小月");
        type(add, R.id.et_add_address_detail, "科技园1号");
        type(add, R.id.et_add_phone, "13500135000");
        add.findViewById(R.id.right).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        pickRegion(add, 0, 0, 0);
        type(add, R.id.et_add_phone, "1350013500");
        add.findViewById(R.id.right).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // None of the refusals finishes the form.
        assertFalse(add.isFinishing());
    }
}
