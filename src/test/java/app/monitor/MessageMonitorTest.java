/*
 * Robolectric test of the main-looper message monitor started by AdCallbackRouter.getInstance. It
 * feeds the looper's dispatching and finished lines to CommonUtils.printer while ShadowSystemClock
 * moves time exactly. It then reads the in-flight state from buildSessionJson and the recorded
 * slow messages from buildEntriesJson.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import com.ralnevan.insight.g_2;

import common.CommonUtils;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The main looper's message monitor, as the crash SDK starts it with its switch on. */
@RunWith(RobolectricTestRunner.class)
public class MessageMonitorTest {
    /** Prints the two lines the main looper prints around a message that takes the given time. */
    private static void message(String name, long millis) {
        // These lines copy the Looper log format: a dispatching line, the simulated run time, then
        // a finished line for the same handler.
        CommonUtils.printer.println(">>>>> Dispatching to Handler (android.os.Handler) {1} " + name + ": 0");
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        CommonUtils.printer.println("<<<<< Finished to Handler (android.os.Handler) {1} " + name);
    }

    @Test
    public void slowMessagesAreRecordedAndTheCurrentOneIsNamed() throws Exception {
        g_2.t = true;
        AdCallbackRouter.getInstance(RuntimeEnvironment.getApplication());

        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        // A finished line with no open dispatch, as for a message begun before the monitor
        // started, must neither open nor close an entry.
        CommonUtils.printer.println("<<<<< Finished to Handler (android.os.Handler) {1} begun before the monitor");
        String slow = ">>>>> Dispatching to Handler (android.os.Handler) {1} slow: 0";
        CommonUtils.printer.println(slow);
        // While a dispatch is open, the session reports state 1 and uses the dispatching line as
        // its message.
        JSONObject session = AdCallbackRouter.buildSessionJson(SystemClock.uptimeMillis());
        assertEquals(slow, session.getString("message"));
        assertEquals(1, session.getInt("state"));
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        CommonUtils.printer.println("<<<<< Finished to Handler (android.os.Handler) {1} slow");
        // The 20 ms message is not recorded, unlike the 400 ms one before it.
        message("quick", 20);

        JSONArray entries = AdCallbackRouter.buildEntriesJson();
        assertEquals(1, entries.length());
        assertEquals(slow, entries.getJSONObject(0).getString("message"));
        // wallTime is the shadow-clock time between the dispatching and finished lines, here 400
        // ms.
        assertEquals(400, entries.getJSONObject(0).getLong("wallTime"));
        // The state falls back to 0 once no message is in flight.
        assertEquals(0, AdCallbackRouter.buildSessionJson(SystemClock.uptimeMillis()).getInt("state"));

        // These 100 messages of 300 ms make 101 slow entries in all. The list keeps 100 and drops
        // the oldest, so "slow 0" comes first.
        for (int i = 0; i < 100; i++) {
            message("slow " + i, 300);
        }
        entries = AdCallbackRouter.buildEntriesJson();
        assertEquals(100, entries.length());
        assertEquals(">>>>> Dispatching to Handler (android.os.Handler) {1} slow 0: 0", entries.getJSONObject(0).getString("message"));
    }
}
