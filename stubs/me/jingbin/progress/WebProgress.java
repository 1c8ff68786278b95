// Stand-in for WebProgress, which no registry here serves: a plain view.
package me.jingbin.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebProgress extends FrameLayout {
    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
