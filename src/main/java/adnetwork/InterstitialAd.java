package adnetwork;

/** An ad whose events go to the mediation callback. */
public class InterstitialAd {
    /**
     * BridgeCaller calls this only when it is a Function; anything else drops the events.
     */
    public Object callback;
}
