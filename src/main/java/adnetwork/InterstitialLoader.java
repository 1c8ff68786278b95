package adnetwork;

/** Loads an interstitial; prepareAd makes the ad that the mediation callback gets. */
public class InterstitialLoader {
    public Object callback;
    public InterstitialAd ad;

    public void prepareAd() {
        // Repeat calls keep the first ad, and a later change of callback does not reach it.
        if (ad == null) {
            ad = new InterstitialAd();
            ad.callback = callback;
        }
    }
}
