/*
 * Robolectric tests that drive the account screens as a user would: log-in, third-party log-in,
 * log-out, registration, password recovery and change, and rebinding phone and email. Each test
 * runs against a fresh StoreServer. Helpers wrap the waiting: click empties the queue of started
 * screens and resets toasts, then polls the main looper until a toast or a new screen appears;
 * askCode presses a code button and reads the code back from server state. Started screens are not
 * launched on their own: AppStart.startNext consumes and builds the next one, while peekStarted
 * only inspects it.
 */
package com.project.fanthful.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.project.fanthful.AppStart;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.me.EditNumberActivity;
import com.project.fanthful.me.PersonalCenterActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import storeserver.ServerState;
import storeserver.StoreServer;
import torvebex.md.com.mylibrary.utils.MySharedpreferences;
import torvebex.md.com.mylibrary.views.dialog.DialogManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each through its screens as a user goes, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server with only the seed data, and the app is pointed at it, so
        // changes from one test never reach another.
        server = AppStart.freshServer();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s; the condition is checked before each round, so
        // one that already holds returns at once.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            AppStart.run(50);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    private static Intent peekStarted() {
        // Peeking leaves the intent queued, so the same intent can be checked several times, as
        // logsIn does.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks and waits for the screen's answer (a toast or a started screen); returns the toast, if any. */
    private static String click(Activity screen, int id) throws InterruptedException {
        // getNextStartedActivity removes each intent it returns, so this empty loop drains the
        // queue and the wait below reacts only to a screen this click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forget screens started before
        }
        // Clears earlier toasts, so only a toast from this click ends the wait.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0 || peekStarted() != null);
        // The result is the text of the latest toast shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for a code with a VerificationCodeButton, waits for its count-down and returns the code the server sent. */
    private String askCode(Activity screen, int button, String to) throws InterruptedException {
        TextView code = screen.findViewById(button);
        code.performClick();
        // The count-down has started once the button text begins with the "已发送" prefix.
        waitFor(() -> code.getText().toString().startsWith("已发送"));
        // The button must stay disabled while the count-down runs.
        assertFalse(code.isClickable());
        // The expected code is read from the server's state for that address, not from the screen.
        return ServerState.code(server, to);
    }

    /** Logs in on the log-in screen; true when it leads to the main screen. */
    private static boolean logsIn(String name, String password) throws InterruptedException {
        // A new LoginActivity for each attempt, so no typed text or state is left over from an
        // earlier one.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.name_et, name);
        type(login, R.id.pwd_et, password);
        click(login, R.id.bt_login);
        // Success means the started screen is MainActivity; a refusal starts no screen and only
        // shows a toast. click drained older intents, so only this attempt's intent is seen.
        return peekStarted() != null && peekStarted().getComponent().getClassName().equals(MainActivity.class.getName());
    }

    /** Signs the seeded user in and opens the Mine tab, which keeps the user's data; returns the main screen. */
    private static Activity mineTab() throws Exception {
        Activity main = AppStart.signIn();
        main.findViewById(R.id.layout_tab4).performClick();
        // The username view may not exist until the Mine tab has loaded, hence the null check
        // before comparing its text with the seeded name.
        waitFor(() -> main.findViewById(R.id.username) != null
                && "fanthful".equals(((TextView) main.findViewById(R.id.username)).getText().toString()));
        return main;
    }

    private static Activity personalCenter() throws Exception {
        // The personal-info row opens the personal centre, which startNext then builds.
        mineTab().findViewById(R.id.ll_personal_info).performClick();
        return AppStart.startNext();
    }

    /** ChangeMobileOrEmailActivity then ChangePwdActivity: the code sent to the address, then the new password twice. */
    private void setPassword(Activity check, String address, String password) throws Exception {
        type(check, R.id.et_not_have, address);
        // The argument is evaluated first: the code is requested and read from the server before
        // it is typed in.
        type(check, R.id.et_code, askCode(check, R.id.tv_code_not_have, address));
        click(check, R.id.btn_next);
        Activity change = AppStart.startNext();
        type(change, R.id.et_change, password);
        type(change, R.id.et_change_re, password);
        // click returns the toast text, so a successful change is checked by its message.
        assertEquals("密码修改成功", click(change, R.id.commit));
        // After a successful change the app sends the user to the log-in screen.
        assertEquals(LoginActivity.class.getName(), peekStarted().getComponent().getClassName());
    }

    @Test
    public void logInKeepsTheSessionAndTheMineTabShowsTheUser() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the screen answers with the empty-account toast.
        assertEquals("账号不能为空", click(login, R.id.bt_login));
        type(login, R.id.name_et, "fanthful");
        type(login, R.id.pwd_et, "wrong123");
        assertEquals("账号或密码错误", click(login, R.id.bt_login));
        // a refusal other than the token status does not log anyone out
        assertNull(peekStarted());
        // hasLogin stays false after the wrong password.
        assertFalse(MySharedpreferences.getBoolean("hasLogin"));

        mineTab();
        assertTrue(MySharedpreferences.getBoolean("hasLogin"));
        // The token kept on the phone must be one the server has issued.
        assertTrue(ServerState.knowsToken(server, UserDataManeger.getInstance().getUserToken()));
        // The seeded user's phone number comes from the profile the app stored.
        assertEquals("13800138000", UserDataManeger.getInstance().getUserInfo().getPhone());
    }

    @Test
    public void thirdPartyLogInIsRefusedAndTheScreenStaysUsable() throws Exception {
        Activity screen = Robolectric.buildActivity(UnLoginActivity.class).setup().get();
        for (int platform : new int[]{R.id.qq_linear, R.id.wx_linear, R.id.wb_linear}) {
            // Each platform's failure toast carries UMShareAPI.UNAVAILABLE, and no progress dialog
            // is left showing that would block the next tap.
            assertEquals("失败：" + UMShareAPI.UNAVAILABLE, click(screen, platform));
            assertFalse(DialogManager.getInstance().isShowing());
        }
        // The plain log-in button still works after the failed third-party attempts.
        screen.findViewById(R.id.bt_login).performClick();
        assertEquals(LoginActivity.class.getName(), peekStarted().getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheSessionOnServerAndPhone() throws Exception {
        Activity center = personalCenter();
        // Read before logging out, because the log-out empties the stored token, as checked below.
        String token = UserDataManeger.getInstance().getUserToken();
        click(center, R.id.tv_login_out);
        assertFalse(ServerState.knowsToken(server, token));
        assertFalse(MySharedpreferences.getBoolean("hasLogin"));
        assertEquals("", UserDataManeger.getInstance().getUserToken());

        // The log-out starts the main screen; its Mine tab then sends the logged-out user to
        // UnLoginActivity.
        Activity main = AppStart.startNext();
        main.findViewById(R.id.layout_tab4).performClick();
        assertEquals(UnLoginActivity.class.getName(), peekStarted().getComponent().getClassName());
    }

    @Test
    public void registerWithACheckedCodeThenLogIn() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView codeButton = register.findViewById(R.id.tv_code);
        // The code button stays disabled until a number is typed.
        assertFalse(codeButton.isClickable());
        type(register, R.id.et_mobile, "13900001111");
        String code = askCode(register, R.id.tv_code, "13900001111");
        // Moves the main looper 61 s ahead, past the count-down, after which the button shows its
        // initial text and can be clicked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isClickable());

        // Picks a code that surely differs from the real one: "111111" if the server sent
        // "000000", otherwise "000000".
        type(register, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        assertEquals(register.getString(R.string.error_data), click(register, R.id.btn_next));
        // The wrong code opens no next screen.
        assertNull(peekStarted());
        type(register, R.id.et_code, code);
        click(register, R.id.btn_next);
        Activity next = AppStart.startNext();
        type(next, R.id.et_set_name, "xinke");
        type(next, R.id.et_set_pwd, "newstar88");
        type(next, R.id.et_set_pwd_re, "newstar88");
        assertEquals("注册成功", click(next, R.id.btn_ensure));
        assertEquals(LoginActivity.class.getName(), peekStarted().getComponent().getClassName());

        // The new account can log in both by its chosen name and by the registered phone number.
        assertTrue(logsIn("xinke", "newstar88"));
        assertTrue(logsIn("13900001111", "newstar88"));
    }

    @Test
    public void editingTheNumberDuringTheCountDownKeepsTheCodeButtonOff() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_mobile, "13900001111");
        askCode(register, R.id.tv_code, "13900001111");
        // Changing the number while the count-down runs must not enable the button again.
        type(register, R.id.et_mobile, "13900001112");
        assertFalse(register.findViewById(R.id.tv_code).isClickable());
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget_tv).performClick();
        Activity forget = AppStart.startNext();
        // Chooses recovery by mobile, which opens the check screen that setPassword fills in.
        forget.findViewById(R.id.rel_mobile).performClick();
        setPassword(AppStart.startNext(), "13800138000", "star2025");

        // After recovery the old password is refused and only the new one works.
        assertFalse(logsIn("fanthful", "fan123456"));
        assertTrue(logsIn("fanthful", "star2025"));
    }

    @Test
    public void changePasswordFromThePersonalCentre() throws Exception {
        personalCenter().findViewById(R.id.ll_change_pwd).performClick();
        Activity change = AppStart.startNext();
        // The personal centre's change-password screen offers email verification, checked by its
        // title.
        assertEquals("邮箱修改密码", ((TextView) change.findViewById(R.id.tv_email_title)).getText().toString());
        change.findViewById(R.id.rel_email).performClick();
        Activity check = AppStart.startNext();
        type(check, R.id.et_not_have, "amu@example.com");
        // A code request for an email not linked to the account is refused by toast before any
        // code is sent.
        assertEquals("非关联邮箱不能修改密码", click(check, R.id.tv_code_not_have));
        setPassword(check, "fan@example.com", "star2026");

        assertFalse(logsIn("fan@example.com", "fan123456"));
        assertTrue(logsIn("fan@example.com", "star2026"));
    }

    @Test
    public void changePhoneAndEmailWithCodes() throws Exception {
        Activity center = personalCenter();
        // Pairs of old and new address, phone first and email second, matched by index with the
        // rows that open their editors.
        String[][] changes = {{"13800138000", "13900002222"}, {"fan@example.com", "star@example.com"}};
        int[] rows = {R.id.ll_phone, R.id.ll_email};
        for (int i = 0; i < 2; i++) {
            center.findViewById(rows[i]).performClick();
            Activity edit = AppStart.startNext();
            assertTrue(edit instanceof EditNumberActivity);
            // Confirming on EditNumberActivity opens a check of the current address, whose code is
            // sent to the old value.
            edit.findViewById(R.id.tv_edit_confirm).performClick();
            Activity old = AppStart.startNext();
            type(old, R.id.et_code, askCode(old, R.id.tv_code_already_have, changes[i][0]));
            click(old, R.id.btn_next);
            Activity bind = AppStart.startNext();
            String now = changes[i][1];
            type(bind, R.id.et_not_have, now);
            // The new address is bound only with a code sent to it.
            type(bind, R.id.et_code, askCode(bind, R.id.tv_code_not_have, now));
            assertEquals("绑定成功", click(bind, R.id.btn_next));
        }
        assertEquals("13900002222", UserDataManeger.getInstance().getUserInfo().getPhone());
        assertEquals("star@example.com", UserDataManeger.getInstance().getUserInfo().getEmail());
        // Both new addresses log in with the unchanged password, and the old phone number no
        // longer works.
        assertTrue(logsIn("13900002222", "fan123456"));
        assertTrue(logsIn("star@example.com", "fan123456"));
        assertFalse(logsIn("13800138000", "fan123456"));
    }

    @Test
    public void aSessionTheServerForgotLogsTheUserOut() throws Exception {
        Activity main = AppStart.signIn();
        AppStart.run(2000);
        // A new server with only the seed data replaces the old one and the app is pointed at it,
        // so it does not know the session token from the first server.
        AppStart.freshServer();
        main.findViewById(R.id.layout_tab4).performClick();
        // Opening the Mine tab sends a request with the old token; the rejection leads to a
        // started screen.
        waitFor(() -> peekStarted() != null);
        assertEquals(UnLoginActivity.class.getName(), peekStarted().getComponent().getClassName());
        assertFalse(MySharedpreferences.getBoolean("hasLogin"));
        // The logged-out user lands on UnLoginActivity with the session-expired toast.
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
