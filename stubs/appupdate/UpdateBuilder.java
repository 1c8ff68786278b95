// Stand-in for the app-update library, which no registry here serves: only what the app calls.
package appupdate;

import android.app.Application;
import android.content.Context;

import java.util.List;

/** The settings of one update: the apk, its version and how the download is shown. */
public class UpdateBuilder {
    public Application application;
    public String activityClassName;
    public String apkUrl;
    public String apkName;
    public int apkVersionCode;
    public String apkVersionName;
    public String downloadPath;
    public int smallIcon;
    public String apkDescription;
    public String apkSize;
    public String apkHash;
    public List<Object> listeners;
    public boolean showNotification;
    public boolean autoInstall;
    public boolean showToast;
    public int notificationId;
    public int dialogImage;
    public int dialogButtonColor;
    public int dialogButtonTextColor;
    public int dialogProgressColor;

    public Context getContext() {
        return application;
    }
}
