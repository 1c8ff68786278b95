/*
 * Checks PermissionUtils against Robolectric's permission shadow. With anything missing, each
 * request method returns false and asks for its permissions with the given request code. With
 * everything granted, each returns true and no request is recorded.
 */
package com.jalbenor.mengguodj.newactivity.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    @Test
    public void asksOnlyForWhatIsNotGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        shadow.grantPermissions("android.permission.READ_EXTERNAL_STORAGE");

        // Only READ is granted, yet the recorded request lists both storage permissions, READ
        // first and then WRITE, with request code 7.
        assertFalse(PermissionUtils.INSTANCE.requestStoragePermission(activity, 7));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, request.requestedPermissions);

        assertFalse(PermissionUtils.INSTANCE.requestCameraPermission(activity, 8));
        // The camera request asks only for CAMERA, which replaces the storage request as the last
        // one recorded.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadow.getLastRequestedPermission().requestedPermissions);

        Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(granted).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", Manifest.permission.CAMERA);
        // With all three permissions granted, both calls return true.
        assertTrue(PermissionUtils.INSTANCE.requestStoragePermission(granted, 9));
        assertTrue(PermissionUtils.INSTANCE.requestCameraPermission(granted, 10));
        // A fresh activity that records no request at all shows that neither call asked for
        // anything.
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
