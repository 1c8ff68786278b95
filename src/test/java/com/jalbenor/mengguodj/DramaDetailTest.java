/*
 * Robolectric tests of the drama flow. The SDK's detail delegate opens DramaDetailActivity, which
 * shows the drama's title and episode info, hosts the widget's fragment and moves it through an
 * episode picker dialog. With the SDK not started, the screen shows the drama with an empty
 * container, and with no drama, as after a restore, it finishes. API calls go to a MockWebServer
 * whose address reaches ApiUtil through a system property.
 */
package com.jalbenor.mengguodj;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DramaDetailWidget;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.jalbenor.mengguodj.utils.ApiUtil;
import com.jalbenor.mengguodj.utils.MediationConfig;

import adsdk.AdSdkManager;
import app.monitor.AdCallbackRouter;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The drama SDK's enter call, the detail screen, its widget and its episode picker. */
@RunWith(RobolectricTestRunner.class)
public class DramaDetailTest {
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Clearing the MediationConfig singleton makes each test build it afresh instead of
        // reusing one from an earlier test.
        MediationConfig.instance = null;
        // The first request that reaches the server gets a 500 answer.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        // This is set after start() because the port is known only once the server runs.
        System.setProperty(ApiUtil.API_BASE_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared here so the test address does not leak into other tests.
        System.clearProperty(ApiUtil.API_BASE_PROPERTY);
        server.shutdown();
    }

    private static DJXDrama drama() {
        DJXDrama drama = new DJXDrama();
        drama.title = "归来";
        // Twelve episodes give the picker twelve numbers and the info line its count.
        drama.total = 12;
        return drama;
    }

    private static String text(DramaDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void enteringADramaShowsItsWidgetAndThePickerMovesIt() {
        // AdSdkManager.init with this router is expected to start the drama SDK at once, as the
        // next assertion checks.
        AdSdkManager.init(app, new AdCallbackRouter(28, MediationConfig.getInstance(app)));
        assertTrue(DJXSdk.isStartSuccess());
        // Entering at index 0 starts DramaDetailActivity. That intent is reused to build the
        // screen so the drama travels with it.
        DJXSdk.getConfig().detailDelegate.onEnter(app, drama(), 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<DramaDetailActivity> controller = Robolectric.buildActivity(DramaDetailActivity.class, intent).setup();
        // Idling the main looper runs work posted during setup before the views are read.
        shadowOf(getMainLooper()).idle();
        DramaDetailActivity activity = controller.get();
        assertEquals("归来", text(activity, R.id.tv_drama_title));
        // The info line joins the finished label, the total of 12 and the picker hint.
        assertEquals("已完结共12集 | 选集 >", text(activity, R.id.tv_drama_info));
        DramaDetailWidget widget = (DramaDetailWidget) activity.widget;
        // The widget is expected to carry freeSet 10 in its params and to have its fragment in
        // fl_container.
        assertEquals(10, widget.params.freeSet);
        assertSame(widget.getFragment(), activity.getSupportFragmentManager().findFragmentById(R.id.fl_container));
        TextView player = (TextView) ((FrameLayout) activity.findViewById(R.id.fl_container)).getChildAt(0);
        // The player shows the title and the current episode, and index 0 is episode 1.
        assertEquals("归来\n第1集", player.getText().toString());

        // The picker has one number per episode, labelled from 1, so child 2 reads "3".
        activity.findViewById(R.id.ll_gallery_dialog).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        GridLayout grid = picker.findViewById(R.id.grid_numbers);
        assertEquals(12, grid.getChildCount());
        assertEquals("3", ((TextView) grid.getChildAt(2)).getText().toString());
        // Picking a number closes the dialog and moves the player to that episode.
        grid.getChildAt(2).performClick();
        assertFalse(picker.isShowing());
        assertEquals("归来\n第3集", player.getText().toString());

        // Destroying the screen must destroy the widget as well.
        controller.destroy();
        assertTrue(widget.destroyed);
    }

    @Test
    public void withoutTheSdkTheScreenShowsTheDramaWithNoWidget() {
        // With the SDK only initialised with a null config, the screen is expected to build no
        // widget and leave fl_container empty.
        DJXSdk.init(app, null);
        DJXSdk.start((success, message, error) -> { });
        // pendingDrama hands the drama over when the screen is built with no intent.
        DramaDetailActivity.pendingDrama = drama();
        DramaDetailActivity activity = Robolectric.buildActivity(DramaDetailActivity.class).setup().get();
        assertEquals("归来", text(activity, R.id.tv_drama_title));
        assertNull(activity.widget);
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_container)).getChildCount());
    }

    @Test
    public void aScreenRestoredAfterTheProcessDiedClosesForWantOfItsDrama() {
        DramaDetailActivity.pendingDrama = null;
        // A saved-state bundle makes this a restore. With pendingDrama null there is nothing to
        // show, and the screen finishes at once.
        DramaDetailActivity activity = Robolectric.buildActivity(DramaDetailActivity.class).setup(new Bundle()).get();
        assertTrue(activity.isFinishing());
    }
}
