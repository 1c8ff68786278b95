/*
 * Holds one GDT reward video's state for the mediation: the SDK ad, its loader, the callback, the
 * reward to grant, and the price and level set through the setters.
 */
package app.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/** A GDT reward video, its loader, its reward and its mediation callback. */
public class GdtRewardAdapter {
    public Object callback;
    public RewardVideoAD rewardAd;
    public MediationAdLoaderBaseFunction adLoader;
    /**
     * Set when the adapter is made, so it is not null at first; the amount starts at 0 and the
     * name at null.
     */
    public RewardInfo rewardInfo = new RewardInfo();
    public double cpm;
    public String levelTag;

    public static class RewardInfo {
        public int rewardAmount;
        public String rewardName;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setLevelTag(String levelTag) {
        this.levelTag = levelTag;
    }
}
