// Stand-in for the ad SDK that shows the splash ad, which cannot be had here: a placeholder ad, no network.
package ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.UUID;

/**
 * Serves an ad for a numeric slot id: a placeholder view in the container, closed by its skip
 * button or after SHOW_MS. Any other id fails with ERROR_INVALID_SLOT.
 */
public class SplashAd {
    public static final int ERROR_INVALID_SLOT = 40006;
    public static final long SHOW_MS = 3000;

    public interface Listener {
        void onAdShow(AdEcpmInfo info);

        void onAdClose(AdEcpmInfo info);

        void onAdFailed(int code, String message);
    }

    private final Context context;
    private final String slotId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAd(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void load(FrameLayout container, Listener listener) {
        if (!slotId.matches("[0-9]+")) {
            handler.post(() -> listener.onAdFailed(ERROR_INVALID_SLOT, "invalid slot id: " + slotId));
            return;
        }
        AdEcpmInfo info = new AdEcpmInfo(UUID.randomUUID().toString(), "splash", "splash", "0", "standin");
        TextView ad = new TextView(context);
        ad.setText("广告 " + slotId + "\n跳过");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF3F51B5);
        Runnable close = () -> {
            if (ad.getParent() != null) {
                container.removeView(ad);
                listener.onAdClose(info);
            }
        };
        ad.setOnClickListener(v -> close.run());
        handler.post(() -> {
            container.addView(ad, new FrameLayout.LayoutParams(-1, -1));
            listener.onAdShow(info);
            handler.postDelayed(close, SHOW_MS);
        });
    }
}
