/*
 * Drives TeenModeActivity by typing digits into its four password boxes and checks the password
 * kept in the "app_settings" preferences. The first full entry sets the password and closes the
 * screen. On a later open, a wrong entry clears the boxes and shows a toast, and the right entry
 * removes the password. A further test checks that AboutActivity colors its status and navigation
 * bars with bar_light.
 */
package com.jalbenor.mengguodj.views.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbenor.mengguodj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Teen mode's password and the About screen. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {
    /**
     * These are the same preferences TeenModeActivity writes. Robolectric gives each test a fresh
     * application, so each test starts with no stored password.
     */
    private final SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0);

    /**
     * Sets one digit per box, starting with the first; shorter input leaves the later boxes as
     * they are, and more than four digits throws ArrayIndexOutOfBoundsException. Each setText
     * fires the activity's text listeners.
     */
    private static void type(TeenModeActivity activity, String digits) {
        EditText[] boxes = {activity.pwdInput1, activity.pwdInput2, activity.pwdInput3, activity.pwdInput4};
        for (int i = 0; i < digits.length(); i++) {
            boxes[i].setText(digits.substring(i, i + 1));
        }
    }

    @Test
    public void teenModePasswordIsSetThenCheckedThenRemoved() {
        TeenModeActivity first = Robolectric.buildActivity(TeenModeActivity.class).setup().get();
        type(first, "123");
        // After three digits, focus has moved on to the fourth box and the screen is still open.
        assertTrue(first.pwdInput4.hasFocus());
        assertFalse(first.isFinishing());
        // Retyping the same first three digits and then adding the fourth leaves the buffer at
        // exactly "1234"; that full entry is saved under teen_mode_pwd and the screen finishes.
        type(first, "1234");
        assertEquals("1234", first.inputBuffer.toString());
        assertEquals("1234", settings.getString("teen_mode_pwd", null));
        assertTrue(first.isFinishing());

        TeenModeActivity second = Robolectric.buildActivity(TeenModeActivity.class).setup().get();
        // With a password stored, the screen opens in unlock mode with this description.
        assertEquals("已开启青少年模式，输入密码关闭。", ((TextView) second.findViewById(R.id.tv_desc)).getText().toString());
        type(second, "1235");
        // A wrong code empties the boxes, shows the "密码错误" toast, keeps the stored password and
        // leaves the screen open.
        assertEquals("", second.pwdInput1.getText().toString() + second.pwdInput4.getText());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", settings.getString("teen_mode_pwd", null));
        assertFalse(second.isFinishing());
        // The matching code deletes the key entirely rather than storing an empty value.
        type(second, "1234");
        assertNull(settings.getString("teen_mode_pwd", null));
        assertTrue(second.isFinishing());
    }

    @Test
    public void emptiedBoxChangesNothing() {
        TeenModeActivity activity = Robolectric.buildActivity(TeenModeActivity.class).setup().get();
        type(activity, "12");
        // Clearing the second box after two digits empties the whole buffer, not just one digit,
        // and nothing is saved.
        activity.pwdInput2.setText("");
        assertEquals(0, activity.inputBuffer.length());
        assertFalse(activity.isFinishing());
        assertNull(settings.getString("teen_mode_pwd", null));
    }

    @Test
    public void aboutOpensWithItsBars() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(about.findViewById(R.id.main).isShown());
        assertEquals(about.getColor(R.color.bar_light), about.getWindow().getStatusBarColor());
        assertEquals(about.getColor(R.color.bar_light), about.getWindow().getNavigationBarColor());
    }
}
