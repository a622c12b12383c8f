/*
 * Robolectric tests of the return and refund screens, reached from the goods rows of seeded order
 * details or opened directly with extras. They reuse OrderJobsTest's helpers for sign-in, opening
 * screens, reading text, toasts and popups. They also use its server, whose seeded orders a test
 * edits through reflection. Photo tests wait for the apply screen's OSS client and feed picked
 * files back as the picker's result. The uploaded copies are then fetched by URL and compared byte
 * for byte. Every flow waits for a toast, a finishing screen or expected text, because replies
 * arrive asynchronously.
 */
package com.project.fanthful.me.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.project.fanthful.AppStart;
import com.project.fanthful.R;
import com.project.fanthful.me.returngoods.AgreeReturnGoodsActivity;
import com.project.fanthful.me.returngoods.ReturnGoodsApplySuccessActivity;
import com.project.fanthful.me.returngoods.ReturnGoodsWaitEnsureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.project.fanthful.me.order.OrderJobsTest.detail;
import static com.project.fanthful.me.order.OrderJobsTest.goods;
import static com.project.fanthful.me.order.OrderJobsTest.next;
import static com.project.fanthful.me.order.OrderJobsTest.open;
import static com.project.fanthful.me.order.OrderJobsTest.popup;
import static com.project.fanthful.me.order.OrderJobsTest.server;
import static com.project.fanthful.me.order.OrderJobsTest.serverOrder;
import static com.project.fanthful.me.order.OrderJobsTest.shown;
import static com.project.fanthful.me.order.OrderJobsTest.toast;
import static com.project.fanthful.me.order.OrderJobsTest.touch;
import static com.project.fanthful.me.order.OrderJobsTest.type;
import static com.project.fanthful.me.order.OrderJobsTest.until;
import static com.project.fanthful.me.order.OrderJobsTest.untilShown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The return jobs, from the goods rows of the seeded orders' details: 2004 (received: the mug may
 * be returned, the figure's return waits for the user's shipping), 2002 (awaiting shipment: money
 * back only), 2005 (a return waiting for the shop).
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnJobsTest {

    @Before
    public void setUp() throws Exception {
        // Uses OrderJobsTest's sign-in, so both classes start each test the same way.
        com.project.fanthful.me.order.OrderJobsTest.signedIn();
    }

    private static Activity returnDetail(String orderId, String proId, String fanthfulToken) throws InterruptedException {
        // orderId, proId and fanthfulToken together select one returned item. The status text
        // becoming non-empty marks the reply as shown.
        final Activity detail = open(ReturnOrderDetailActivity.class, "orderId", orderId, "proId", proId, "fanthfulToken", fanthfulToken);
        until("loaded", () -> ((android.widget.TextView) detail.findViewById(R.id.orderTvStatus)).length() > 0);
        return detail;
    }

    private static File photo(String name, String content) throws Exception {
        // Writes plain text into the app's cache dir. Its bytes are what the upload test compares
        // later, so the file need not be a real image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }

    /** Photos picked in the apply screen, as the picker returns them. */
    private static ShadowActivity.IntentForResult pick(Activity apply, File... files) {
        // Tapping the upload image starts the picker for a result. The test answers that start
        // with result code 1004 and the picked items under extra_result_items.
        apply.findViewById(R.id.img_upload).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (File file : files) {
            ImageItem item = new ImageItem();
            item.name = file.getName();
            item.path = file.getPath();
            picked.add(item);
        }
        shadowOf(apply).receiveResult(pick.intent, 1004, new Intent().putExtra("extra_result_items", picked));
        return pick;
    }

    /** Goods returned with a reason, a note and two photos picked and uploaded to OSS. */
    @Test
    public void returnGoodsWithPhotos() throws Exception {
        // The mug's button in order 2004's detail opens the goods return apply screen.
        goods(detail("2004"), "星球马克杯").findViewById(R.id.orderStatus).performClick();
        final Activity apply = next();
        // The apply screen shows ¥98.0; a refund of 99 is refused and 80 accepted below.
        assertTrue(shown(apply), shown(apply).contains("¥98.0"));
        // The private oss field is read by reflection. Photos are picked only once it is set.
        until("the OSS client", () -> ReflectionHelpers.getField(apply, "oss") != null);

        ShadowActivity.IntentForResult pick = pick(apply, photo("cup1.jpg", "photo one"), photo("cup2.jpg", "photo two"));
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Waits for 图片上传成功 ("photos uploaded") after both files.
        until("uploaded", () -> toast().equals("图片上传成功"));

        // The reason field opens its popup list on touch-up. Item 1 is 做工问题, which the detail
        // screen shows later.
        touch(apply.findViewById(R.id.et_select_reason), MotionEvent.ACTION_UP, 5);
        ((ListView) popup().findViewById(R.id.reason_lv)).performItemClick(null, 1, 1);
        type(apply, R.id.et_money, "99");
        type(apply, R.id.et_remark, "杯口有缺口");
        // 99 is over the refundable amount, so commit is refused with a toast and the screen stays
        // open.
        apply.findViewById(R.id.btn_commit).performClick();
        assertEquals("退款金额不能超过可退金额", toast());
        type(apply, R.id.et_money, "80");
        apply.findViewById(R.id.btn_commit).performClick();
        until("applied", apply::isFinishing);

        // Committing opens the return detail, which shows 等待商家处理 ("waiting for the shop") once it
        // has loaded.
        Activity detail = next();
        untilShown(detail, "等待商家处理");
        String shown = shown(detail);
        assertTrue(shown, shown.contains("80.00元") && shown.contains("做工问题") && shown.contains("杯口有缺口"));
        RecyclerView pics = detail.findViewById(R.id.pic_recv);
        // The photo adapter keeps the uploaded URLs in datas, one per picked file.
        List<String> urls = ReflectionHelpers.getField(pics.getAdapter(), "datas");
        assertEquals(2, urls.size());
        // Downloads the second URL and checks that it returns exactly the bytes photo() wrote for
        // cup2.jpg.
        try (InputStream in = new URL(urls.get(1)).openStream()) {
            assertArrayEquals("photo two".getBytes("UTF-8"), in.readAllBytes());
        }
    }

    /** Money back for goods not yet shipped, up to their price and the postage. */
    @Test
    public void returnMoneyOfGoodsNotShipped() throws Exception {
        // The T-shirt of order 2002 is not yet shipped, so its button opens the money-only refund
        // screen showing price ¥109.0 and postage ¥10.0.
        goods(detail("2002"), "银河T恤").findViewById(R.id.orderStatus).performClick();
        Activity apply = next();
        assertTrue(shown(apply), shown(apply).contains("¥109.0") && shown(apply).contains("¥10.0"));
        // 120 is refused, while 109, the goods price, is accepted below.
        type(apply, R.id.edit_money, "120");
        type(apply, R.id.edit_content, "尺码拍错了");
        apply.findViewById(R.id.btn_commit).performClick();
        assertEquals("退款金额不能超过可退金额", toast());
        type(apply, R.id.edit_money, "109");
        apply.findViewById(R.id.btn_commit).performClick();
        until("applied", apply::isFinishing);

        Activity detail = next();
        untilShown(detail, "等待商家处理");
        // The new detail shows the label for the apply time.
        assertTrue(shown(detail), shown(detail).contains("填写申请时间: "));
    }

    /** An agreed return's detail; its shipping is filled in with the number from the scan screen. */
    @Test
    public void returnLogisticsFilledIn() throws Exception {
        // The figure's return in order 2004 is already agreed, so its row opens the return detail
        // directly.
        goods(detail("2004"), "星空手办·旅人").findViewById(R.id.orderStatus).performClick();
        Activity detail = next();
        untilShown(detail, "商家同意退货，请寄回商品");
        String shown = shown(detail);
        // Checks the seven-day deadline, the shop's return address and receiver, the refund amount
        // and the reason given.
        for (String text : new String[]{"请在7天内寄回商品并填写物流信息", "上海市徐汇区漕溪北路1号 售后仓", "Fanthful 售后部", "159.00元", "底座有裂痕"}) {
            assertTrue(text + " in\n" + shown, shown.contains(text));
        }

        // The right button opens the logistics form.
        detail.findViewById(R.id.btn_right).performClick();
        Activity edit = next();
        // The carrier field opens its popup on ACTION_DOWN, unlike the reason field. Item 1 is 顺丰,
        // as the reopened detail confirms.
        touch(edit.findViewById(R.id.et_tv_ems_company), MotionEvent.ACTION_DOWN, 5);
        ((ListView) popup().findViewById(R.id.reason_lv)).performItemClick(null, 1, 1);
        edit.findViewById(R.id.img_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(edit).getNextStartedActivityForResult();
        // Builds the scan screen from the very intent the form started for a result. Its result
        // code and intent are then handed back to the form by hand.
        Activity qr = Robolectric.buildActivity(QRCodeActivity.class, scan.intent).setup().get();
        type(qr, R.id.et_qrcode, "SF1234567890");
        qr.findViewById(R.id.tv_qrcode_confirm).performClick();
        // Confirming a typed number finishes the scan screen, with the number in its result.
        assertTrue(qr.isFinishing());
        shadowOf(edit).receiveResult(scan.intent, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        assertEquals("SF1234567890", ((EditText) edit.findViewById(R.id.et_tv_ems_num)).getText().toString());
        edit.findViewById(R.id.commit_logistics).performClick();
        until("submitted", edit::isFinishing);
        assertEquals("提交物流信息成功", toast());

        // A fresh detail for item 1011 must show the new state 已寄回，等待商家确认 ("sent back, waiting for
        // the shop") with the carrier and number.
        detail = returnDetail("2004", "1011", "200402");
        shown = shown(detail);
        assertTrue(shown, shown.contains("已寄回，等待商家确认") && shown.contains("顺丰") && shown.contains("SF1234567890"));

        // the refunding order's refund, agreed by the shop
        shown = shown(returnDetail("2007", "1021", "200701"));
        // Item 1021 of order 2007 is a refund the shop agreed to, and its agree time is shown.
        assertTrue(shown, shown.contains("商家同意退款") && shown.contains("2024-12-05 09:00:00"));
    }

    /** A return still waiting for the shop is cancelled; it shows as closed afterwards. */
    @Test
    public void cancelAReturn() throws Exception {
        // Item 1032 of order 2005 is waiting for the shop, and big_btn cancels it.
        Activity detail = returnDetail("2005", "1032", "200502");
        assertTrue(shown(detail), shown(detail).contains("等待商家处理") && shown(detail).contains("填写申请时间: 2024-12-06 08:00:00"));
        detail.findViewById(R.id.big_btn).performClick();
        until("cancelled", detail::isFinishing);
        assertEquals("取消申请成功", toast());
        // A new detail for the same item reads the closed state back from the server.
        assertTrue(shown(returnDetail("2005", "1032", "200502")).contains("你已取消申请退货，退货申请已关闭"));
    }

    /** The return state screens: applied (leading to the closed one), agreed, waiting for the shop. */
    @Test
    public void returnStateScreens() throws Exception {
        // Each state screen here is opened without extras.
        Activity applied = open(ReturnGoodsApplySuccessActivity.class);
        assertTrue(shown(applied).contains("退货申请已提交"));
        // The bottom text of the applied page leads to the closed page.
        applied.findViewById(R.id.tv_bottom).performClick();
        assertTrue(shown(next()).contains("退货申请已关闭"));
        assertTrue(shown(open(AgreeReturnGoodsActivity.class)).contains("剩余02天06时逾期未退货，申请将自动关闭"));
        assertTrue(shown(open(ReturnGoodsWaitEnsureActivity.class)).contains("等待商家确认收货"));
    }

    /** Two photos: the wait dialog stays up until both are uploaded and the success toast shows. */
    @Test
    public void waitDialogStaysUntilBothPhotosAreUp() throws Exception {
        goods(detail("2004"), "星球马克杯").findViewById(R.id.orderStatus).performClick();
        final Activity apply = next();
        until("the OSS client", () -> ReflectionHelpers.getField(apply, "oss") != null);
        // Same start as returnGoodsWithPhotos: wait for the OSS client, then pick two photos.
        pick(apply, photo("cup1.jpg", "photo one"), photo("cup2.jpg", "photo two"));
        // both uploads end on OSS's threads, the screen idle; then it handles what they posted, one task at a time
        List<String> urls = ReflectionHelpers.getField(apply, "dataList");
        // Sleeps in real time, up to about 10 s, until both URLs are in dataList. The extra 200 ms
        // lets what the OSS threads posted reach the main queue.
        for (int i = 0; i < 200 && urls.size() < 2; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        // Runs the main looper one task at a time and advances the clock by 1 ms whenever it is
        // idle. It stops at the first moment the success toast appears, so the dialog is inspected
        // exactly then.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !toast().equals("图片上传成功"); i++) {
            if (main.isIdle()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            } else {
                main.runOneTask();
            }
        }
        assertEquals("图片上传成功", toast());
        // The wait dialog must still be showing when the toast appears, and not be closed after
        // the first upload.
        assertTrue("the wait dialog is up until the toast", ShadowDialog.getLatestDialog().isShowing());
    }

    /** Photos picked while the network is down: after the upload key came, and when it could not come. */
    @Test
    public void photosWithoutNetwork() throws Exception {
        goods(detail("2004"), "星球马克杯").findViewById(R.id.orderStatus).performClick();
        final Activity apply = next();
        until("the OSS client", () -> ReflectionHelpers.getField(apply, "oss") != null);
        // Stops the server after the OSS client exists, so the upload key is already present and
        // only the upload itself fails.
        server.stop();
        pick(apply, photo("cup1.jpg", "photo one"));
        until("upload failed", () -> toast().equals("图片上传失败"));

        // A second apply screen is built from the same intent while the server is down, so
        // fetching the upload key fails with error_internet.
        Activity again = Robolectric.buildActivity(ReturnGoodsApplyActivity.class, apply.getIntent()).setup().get();
        until("no upload key", () -> toast().equals(again.getString(R.string.error_internet)));
        pick(again, photo("cup1.jpg", "photo one"));
        // Without an upload key, picking fails at once, so no wait precedes this check.
        assertEquals("图片上传失败", toast());
    }

    /** A return cancelled in one detail screen: a second one opened before cannot cancel it again. */
    @Test
    public void cancelOfAnAlreadyCancelledReturnIsRefused() throws Exception {
        // Opened before the cancel, so this screen still offers cancel for a return the server
        // will have closed.
        Activity stale = returnDetail("2005", "1032", "200502");
        // A second detail for the same item performs the cancel.
        returnDetail("2005", "1032", "200502").findViewById(R.id.big_btn).performClick();
        until("cancelled", () -> toast().equals("取消申请成功"));
        stale.findViewById(R.id.big_btn).performClick();
        // The second cancel is answered with error_data, and the screen stays open.
        until("refused", () -> toast().equals(stale.getString(R.string.error_data)));
        assertFalse(stale.isFinishing());
    }

    /** The shop agrees to a waiting return while its detail is in the background: back in front, it offers cancel and logistics. */
    @Test
    public void agreedWhileAwayOffersCancelAndLogistics() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnOrderDetailActivity.class)
                .putExtra("orderId", "2005").putExtra("proId", "1032").putExtra("fanthfulToken", "200502");
        // Built through a controller so the test can stop the screen and bring it back.
        ActivityController<ReturnOrderDetailActivity> controller = Robolectric.buildActivity(ReturnOrderDetailActivity.class, intent).setup();
        final Activity detail = controller.get();
        untilShown(detail, "等待商家处理");
        // While the screen is stopped, reflection sets the return of item 1032 in server order
        // 2005 to status "7".
        controller.pause().stop();
        for (Object item : (List<?>) ReflectionHelpers.getField(serverOrder("2005"), "items")) {
            if ("1032".equals(ReflectionHelpers.getField(item, "libraryId"))) {
                ReflectionHelpers.setField(ReflectionHelpers.getField(item, "ret"), "status", "7");
            }
        }
        // Bringing the screen back must reload the detail, which then shows the agreed text with
        // both the left and the right buttons.
        controller.restart().start().resume();
        untilShown(detail, "商家同意退货，请寄回商品");
        assertTrue(detail.findViewById(R.id.btn_left).isShown() && detail.findViewById(R.id.btn_right).isShown());
    }

    /** The apply-success page passes its order on to the detail that its bottom text opens. */
    @Test
    public void applySuccessOpensTheDetailOfItsOrder() throws Exception {
        // The orderId extra given to the success page must reach the intent that its bottom text
        // starts.
        open(ReturnGoodsApplySuccessActivity.class, "orderId", "2004").findViewById(R.id.tv_bottom).performClick();
        assertEquals("2004", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("orderId"));
    }
}
