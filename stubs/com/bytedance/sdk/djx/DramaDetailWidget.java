// Stand-in for the drama SDK (com.bytedance.sdk.djx), which no registry serves: only what the app calls.
package com.bytedance.sdk.djx;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

/** The player placeholder: its fragment shows the drama's title and the current episode. */
public class DramaDetailWidget implements IDJXWidget {
    public final DJXWidgetDramaDetailParams params;
    public int episode = 1;
    public boolean destroyed;
    private final PlayerFragment fragment = new PlayerFragment();

    public DramaDetailWidget(DJXWidgetDramaDetailParams params) {
        this.params = params;
        fragment.widget = this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        episode = index;
        fragment.show();
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public static class PlayerFragment extends Fragment {
        DramaDetailWidget widget;
        TextView text;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.WHITE);
            show();
            return text;
        }

        void show() {
            if (text != null && widget != null) {
                text.setText(widget.params.drama.title + "\n第" + widget.episode + "集");
            }
        }
    }
}
