// Stand-in for the drama SDK (com.bytedance.sdk.djx), which no registry serves: only what the app calls.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public int total;
}
