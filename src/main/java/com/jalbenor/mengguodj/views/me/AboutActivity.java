/*
 * A static about screen; its only code styles the status and navigation bars in BaseActivity's
 * onPreReady hook.
 */
package com.jalbenor.mengguodj.views.me;

import com.jalbenor.mengguodj.base.BaseActivity;
import com.jalbenor.mengguodj.databinding.ActivityAboutBinding;

import ui.SystemBarUtil;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    @Override
    public final void onPreReady() {
        SystemBarUtil.setStatusBar(this);
        SystemBarUtil.setNavigationBar(this);
    }
}
