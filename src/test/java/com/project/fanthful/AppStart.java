package com.project.fanthful;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.project.fanthful.login.LoginActivity;
import com.project.fanthful.splash.ActivityLogo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import storeserver.StoreServer;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine: Robolectric is the device. It starts the stand-in server in
 * this JVM, points the app at it, launches ActivityLogo twice as the launcher would (the first
 * start of a new install shows the welcome page, a later start the main screen), writes a PNG of
 * the main screen to target/start.png and prints the texts that it shows.
 *
 * mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static StoreServer server;

    /** Starts a stand-in server with the seed data (stopping the one before) and points the app at it. */
    public static StoreServer freshServer() throws java.io.IOException {
        if (server != null) {
            server.stop();
        }
        server = StoreServer.start(0);
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, server.getUrl());
        return server;
    }

    /** Runs the main looper for the given time, letting replies from the server arrive. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Does what the system does for an activity that the app starts: creates and shows it. */
    public static Activity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> type;
        try {
            type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Launches the app from the launcher and returns the screen that its splash leads on to. */
    public static Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), ActivityLogo.class.getName());
        Robolectric.buildActivity(ActivityLogo.class, intent).setup();
        run(2000);
        Activity next = startNext();
        run(3000);
        return next;
    }

    /** Logs the seeded user in through LoginActivity, as a user would, and returns the screen it leads to. */
    public static Activity signIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.name_et)).setText("fanthful");
        ((EditText) login.findViewById(R.id.pwd_et)).setText("fan123456");
        login.findViewById(R.id.bt_login).performClick();
        run(1000);
        return startNext();
    }

    /** The texts that a view tree shows. */
    public static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        freshServer();
        Activity first = launch();
        System.out.println("first start: " + first.getClass().getSimpleName());
        first.finish();

        Activity main = launch();
        System.out.println("later start: " + main.getClass().getSimpleName());
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder shown = new StringBuilder();
        texts(root, shown);
        System.out.println("target/start.png written; the screen shows:\n" + shown);
    }
}
