/*
 * Screen for turning teenager mode on or off with a four-box password. onCreate attaches one
 * shared PasswordInputWatcher to all four inputs. The watcher receives the activity itself, so it
 * can reach inputBuffer, savedPassword and the inputs. The stored password is read from the
 * app_settings preferences under teen_mode_pwd, and its presence alone marks the mode as on.
 */
package com.jalbenor.mengguodj.views.me;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbenor.mengguodj.R;

import teenmode.PasswordInputWatcher;

import ui.SystemBarUtil;

public class TeenModeActivity extends AppCompatActivity {
    public final StringBuilder inputBuffer = new StringBuilder();
    /**
     * Starts as an empty string, but onCreate replaces it with null when nothing is stored. After
     * onCreate, null therefore means no password has been set.
     */
    public String savedPassword = "";
    public EditText pwdInput1, pwdInput2, pwdInput3, pwdInput4;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 直接 XML 布局
        setContentView(R.layout.activity_teen_mode);
        SystemBarUtil.setStatusBar(this);
        SystemBarUtil.setNavigationBar(this);
        // 对应你的布局 ID
        pwdInput1 = findViewById(R.id.et_pwd1);
        pwdInput2 = findViewById(R.id.et_pwd2);
        pwdInput3 = findViewById(R.id.et_pwd3);
        pwdInput4 = findViewById(R.id.et_pwd4);
        PasswordInputWatcher watcher = new PasswordInputWatcher(this);
        pwdInput1.addTextChangedListener(watcher);
        pwdInput2.addTextChangedListener(watcher);
        pwdInput3.addTextChangedListener(watcher);
        pwdInput4.addTextChangedListener(watcher);
        // 判断是否已开启，更新提示语
        SharedPreferences sp = getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        savedPassword = sp.getString("teen_mode_pwd", null);
        // The description text is changed only when a password exists; otherwise the layout's own
        // text stays.
        if (savedPassword != null) {
            TextView tvDesc = findViewById(R.id.tv_desc);
            tvDesc.setText("已开启青少年模式，输入密码关闭。");
        }
    }
}
