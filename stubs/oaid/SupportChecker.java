// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package oaid;

import android.content.Context;

public interface SupportChecker {
    Boolean check(Context context);
}
