package task;

import com.jalbenor.mengguodj.views.splash.SplashActivity;

/**
 * Finishes the splash once the main screen has started.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public DelayedTask(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // kind is not checked, so every instance finishes the splash activity.
        activity.finish();
    }
}
