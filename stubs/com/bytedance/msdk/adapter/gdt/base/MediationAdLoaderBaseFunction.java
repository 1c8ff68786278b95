// Stand-in for the mediation SDK's GDT adapter base (com.bytedance.msdk), which no registry serves: only what the app calls.
package com.bytedance.msdk.adapter.gdt.base;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * The loader side of one ad request: its bidding type, and the mediation callback that it tells of
 * the load's outcome.
 */
public class MediationAdLoaderBaseFunction {
    public static final int CLIENT_BIDDING = 1;
    public static final int MULTI_BIDDING = 2;
    public static final int SERVER_BIDDING = 3;

    public final int biddingType;
    public final Function<SparseArray<Object>, Object> callback;

    public MediationAdLoaderBaseFunction(int biddingType, Function<SparseArray<Object>, Object> callback) {
        this.biddingType = biddingType;
        this.callback = callback;
    }

    public boolean isClientBidding() {
        return biddingType == CLIENT_BIDDING;
    }

    public boolean isMultiBidding() {
        return biddingType == MULTI_BIDDING;
    }

    public boolean isServerBidding() {
        return biddingType == SERVER_BIDDING;
    }

    public void notifyAdSuccess(Object ad, Object adCallback) {
        SparseArray<Object> event = new SparseArray<>();
        event.put(1, ad);
        event.put(2, adCallback);
        callback.apply(event);
    }

    public void notifyAdFailed(int code, String message) {
        SparseArray<Object> event = new SparseArray<>();
        event.put(3, code);
        event.put(4, message);
        callback.apply(event);
    }

    public void notifyAdCache(Object adCallback, int code, String message) {
        SparseArray<Object> event = new SparseArray<>();
        event.put(2, adCallback);
        event.put(5, code);
        event.put(4, message);
        callback.apply(event);
    }
}
