package adnetwork;

import com.qq.e.comm.util.AdError;

/** A GDT error as the mediation gets it; -1 when there was none. */
public class AdErrorWrapper {
    public final int code;
    public final String message;

    /**
     * A null error still yields a wrapper, so the mediation always gets a code and a message.
     */
    public AdErrorWrapper(AdError error) {
        this.code = error != null ? error.getErrorCode() : -1;
        this.message = error != null ? error.getErrorMsg() : "unknown error";
    }
}
