// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: only what the app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;
import java.util.Map;

/** One loaded native ad; the SDK hands it to the app through NativeADUnifiedListener.onADLoaded. */
public interface NativeUnifiedADData {
    int getECPM();

    void setBidECPM(int price);

    String getCTAText();

    void bindCTAViews(List<View> views);

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews, List<View> creativeViews);

    void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener);

    void setNativeAdEventListener(NativeADEventListener listener);

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);

    boolean isValid();

    void resume();

    void pauseVideo();

    void pauseAppDownload();

    void resumeAppDownload();

    void negativeFeedback();

    int getVideoDuration();

    int getAppStatus();

    Map<String, Object> getExtraInfo();
}
