// Stand-in for DslTabLayout, which no registry here serves: a plain horizontal view group.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {
    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
