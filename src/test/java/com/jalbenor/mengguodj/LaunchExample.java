/*
 * Runs the app's launch twice under Robolectric against a local AppServer, printing the visible
 * texts of each screen and saving it as a PNG. The first launch shows the terms dialog, clicks
 * agree, captures the splash screen and the activity it starts, then waits for the device config
 * to be stored. The second launch, which finds that consent and config already stored, captures
 * the splash ad, advances the main looper past it, captures the next activity and waits for the
 * server to receive ad reports. The API base property is set before any activity is built and is
 * cleared in finally, together with stopping the server.
 */
package com.jalbenor.mengguodj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalbenor.mengguodj.utils.ApiUtil;
import com.jalbenor.mengguodj.utils.MediationConfig;
import com.jalbenor.mengguodj.views.splash.SplashActivity;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

/**
 * The app's start, with Robolectric as its host and the stand-in server on 127.0.0.1: a first
 * launch with the terms dialog, then a second launch with the splash ad. Prints what each screen
 * shows and saves it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {
    @Test
    public void start() throws Exception {
        AppServer server = new AppServer(0, Paths.get("stubs/server/device-config.json"));
        // The base URL must be set before the first activity is built, so that every request the
        // app makes during the run goes to this server.
        System.setProperty(ApiUtil.API_BASE_PROPERTY, server.baseUrl());
        try {
            SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
            DialogFragment terms = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("TermServiceDialogFragment");
            show("1-terms", terms.requireDialog().getWindow().getDecorView());
            terms.requireDialog().findViewById(R.id.agree).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            show("2-splash-after-consent", first.getWindow().getDecorView());
            showNext(first, "3-main");
            // The config arrives asynchronously, so this polls at most 50 times at 100 ms, about 5
            // s; if it never arrives, the print below throws NullPointerException on the null
            // config.
            for (int i = 0; i < 50 && MediationConfig.getInstance(first).getDeviceConfig() == null; i++) {
                Thread.sleep(100);
            }
            System.out.println("stored config splash: " + MediationConfig.getInstance(first).getDeviceConfig().splash);

            // This second launch reuses the consent and config that the first launch stored during
            // the same test, which is why no terms dialog is handled here.
            SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            show("4-splash-ad", second.getWindow().getDecorView());
            // Advances the main looper's clock by 4 seconds, so that the splash ad's timed steps
            // due within that time run and the next activity gets started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            showNext(second, "5-main");
            // Waits up to about 5 s for the first report, but does not fail if none comes; the
            // count printed may then be 0.
            for (int i = 0; i < 50 && server.reports.isEmpty(); i++) {
                Thread.sleep(100);
            }
            System.out.println("ad reports kept by the server: " + server.reports.size());
        } finally {
            server.stop();
            System.clearProperty(ApiUtil.API_BASE_PROPERTY);
        }
    }

    /**
     * Pops the intent that `from` last started, then builds and sets up that activity class with
     * the same intent so that its extras reach it; if nothing was started, `next` is null and this
     * throws.
     */
    private static void showNext(Activity from, String name) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        System.out.println(name + " started: " + next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        show(name, main.getWindow().getDecorView());
    }

    /**
     * Prints the visible texts, then lays the tree out at exactly 1080 px wide and at most 1920 px
     * high and draws it into target/screens/<name>.png.
     */
    private static void show(String name, View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + ":" + texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Math.max(1, …) keeps a zero-sized layout from failing, because Bitmap.createBitmap
        // rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs is harmless when the folder already exists; PNG is lossless, so the quality
        // argument 100 has no effect.
        new java.io.File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth first in child order, appending " [text]" for each shown TextView with
     * non-empty text, including subclasses such as Button and EditText.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.isShown()) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
