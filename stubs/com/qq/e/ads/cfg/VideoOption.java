// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: only what the app calls.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
