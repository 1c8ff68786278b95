// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package applog;

import android.util.Log;

public class AppLogInstance {
    public Logger logger = new Logger();
    public Object monitor;

    /** Logs to logcat; "{}" in a message takes the next argument. */
    public static class Logger {
        public void info(int category, Throwable error, String message, Object... args) {
            for (Object arg : args) {
                message = message.replaceFirst("\\{\\}", String.valueOf(arg));
            }
            Log.i("AppLog-" + category, message, error);
        }

        public void warn(int category, Throwable error, String message) {
            Log.w("AppLog-" + category, message, error);
        }

        public void notice(int category, Throwable error, String message) {
            Log.i("AppLog-" + category, message, error);
        }

        public void error(int category, Throwable error, String message) {
            Log.e("AppLog-" + category, message, error);
        }
    }
}
