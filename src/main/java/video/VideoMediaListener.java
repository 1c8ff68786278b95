package video;

import com.qq.e.ads.nativ.NativeADMediaListener;

/**
 * The video events of a native ad's media view.
 */
public interface VideoMediaListener extends NativeADMediaListener {
}
