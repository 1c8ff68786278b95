/*
 * Base class for the app's activities. onCreate inflates the view binding for the subclass's class
 * and makes its root the content view. The lifecycle methods keep AppContextHolder's weak activity
 * reference pointing at the activity most recently created or resumed. onPostCreate runs two
 * subclass hooks after onCreate has finished: onPreReady, then onReady.
 */
package com.jalbenor.mengguodj.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import task.DelayedTask;

import ui.ViewBindingUtils;

import com.jalbenor.mengguodj.utils.AppContextHolder;
import com.jalbenor.mengguodj.views.main.MainActivity;
import com.jalbenor.mengguodj.views.splash.SplashActivity;

import java.lang.ref.WeakReference;

public class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    public void onReady() {
    }

    public void onPreReady() {
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public final void navigateToMain() {
        startActivity(MainActivity.class);
        // Because of the cast, this method may only be called on a SplashActivity; any other
        // subclass throws ClassCastException. The task runs 200 ms after MainActivity is started.
        new Handler().postDelayed(new DelayedTask(24, (SplashActivity) this), 200);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContextHolder.getInstance().activityRef = new WeakReference<>(this);
        // This must run before setContentView and before any subclass touches binding, so
        // subclasses call super.onCreate first.
        binding = (VB) ViewBindingUtils.inflate(getLayoutInflater(), getClass());
        setContentView(binding.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WeakReference<Context> ref = AppContextHolder.getInstance().activityRef;
        if ((ref != null ? ref.get() : null) == this) {
            AppContextHolder.getInstance();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppContextHolder.getInstance();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPreReady();
        onReady();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppContextHolder.getInstance().activityRef = new WeakReference<>(this);
    }
}
