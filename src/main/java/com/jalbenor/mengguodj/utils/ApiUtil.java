/*
 * Sends two encrypted JSON POST requests through one shared OkHttpClient: a device-config fetch
 * and an ad event report. Each call turns its payload into JSON with Gson, encrypts it with
 * CryptoUtil and wraps the result under the single key encryptData. The request is then enqueued
 * asynchronously, so results reach ConfigResponseHandler or ReportCallback on OkHttp's thread
 * after the method has returned. Both URLs pass through apiUrl, so a system property can redirect
 * the host. reportAdLog looks up the device's IPv4 address on its first call and keeps it in the
 * static localIp.
 */
package com.jalbenor.mengguodj.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;

import crypto.CryptoUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import ad.AdEcpmInfo;
import http.ReportCallback;
import net.ConfigResponseHandler;

public abstract class ApiUtil {
    private static final String URL_GET_CONFIG = "https://ads.adplatform.example/adDeviceInfo/getConfig";
    private static final String URL_REPORT_AD_LOG = "https://ads.adplatform.example/xuanshangLog/sbuLog";
    public static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
    /**
     * A single client is shared by both requests, so they use the same connection pool and
     * dispatcher.
     */
    public static final OkHttpClient httpClient = new OkHttpClient();

    /**
     * Stays null until the first reportAdLog call and is never recomputed after that, so later
     * network changes are not reflected in reports.
     */
    public static String localIp = null;

    /**
     * The scheme and host of both URLs, read at each call from the system property API_BASE_PROPERTY
     * (for example http://127.0.0.1:8080); unset, the given host is used.
     */
    public static final String API_BASE_PROPERTY = "mengguodj.api.base";

    static String apiUrl(String url) {
        String base = System.getProperty(API_BASE_PROPERTY);
        return base == null ? url : base + url.substring(url.indexOf('/', "https://".length()));
    }

    public static void fetchConfig(Context ctx, DeviceInfo deviceInfo, DeviceConfigCallback cb) {

        // The encrypted JSON of deviceInfo becomes the value of encryptData.
        String secretKey = CryptoUtil.encrypt(new Gson().toJson(deviceInfo));

        Map<String, String> req = new HashMap<>();
        req.put("encryptData", secretKey);
        String reqJson = new Gson().toJson(req);

        // Only the encrypted body is logged, never the plain device fields.
        Log.i("ApiUtil", "getConfig: " + reqJson);

        // Only this request carries the packageName header; the ad report request does not.
        Request request = new Request.Builder()
                .url(apiUrl(URL_GET_CONFIG))
                .addHeader("packageName", deviceInfo.appPackageName)
                .post(RequestBody.create(reqJson, jsonMediaType))
                .build();

        // Returns before any config exists; cb is reached only through ConfigResponseHandler once
        // the response arrives.
        httpClient.newCall(request).enqueue(new ConfigResponseHandler(1, ctx, cb));
    }

    public static void reportAdLog(
            Context ctx,
            AdEcpmInfo amsAdInfo,
            int isCheck,
            Date startTime, Date endTime,
            String errCode, String errMsg) {
        if (localIp == null) {
            NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            String netIp = "0.0.0.0";
            if (info != null && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    WifiInfo wifiInfo = ((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                    // WifiInfo packs the address with the first octet in the lowest byte. For
                    // example, 0x0A01A8C0 becomes 192.168.1.10.
                    int ipInt = wifiInfo.getIpAddress();
                    netIp = String.format("%d.%d.%d.%d",
                            (ipInt & 0xff),
                            (ipInt >> 8 & 0xff),
                            (ipInt >> 16 & 0xff),
                            (ipInt >> 24 & 0xff));
                } else {
                    try {
                        // On a non-WiFi network, takes the first IPv4 address of the first
                        // interface that is up and not loopback. The labeled break leaves both
                        // loops at once.
                        search:
                        for (Enumeration<NetworkInterface> netIfaces = NetworkInterface.getNetworkInterfaces();
                             netIfaces.hasMoreElements();
                        ) {
                            NetworkInterface netIface = netIfaces.nextElement();
                            if (!netIface.isUp()) {
                                continue;
                            }
                            if (netIface.isLoopback()) {
                                continue;
                            }
                            Enumeration<InetAddress> ipAddressList = netIface.getInetAddresses();
                            while (ipAddressList.hasMoreElements()) {
                                InetAddress addr = ipAddressList.nextElement();
                                // IPv6 addresses are skipped, so an interface that has only IPv6
                                // addresses yields nothing.
                                if (addr instanceof Inet4Address) {
                                    netIp = addr.getHostAddress();
                                    break search;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // 获取失败时保留默认 IP
                    }
                }
            }
            localIp = netIp;
        }

        MediationConfig config = MediationConfig.getInstance(ctx);
        // The device identifiers come from the MediationConfig context, not from ctx.
        DeviceInfo deviceInfo = new DeviceInfo(config.context);
        // 固定数据
        Map<String, Object> device = new HashMap<>();
        device.put("uuid", deviceInfo.uuid);
        device.put("androidId", deviceInfo.androidId);
        device.put("oaid", deviceInfo.oaid);
        // Manufacturer, brand and model are joined with hyphens.
        device.put("sysName", Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL);
        device.put("name", ctx.getPackageManager().getApplicationLabel(ctx.getApplicationInfo()).toString());
        device.put("wrap", ctx.getPackageName());
        device.put("myIp", localIp);
        // 广告数据
        if (amsAdInfo != null) {
            device.put("showId", amsAdInfo.getRequestId());
            device.put("channelId", amsAdInfo.getChannel());
            device.put("adType", amsAdInfo.getRitType());
            device.put("ecpm", amsAdInfo.getEcpm());
            device.put("networkName", amsAdInfo.getSdkName());
        }
        // 错误数据
        device.put("errcode", errCode);
        device.put("errmsg", errMsg);
        device.put("isCheck", isCheck);
        // A new formatter is created on each call and uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        device.put("adStartTime", startTime != null ? sdf.format(startTime) : null);
        device.put("adCloseTime", endTime != null ? sdf.format(endTime) : null);

        Map<String, String> req = new HashMap<>();
        req.put("encryptData", CryptoUtil.encrypt(new Gson().toJson(device)));

        Request request = new Request.Builder()
                .url(apiUrl(URL_REPORT_AD_LOG))
                .post(RequestBody.create(new Gson().toJson(req), jsonMediaType))
                .build();

        // The report is fire-and-forget; this method does not see its outcome.
        httpClient.newCall(request).enqueue(new ReportCallback(2));
    }
}
