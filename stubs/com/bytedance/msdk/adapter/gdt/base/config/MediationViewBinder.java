// Stand-in for the mediation SDK's GDT adapter base (com.bytedance.msdk), which no registry serves: only what the app calls.
package com.bytedance.msdk.adapter.gdt.base.config;

/** Ids of the developer's views in which the ad's media and call to action go. */
public class MediationViewBinder {
    public int mediaViewId;
    public int callToActionId;
}
