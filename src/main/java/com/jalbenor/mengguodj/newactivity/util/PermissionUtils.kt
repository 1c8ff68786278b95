/*
 * Checks storage or camera runtime permissions for an activity, asks the system for any not yet
 * granted, and returns whether the caller can proceed now.
 */
package com.jalbenor.mengguodj.newactivity.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

object PermissionUtils {
    private val PERMISSIONS_STORAGE = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    private val PERMISSIONS_CAMERA = arrayOf(
        Manifest.permission.CAMERA
    )
    fun requestStoragePermission(activity: Activity, requestCode: Int): Boolean {
        // Below API 23 permissions are granted at install time, so the check is skipped and true
        // is returned.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            val permission: Int = activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
            val permission1: Int = activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE")
            // If either storage permission is missing, both are requested, since the array holds
            // both.
            if(permission != PackageManager.PERMISSION_GRANTED || permission1 != PackageManager.PERMISSION_GRANTED){
                activity.requestPermissions(PERMISSIONS_STORAGE, requestCode)
                // False means a request is pending; the result arrives later in the activity's
                // permission-result callback with requestCode.
                return false
            }
        }
        return true
    }

    fun requestCameraPermission(activity: Activity, requestCode: Int): Boolean {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            val permission: Int = activity.checkSelfPermission(Manifest.permission.CAMERA)
            if(permission != PackageManager.PERMISSION_GRANTED){
                activity.requestPermissions(PERMISSIONS_CAMERA, requestCode)
                return false
            }
        }
        return true
    }
}
