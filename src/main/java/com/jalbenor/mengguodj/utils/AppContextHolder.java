package com.jalbenor.mengguodj.utils;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class AppContextHolder {
    public static AppContextHolder instance;
    public WeakReference<Context> activityRef;

    /**
     * Double-checked lazy init; the instance field is not volatile, so another thread may see it
     * before construction completes.
     */
    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null regardless of activityRef, so callers must not rely on a context from here.
     */
    public Context getContext() {
        return null;
    }
}
