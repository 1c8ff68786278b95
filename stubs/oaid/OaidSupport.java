// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package oaid;

import android.content.Context;

import applog.OaidResult;

/** One device maker's OAID provider. */
public interface OaidSupport {
    OaidResult getOaid(Context context);

    boolean isSupported(Context context);
}
