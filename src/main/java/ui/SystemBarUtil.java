/*
 * Gives an activity white system bars with dark icons, using the bar_light colour. The two methods
 * are independent and can be called in either order.
 */
package ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.jalbenor.mengguodj.R;

/**
 * The system bars of the app's light screens: white bars with dark icons.
 */
public final class SystemBarUtil {
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(activity.getColor(R.color.bar_light));
        View decor = window.getDecorView();
        // OR-ing keeps the flags already set on the decor view and only adds the light-status-bar
        // bit, which makes the icons dark.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setNavigationBar(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(activity.getColor(R.color.bar_light));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
