/*
 * Robolectric tests that drive GdtNativeAd through its numeric call(id, values, class) entry
 * point, as the mediation SDK does. FakeAd records every action the wrapper sends to the GDT ad,
 * and the events list gathers what reaches the mediation side. The tests cover direct answers and
 * forwarded actions, the pool path under useMainThread, view binding, listener events, and the
 * interstitial and callable helpers.
 */
package app.gdt.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** GdtNativeAd as the mediation SDK calls it, with a GDT ad that the test hands in (the host's part). */
@RunWith(RobolectricTestRunner.class)
public class GdtNativeAdTest {
    /**
     * Every event sparse array that the wrapper passes to either sink built in setUp lands here,
     * in arrival order.
     */
    private final List<SparseArray<Object>> events = new ArrayList<>();
    private final FakeAd fake = new FakeAd();
    private Activity activity;
    private GdtNativeAd ad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The loader function and the second constructor argument feed the same list, so event
        // assertions see callbacks from either path.
        ad = new GdtNativeAd(new MediationAdLoaderBaseFunction(MediationAdLoaderBaseFunction.SERVER_BIDDING, events::add),
                e -> events.add((SparseArray<Object>) e));
        ad.nativeAd = fake;
        ad.context = activity;
        // A cpm of 12.7 is expected to reach the GDT ad as the integer win price 12.
        ad.cpm = 12.7;
    }

    /**
     * Arguments pair up as key, value, key, value. An odd count runs past the end of the array,
     * and a key that is not an Integer fails the cast.
     */
    private static ValueSet values(Object... keyValues) {
        Map<Integer, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((Integer) keyValues[i], keyValues[i + 1]);
        }
        return new ValueSet() {
            @Override
            public Set<Integer> keys() {
                return map.keySet();
            }

            @Override
            public Object objectValue(int key) {
                return map.get(key);
            }
        };
    }

    private <T> T call(int id, Class<T> cls, Object... keyValues) {
        return ad.call(id, values(keyValues), cls);
    }

    private void awaitCall(String name) throws InterruptedException {
        // Polls up to 100 times with 20 ms sleeps, about two seconds, for an action that a pool
        // thread records.
        for (int i = 0; i < 100 && !fake.calls.contains(name); i++) {
            Thread.sleep(20);
        }
        assertTrue(fake.calls + " lacks " + name, fake.calls.contains(name));
    }

    @Test
    public void answersAndForwardsCallsDirectly() {
        // Getter ids answer from the fake's state and record nothing, so fake.calls holds only
        // forwarded actions. Id 8121 answers 2 for a valid ad and 4 once isValid is false.
        assertEquals(2, (int) call(8121, Integer.class));
        fake.valid = false;
        assertEquals(4, (int) call(8121, Integer.class));
        assertEquals("req-1", call(8147, String.class));
        fake.appStatus = 4;
        // Id 8193 turns the GDT app status into another number: 4 gives 2, 64 gives 7 and 3 gives
        // 1, and the next test adds that 16 gives 4.
        assertEquals(2, (int) call(8193, Integer.class));
        fake.appStatus = 64;
        assertEquals(7, (int) call(8193, Integer.class));
        fake.appStatus = 3;
        assertEquals(1, (int) call(8193, Integer.class));
        // FakeAd's 30-second duration comes back as a Double.
        assertEquals(30.0, call(8268, Double.class), 0);
        assertNotNull(call(8267, Bitmap.class));
        assertTrue(call(6164, Object.class) instanceof MediaView);
        // Id 8120 reads false until 8109 has been called, then true.
        assertEquals(false, call(8120, Boolean.class));
        call(8109, Void.class);
        assertEquals(true, call(8120, Boolean.class));

        // Id 8142 sends the win with the truncated cpm, so 12.7 becomes 12. The first 8144 call
        // passes reason 1 through the 8006 map, while the second, whose reason is the string
        // "none", records no loss.
        call(8142, Void.class);
        call(8144, Void.class, 8006, Collections.singletonMap("bidding_lose_reason", 1));
        call(8144, Void.class, 8006, Collections.singletonMap("bidding_lose_reason", "none"));
        for (int id : new int[]{8148, 8149, 8191, 8192, 8194}) {
            call(id, Void.class);
        }
        // The forwarded ids map, in loop order, to resume, pauseVideo, pauseAppDownload,
        // resumeAppDownload and negativeFeedback.
        assertEquals(Arrays.asList("win 12", "loss 1", "resume", "pauseVideo", "pauseAppDownload", "resumeAppDownload", "negativeFeedback"), fake.calls);
    }

    @Test
    public void useMainThreadHandsTheCallsToThePool() throws Exception {
        // With useMainThread set, getters still return their values at once, but the win and loss
        // notifications land on a pool thread and must be awaited.
        ad.useMainThread = true;
        assertEquals(2, (int) call(8121, Integer.class));
        assertEquals("req-1", call(8147, String.class));
        fake.appStatus = 16;
        assertEquals(4, (int) call(8193, Integer.class));
        call(8142, Void.class);
        awaitCall("win 12");
        call(8144, Void.class, 8006, Collections.singletonMap("bidding_lose_reason", 2));
        awaitCall("loss 2");
        call(8148, Void.class);
        call(8149, Void.class);
        // Resume and pauseVideo are expected right after the two notifications, at indices 2 and
        // 3.
        assertEquals(Arrays.asList("resume", "pauseVideo"), fake.calls.subList(2, 4));
    }

    @Test
    public void bindViewsMakesOneContainerAndKeepsDeveloperViewsOnRebind() {
        FrameLayout host = new FrameLayout(activity);
        View title = new View(activity);
        FrameLayout media = new FrameLayout(activity);
        media.setId(101);
        host.addView(title);
        host.addView(media);
        SparseArray<Object> binder = new SparseArray<>();
        // The binder names view 101 as the media frame, so the wrapper's MediaView has to end up
        // inside it.
        binder.put(BiddingUtil.KEY_MEDIA_VIEW_ID, 101);
        ad.imageMode = 5;
        // The fake ECPM of 55 is expected to come back through setBidECPM as "bid 55", before the
        // two bind calls.
        fake.ecpm = 55;

        call(8159, Void.class, 20033, activity, 8067, host, 8068, new ArrayList<>(Arrays.asList(title)), 8071, binder);
        // The first bind wraps the host's children in one NativeAdContainer. That container
        // becomes the host's only child and keeps the title first.
        NativeAdContainer container = (NativeAdContainer) host.getChildAt(0);
        assertEquals(1, host.getChildCount());
        assertSame(title, container.getChildAt(0));
        assertTrue(media.getChildAt(0) instanceof MediaView);
        assertEquals(Arrays.asList("bid 55", "bindAdToView", "bindMediaView"), fake.calls);

        // A view added straight to the container does not survive a rebind. The same container is
        // reused and holds only the two developer views, with media second.
        container.addView(new View(activity));
        call(8159, Void.class, 20033, activity, 8067, host, 8068, new ArrayList<>(Arrays.asList(title)));
        assertSame(container, host.getChildAt(0));
        assertEquals(2, container.getChildCount());
        assertSame(media, container.getChildAt(1));
    }

    @Test
    public void gdtClickAndExposureReachTheMediationCallback() {
        // Binding registers the wrapper's listener on the fake, and the test then fires that
        // listener directly.
        call(8159, Void.class, 20033, activity, 8067, new FrameLayout(activity));
        fake.listener.onADClicked();
        fake.listener.onADExposed();
        assertEquals(2, events.size());
        // A click and an exposure reach the events list in firing order, as EVENT_CLICK and then
        // EVENT_SHOW.
        assertEquals(MediationNativeAd.EVENT_CLICK, events.get(0).get(MediationNativeAd.EVENT));
        assertEquals(MediationNativeAd.EVENT_SHOW, events.get(1).get(MediationNativeAd.EVENT));
    }

    @Test
    public void interstitialTaskSendsWinThenDestroysOnce() {
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper();
        UnifiedInterstitialAD interstitial = new UnifiedInterstitialAD();
        wrapper.ad = interstitial;
        wrapper.cpm = 8.9;
        // Kind 1 sends the win with the cpm truncated, so 8.9 becomes 8.
        new InterstitialActionTask(wrapper, 1).run();
        assertEquals(8, (int) interstitial.winPrice);
        // Kind 0 destroys the interstitial and clears wrapper.ad, and a repeat run on the cleared
        // wrapper must not throw.
        new InterstitialActionTask(wrapper, 0).run();
        assertTrue(interstitial.destroyed);
        assertEquals(null, wrapper.ad);
        new InterstitialActionTask(wrapper, 0).run();
    }

    @Test
    public void wrappedCallableReturnsTheHoldersResult() throws Exception {
        AdTaskHolder holder = new AdTaskHolder();
        holder.task = () -> "done";
        // WrappedCallable hands back whatever the holder's task returns.
        assertEquals("done", new WrappedCallable(holder).call());
    }

    /** A GDT native ad that records what it is told. */
    static class FakeAd implements NativeUnifiedADData {
        /**
         * The list is copy-on-write because pool threads append while the test thread reads it.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();
        boolean valid = true;
        int appStatus;
        int ecpm;
        NativeADEventListener listener;

        public int getECPM() { return ecpm; }
        /**
         * Each action appends a label, with the price or reason where there is one, so tests can
         * compare call order as a plain list of strings.
         */
        public void setBidECPM(int price) { calls.add("bid " + price); }
        public String getCTAText() { return null; }
        public void bindCTAViews(List<View> views) { calls.add("bindCTAViews"); }
        public void bindAdToView(Context c, NativeAdContainer n, FrameLayout.LayoutParams p, List<View> a, List<View> b) { calls.add("bindAdToView"); }
        public void bindMediaView(MediaView m, VideoOption o, NativeADMediaListener l) { calls.add("bindMediaView"); }
        public void setNativeAdEventListener(NativeADEventListener l) { listener = l; }
        public void sendWinNotification(int price) { calls.add("win " + price); }
        public void sendLossNotification(int price, int reason, String winner) { calls.add("loss " + reason); }
        public boolean isValid() { return valid; }
        public void resume() { calls.add("resume"); }
        public void pauseVideo() { calls.add("pauseVideo"); }
        public void pauseAppDownload() { calls.add("pauseAppDownload"); }
        public void resumeAppDownload() { calls.add("resumeAppDownload"); }
        public void negativeFeedback() { calls.add("negativeFeedback"); }
        public int getVideoDuration() { return 30; }
        public int getAppStatus() { return appStatus; }
        /**
         * Supplies the request_id that call 8147 returns.
         */
        public Map<String, Object> getExtraInfo() { return Collections.singletonMap("request_id", "req-1"); }
    }
}
