/*
 * Launches SplashActivity under Robolectric with a MockWebServer set as the app's API base. It
 * checks the terms dialog, the consent and UUID stored in the "mediation_config" preferences, the
 * encrypted config fetch, the splash ad with its report, the spacing between ads and the reading
 * of the OAID. The dispatcher answers the config path with configAnswer and every other path with
 * code 200. sent() collects recorded requests into a map by path and decrypts their encryptData
 * field with CryptoUtil. Each test seeds the preferences first, which decides the path a launch
 * takes.
 */
package com.jalbenor.mengguodj.views.splash;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalbenor.mengguodj.R;
import com.jalbenor.mengguodj.utils.ApiUtil;
import com.jalbenor.mengguodj.utils.DeviceInfo;
import com.jalbenor.mengguodj.utils.MediationConfig;
import com.jalbenor.mengguodj.views.main.MainActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import ad.SplashAd;
import crypto.CryptoUtil;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start from SplashActivity, with MockWebServer as the app's server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String GET_CONFIG = "/adDeviceInfo/getConfig";
    private final MockWebServer server = new MockWebServer();
    /**
     * One request per path: a later request to the same path replaces the earlier one, so tests
     * clear this map before launching again.
     */
    private final Map<String, RecordedRequest> requests = new HashMap<>();
    /**
     * The default is a failed fetch, so tests that set no answer check that a bad answer leaves
     * the stored config as it was.
     */
    private MockResponse configAnswer = new MockResponse().setResponseCode(500);
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Static fields outlive a test, so without this reset the cached MediationConfig from an
        // earlier test would carry its state into this one.
        MediationConfig.instance = null;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The dispatcher runs on the server's thread and reads configAnswer per request,
                // so a test may change it just before launching.
                return request.getPath().equals(GET_CONFIG) ? configAnswer : new MockResponse().setBody("{\"code\":200}");
            }
        });
        server.start();
        System.setProperty(ApiUtil.API_BASE_PROPERTY, "http://127.0.0.1:" + server.getPort());
        // This is the file the app writes, holding TERMS_SERVICE, device_config, key_uuid,
        // key_oaid and last_ad_show_time, so tests both seed and read the app's state here.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mediation_config", 0);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ApiUtil.API_BASE_PROPERTY);
        server.shutdown();
    }

    private static MockResponse answer(String config) {
        // Wraps the encrypted config in the data field of a code-200 body, the shape the app
        // decrypts; for example, answer("{\"appId\":\"5001\"}") gives {"code":200,"data":"<cipher
        // text>"}.
        return new MockResponse().setBody("{\"code\":200,\"data\":\"" + CryptoUtil.encrypt(config) + "\"}");
    }

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs every task posted to the main looper so far, such as the dialog setup or the ad's
        // posted load steps, without advancing the clock.
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start gives null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The decrypted body of the request to path, waiting for it. */
    private JSONObject sent(String path) throws Exception {
        // Takes requests in arrival order, waiting up to 5 s for each, and stores them by path
        // until the wanted one is seen; requests to other paths stay in the map for later calls,
        // and a timeout fails the test.
        while (!requests.containsKey(path)) {
            RecordedRequest request = server.takeRequest(5, SECONDS);
            assertNotNull("no request to " + path, request);
            requests.put(request.getPath(), request);
        }
        // readUtf8 consumes the request's body buffer, so calling sent twice for the same stored
        // request reads an empty body and the JSON parse fails.
        String body = requests.get(path).getBody().readUtf8();
        return new JSONObject(CryptoUtil.decrypt(new JSONObject(body).getString("encryptData")));
    }

    private String storedConfigAfterAnswer() throws Exception {
        sent(GET_CONFIG);
        // The server sees the request before the app has handled the answer, so this waits 500 ms
        // for the app to store or reject it.
        Thread.sleep(500);
        return prefs.getString("device_config", null);
    }

    private DialogFragment termsDialog(SplashActivity splash) {
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("TermServiceDialogFragment");
    }

    @Test
    public void firstLaunchAgreeStoresConsentShowsUuidFetchesConfigAndOpensMain() throws Exception {
        configAnswer = answer("{\"appId\":\"5001\",\"intervalTime\":0}");
        SplashActivity splash = launch();
        // Until consent is given, no activity is started.
        assertNull(next(splash));
        termsDialog(splash).requireDialog().findViewById(R.id.agree).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(prefs.getBoolean("TERMS_SERVICE", false));
        String uuid = prefs.getString("key_uuid", null);
        assertEquals("UUID：" + uuid, ((TextView) splash.findViewById(R.id.uuid_text)).getText().toString());
        // MainActivity is started as soon as the agree click is handled, but the splash screen
        // finishes only after 200 ms more of looper time.
        assertEquals(MainActivity.class.getName(), next(splash));
        assertFalse(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());

        assertEquals(uuid, sent(GET_CONFIG).getString("uuid"));
        assertEquals("com.jalbenor.mengguodj", requests.get(GET_CONFIG).getHeader("packageName"));
        // Polls at most 100 times at 50 ms, about 5 s, until the decrypted config has been
        // written.
        for (int i = 0; i < 100 && !prefs.contains("device_config"); i++) {
            Thread.sleep(50);
        }
        assertEquals("5001", MediationConfig.getInstance(splash).getDeviceConfig().appId);
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = launch();
        // Disagreeing finishes the splash screen without storing consent or starting any activity.
        termsDialog(splash).requireDialog().findViewById(R.id.disagree).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(prefs.getBoolean("TERMS_SERVICE", false));
        assertNull(next(splash));
    }

    @Test
    public void consentedLaunchWithoutSplashIdGoesStraightToMainAndKeepsConfigOnBadAnswers() throws Exception {
        // commit writes synchronously, so the launch below already sees consent and a config with
        // no splash id.
        prefs.edit().putBoolean("TERMS_SERVICE", true).putString("device_config", "{\"appId\":\"old\"}").commit();
        SplashActivity splash = launch();
        assertNull(termsDialog(splash));
        assertEquals(MainActivity.class.getName(), next(splash));
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.splash_content)).getChildCount());
        // The default 500 answer leaves the stored config unchanged.
        assertEquals("{\"appId\":\"old\"}", storedConfigAfterAnswer());

        // Without clearing, sent() would find the first launch's config request, whose body has
        // already been read, instead of waiting for the new one.
        requests.clear();
        // A data field that does not decrypt also leaves the stored config unchanged.
        configAnswer = new MockResponse().setBody("{\"code\":200,\"data\":\"not the cipher\"}");
        launch();
        assertEquals("{\"appId\":\"old\"}", storedConfigAfterAnswer());
    }

    @Test
    public void storedSplashIdShowsTheAdThenReportsItAndOpensMain() throws Exception {
        prefs.edit().putBoolean("TERMS_SERVICE", true).putString("device_config", "{\"splash\":\"102345-102346\"}").commit();
        // With a splash id stored, launching puts one ad view into splash_content and holds
        // MainActivity back.
        SplashActivity splash = launch();
        FrameLayout content = splash.findViewById(R.id.splash_content);
        assertEquals(1, content.getChildCount());
        assertNull(next(splash));

        // Advancing by SplashAd.SHOW_MS runs the ad's timed close, which removes the view, starts
        // MainActivity and sends the report.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashAd.SHOW_MS));
        assertEquals(0, content.getChildCount());
        assertEquals(MainActivity.class.getName(), next(splash));
        JSONObject report = sent("/xuanshangLog/sbuLog");
        assertEquals(prefs.getString("key_uuid", null), report.getString("uuid"));
        // A shown ad is reported with isCheck 1, a showId and its start and close times, and
        // without an errcode.
        assertEquals(1, report.getInt("isCheck"));
        assertEquals("splash", report.getString("adType"));
        assertTrue(report.has("showId") && report.has("adStartTime") && report.has("adCloseTime"));
        assertFalse(report.has("errcode"));
    }

    @Test
    public void failedSplashAdReportsItsErrorAndOpensMain() throws Exception {
        prefs.edit().putBoolean("TERMS_SERVICE", true).putString("device_config", "{\"splash\":\"abc\"}").commit();
        // The slot id "abc" makes the ad fail, so MainActivity is already started once launch()
        // has idled the looper.
        SplashActivity splash = launch();
        assertEquals(MainActivity.class.getName(), next(splash));
        JSONObject report = sent("/xuanshangLog/sbuLog");
        assertEquals(String.valueOf(SplashAd.ERROR_INVALID_SLOT), report.getString("errcode"));
        assertEquals("invalid slot id: abc", report.getString("errmsg"));
        // A failed ad is reported with the error code and message, isCheck 0 and no showId.
        assertEquals(0, report.getInt("isCheck"));
        assertFalse(report.has("showId"));
    }

    @Test
    public void intervalTimeSpacesTheAds() {
        // The last ad was shown 60 000 ms ago; the test shows that an intervalTime of 3600 counts
        // as longer than that, so this launch shows no ad and goes straight to MainActivity.
        prefs.edit().putBoolean("TERMS_SERVICE", true).putString("device_config", "{\"splash\":\"102345\",\"intervalTime\":3600}")
                .putLong("last_ad_show_time", System.currentTimeMillis() - 60_000).commit();
        SplashActivity splash = launch();
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.splash_content)).getChildCount());
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void oaidFromTheDeviceProviderIsStoredAndSent() throws Exception {
        // Registers OaidProvider under the content authority that the app queries for the device's
        // OAID.
        Robolectric.setupContentProvider(OaidProvider.class, "com.meizu.flyme.openidsdk");
        prefs.edit().putBoolean("TERMS_SERVICE", true).commit();
        launch();
        assertEquals("oaid-1234", prefs.getString("key_oaid", null));
        assertEquals("oaid-1234", new DeviceInfo(RuntimeEnvironment.getApplication()).oaid);
        // The same OAID is stored in the preferences, read back by DeviceInfo and sent in the
        // config request.
        assertEquals("oaid-1234", sent(GET_CONFIG).getString("oaid"));
    }

    /** The device's OAID provider (the host's part). */
    public static class OaidProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the URI, projection and selection, and returns one row with a single "value"
            // column holding a fixed id.
            MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
            cursor.addRow(new Object[]{"oaid-1234"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // The remaining methods do nothing; only query is used by the app.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
