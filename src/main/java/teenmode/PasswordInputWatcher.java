package teenmode;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.jalbenor.mengguodj.views.me.TeenModeActivity;

/**
 * Watches the four password boxes: a digit moves on to the next empty box; when all four hold one,
 * they are gathered in inputBuffer. With no saved password they become it; with one saved, the same
 * digits remove it and other digits clear the boxes.
 */
public final class PasswordInputWatcher implements TextWatcher {
    public final TeenModeActivity activity;

    public PasswordInputWatcher(TeenModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing a box also fires this. An empty edit returns at once, so the clearing below
        // does not move focus.
        if (s.length() == 0) {
            return;
        }
        // The first empty box takes focus and the check stops there. Digits are gathered only once
        // all four boxes are filled.
        EditText[] boxes = {activity.pwdInput1, activity.pwdInput2, activity.pwdInput3, activity.pwdInput4};
        for (EditText box : boxes) {
            if (box.length() == 0) {
                box.requestFocus();
                return;
            }
        }
        // The buffer is emptied first so earlier attempts do not add to it. For example, boxes
        // holding 1, 2, 3 and 4 give "1234".
        activity.inputBuffer.setLength(0);
        for (EditText box : boxes) {
            activity.inputBuffer.append(box.getText());
        }
        String input = activity.inputBuffer.toString();
        SharedPreferences sp = activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // With no saved password, any four digits become the new one.
        if (activity.savedPassword == null) {
            sp.edit().putString("teen_mode_pwd", input).apply();
            Toast.makeText(activity, "青少年模式已开启", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (activity.savedPassword.equals(input)) {
            // Entering the saved password removes it, which turns the mode off.
            sp.edit().remove("teen_mode_pwd").apply();
            Toast.makeText(activity, "青少年模式已关闭", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // A wrong code clears the buffer and all four boxes and returns focus to the first
            // box.
            activity.inputBuffer.setLength(0);
            for (EditText box : boxes) {
                box.setText("");
            }
            activity.pwdInput1.requestFocus();
            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
        }
    }
}
