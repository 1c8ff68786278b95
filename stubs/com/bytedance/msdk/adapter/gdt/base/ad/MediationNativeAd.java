// Stand-in for the mediation SDK's GDT adapter base (com.bytedance.msdk), which no registry serves: only what the app calls.
package com.bytedance.msdk.adapter.gdt.base.ad;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;

import java.util.function.Function;

/**
 * One native ad of an ad network, called by the mediation SDK through call(); its events go to the
 * mediation callback as a SparseArray whose key EVENT holds the event's code.
 */
public abstract class MediationNativeAd {
    public static final int EVENT = -99999987;
    public static final int EVENT_SHOW = 1008;
    public static final int EVENT_CLICK = 1009;

    public final MediationAdLoaderBaseFunction loader;
    public final Function<SparseArray<Object>, Object> callback;
    public double cpm;
    public int imageMode;

    public MediationNativeAd(MediationAdLoaderBaseFunction loader, Function callback) {
        this.loader = loader;
        this.callback = callback;
    }

    public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
        return (T) applyFunction(id, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), cls);
    }

    public Object applyFunction(int id, SparseArray values, Class cls) {
        return MediationValueUtil.checkClassType(cls);
    }

    public boolean isServerBidding() {
        return loader != null && loader.isServerBidding();
    }

    public int getImageMode() {
        return imageMode;
    }

    public double getCpm() {
        return cpm;
    }

    /** The ready status in the form the caller asked for: the status itself, or whether it is ready (2). */
    public Object isReadyStatusForProto2(int status, SparseArray values, Class cls) {
        if (cls == Boolean.class) {
            return status == 2;
        }
        return status;
    }

    public void notifyOnClickAd() {
        notifyEvent(EVENT_CLICK);
    }

    public void notifyOnShowAd() {
        notifyEvent(EVENT_SHOW);
    }

    private void notifyEvent(int code) {
        if (callback != null) {
            SparseArray<Object> event = new SparseArray<>();
            event.put(EVENT, code);
            callback.apply(event);
        }
    }
}
