/*
 * Public fields with no defaults, so any of them may be null. SplashActivity reads splash as ad
 * IDs joined by hyphens.
 */
package com.jalbenor.mengguodj.utils;

public class DeviceConfigVo {
    public String splash;
    public String nativeAd;
    public String interstitial;
    public String banner;
    public String reward;
    public String appId;
    public String appKey;
    public String icp_number;
    public String open_weixin_appid;
    public Boolean isPopup;
    public Integer intervalTime;
    public String popupTip;
}
