/*
 * Robolectric tests that pass AdCallbackRouter.onResponse a built 200 answer whose "data" field
 * holds update info encrypted with CryptoUtil. A newer version code opens the update dialog, and
 * the installed code logs the up-to-date message. An apk name without ".apk" is refused even when
 * the version is newer.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.azhon.appupdate.view.UpdateDialogActivity;
import com.jalbenor.mengguodj.views.main.MainActivity;

import crypto.CryptoUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** AdCallbackRouter.onResponse on the server's update answer, with the main screen as its target. */
@RunWith(RobolectricTestRunner.class)
public class UpdateResponseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void respond(int versionCode, String apkName) {
        // Each call builds a fresh MainActivity as the router's target.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version name follows from the code, so 1 gives "1.0.1". apkName goes in raw so a
        // test can change its extension.
        String info = "{\"apkUrl\":\"http://127.0.0.1/app.apk\",\"apkName\":\"" + apkName + "\",\"apkVersionCode\":" + versionCode
                + ",\"apkVersionName\":\"1.0." + versionCode + "\",\"apkSize\":\"20MB\",\"apkDescription\":\"新版本\"}";
        Request request = new Request.Builder().url("http://127.0.0.1/update").build();
        // The update info travels in the same envelope the config answer uses: JSON with one
        // "data" field carrying the encrypted text.
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create("{\"data\":\"" + CryptoUtil.encrypt(info) + "\"}", MediaType.get("application/json")))
                .build();
        // onResponse is called directly with a call that never runs, so no request leaves the
        // test.
        new AdCallbackRouter(1, main).onResponse(new OkHttpClient().newCall(request), response);
    }

    private static String lastLog() {
        // Returns the first message logged under the download manager's tag, which these tests
        // check as the outcome.
        return ShadowLog.getLogsForTag("AppUpdate.DownloadManager").get(0).msg;
    }

    @Test
    public void newerVersionOpensTheUpdateDialog() {
        // The test takes 0 as the installed version code, so 1 counts as newer.
        int installed = 0;
        respond(installed + 1, "mengguo.apk");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateDialogActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void installedVersionLogsLatest() {
        respond(0, "mengguo.apk");
        assertNull(shadowOf(app).getNextStartedActivity());
        // With the same version code, no activity starts and the download manager logs the
        // up-to-date message.
        assertEquals("当前已是最新版本", lastLog());
    }

    @Test
    public void apkNameNotEndingInApkIsRefused() {
        respond(5, "mengguo.zip");
        assertNull(shadowOf(app).getNextStartedActivity());
        // The refusal depends on the name alone: version 5 is newer, yet nothing starts.
        assertEquals("apkName must endsWith .apk!", lastLog());
    }
}
