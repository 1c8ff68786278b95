/*
 * Privacy controller for the DJX SDK that always reports teenager mode off.
 */
package com.jalbenor.mengguodj.utils;

import com.bytedance.sdk.djx.IDJXPrivacyController;

public final class DjxPrivacyController extends IDJXPrivacyController {

    @Override
    public boolean isTeenagerMode() {
        return false;
    }
}
