// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package hooks;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Named events of the SDK, passed to the hooks that are started. */
public class Hooks {
    public interface Hook {
        void on(String name, Object event);
    }

    private static final List<Hook> started = new ArrayList<>();

    public static Hook obtain() {
        return (name, event) -> Log.d("Hooks", name + ": " + event);
    }

    public static synchronized void start(Hook hook) {
        started.add(hook);
    }

    public static synchronized void dispatch(String name, Object event) {
        for (Hook hook : started) {
            hook.on(name, event);
        }
    }
}
