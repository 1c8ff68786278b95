/*
 * Callback passed to ApiUtil.fetchConfig to receive the loaded DeviceConfigVo.
 */
package com.jalbenor.mengguodj.utils;

public interface DeviceConfigCallback {
    void onConfigLoaded(DeviceConfigVo config);
}
