/*
 * The main screen; before it is ready, it styles the status and navigation bars through
 * SystemBarUtil.
 */
package com.jalbenor.mengguodj.views.main;

import com.jalbenor.mengguodj.base.BaseActivity;
import com.jalbenor.mengguodj.databinding.ActivityMainBinding;

import ui.SystemBarUtil;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    @Override
    public final void onPreReady() {
        SystemBarUtil.setStatusBar(this);
        SystemBarUtil.setNavigationBar(this);
    }
}
