package adnetwork;

/** Loads a reward video; prepareAd makes the ad that the mediation callback gets. */
public class RewardVideoLoader {
    public Object callback;
    public Ad ad;

    public static class Ad {
        public Object callback;
    }

    public void prepareAd() {
        // The first prepared ad is kept, and later calls replace neither it nor its callback.
        if (ad == null) {
            ad = new Ad();
            ad.callback = callback;
        }
    }
}
