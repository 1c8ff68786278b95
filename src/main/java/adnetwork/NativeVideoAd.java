package adnetwork;

/** A native video ad. */
public class NativeVideoAd extends NativeMediaAd {
}
