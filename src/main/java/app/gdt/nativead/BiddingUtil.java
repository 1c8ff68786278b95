package app.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;

import java.util.function.Function;

public final class BiddingUtil {
    /** GDT's loss reasons. */
    public static final int LOSS_LOW_PRICE = 1;
    public static final int LOSS_NO_AD = 2;
    public static final int LOSS_OTHER = 10001;
    /** Keys of a view binder handed over as a function. */
    public static final int KEY_MEDIA_VIEW_ID = 1;
    public static final int KEY_CALL_TO_ACTION_ID = 2;

    /**
     * Maps the mediation's loss reason (a number or its text) to GDT's; -1 when there is none to map.
     */
    public static int getLossReason(Object reason) {
        int code;
        try {
            // A Number is cut to an int by intValue. Text is trimmed first, so " 2 " maps to
            // LOSS_NO_AD. A null reason becomes "null" and gives -1.
            code = reason instanceof Number ? ((Number) reason).intValue() : Integer.parseInt(String.valueOf(reason).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
        switch (code) {
            case 1:
                return LOSS_LOW_PRICE;
            case 2:
                return LOSS_NO_AD;
            default:
                // Any other positive reason becomes LOSS_OTHER; zero and negative values give -1.
                return code > 0 ? LOSS_OTHER : -1;
        }
    }

    public static MediationViewBinder toViewBinder(Function<Integer, Object> binder) {
        if (binder == null) {
            return null;
        }
        MediationViewBinder viewBinder = new MediationViewBinder();
        Object mediaViewId = binder.apply(KEY_MEDIA_VIEW_ID);
        Object callToActionId = binder.apply(KEY_CALL_TO_ACTION_ID);
        // A missing or non-Integer id becomes 0.
        viewBinder.mediaViewId = mediaViewId instanceof Integer ? (Integer) mediaViewId : 0;
        viewBinder.callToActionId = callToActionId instanceof Integer ? (Integer) callToActionId : 0;
        return viewBinder;
    }
}
