package screen;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * Window settings of the player screens: the screen stays on, and the status bar is a dark bar
 * with light icons over the video.
 */
public final class ScreenUtils {
    public static void setupWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void setupStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.BLACK);
        View decor = activity.getWindow().getDecorView();
        // Clearing only the light-status-bar flag gives light icons on the black bar and keeps
        // every other visibility flag.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
