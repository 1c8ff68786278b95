package app.gdt.nativead;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Where the adapters hand SDK calls: execute and submit use a background pool, run uses the main
 * thread (at once when already on it).
 */
public final class AdThreadPool {
    /**
     * A cached pool starts a thread when none is idle, so tasks do not queue behind each other.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static Future submit(Callable task) {
        return POOL.submit(task);
    }

    public static void run(Runnable task) {
        // On the main thread the task runs inline, before run returns. From any other thread it
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
