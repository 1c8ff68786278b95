/*
 * Adapts a Tencent GDT unified native ad to the mediation layer's numeric-call protocol. The
 * protocol's call turns a ValueSet into a SparseArray and hands it to applyFunction, which
 * switches on an integer id to bind views, report bidding results, control video and downloads, or
 * answer status queries. When useMainThread is set, SDK work is handed to AdThreadPool as task
 * objects; reads then block for at most 500 ms on a Future and fall back to a default. The fields
 * nativeAd, context, mediaView, videoOption and mediaListener are shared by bindViews,
 * getMediaView and the switch branches.
 */
package app.gdt.nativead;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.monitor.AdCallbackRouter;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.R;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import task.DispatchTask;
import video.VideoMediaListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class GdtNativeAd extends MediationNativeAd {
    /**
     * Every SDK call is skipped when this is null, except in the tasks handed to the pool.
     */
    public NativeUnifiedADData nativeAd;
    /**
     * Needed to create the MediaView and decode the logo; when null, getMediaView and the logo
     * query return null.
     */
    public Context context;
    /**
     * Passed unchanged to bindAdToView as the layout params for the SDK's views inside the
     * container.
     */
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Chooses between running SDK calls inline and handing them to AdThreadPool as task objects.
     */
    public boolean useMainThread;
    /**
     * Volatile so that a thread asking for the shown flag sees a write made by another thread.
     */
    public volatile boolean shown;
    public VideoOption videoOption;
    public MediaView mediaView;
    public VideoMediaListener mediaListener;

    /**
     * Wraps the developer's views in a NativeAdContainer and binds the ad, the CTA views and the
     * media view. directDownloadViews is merged into creativeViews, so both are treated as
     * creative views.
     */
    public final void bindViews(Context context, ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, List<View> directDownloadViews, MediationViewBinder mediationViewBinder) {
        // This adds to the caller's own creativeViews list rather than to a copy.
        if (directDownloadViews != null) {
            if (creativeViews == null) {
                creativeViews = new ArrayList<>();
            }
            creativeViews.addAll(directDownloadViews);
        }
        // For server bidding, the ad's own eCPM is set as its bid price before it is bound.
        if (isServerBidding() && this.nativeAd != null) {
            this.nativeAd.setBidECPM(this.nativeAd.getECPM());
        }
        if (this.nativeAd != null) {
            // The host view's context is the fallback, so viewGroup must be non-null here.
            if (context == null) {
                context = viewGroup.getContext();
            }
            NativeAdContainer nativeAdContainer = null;
            // Reuse an existing container, dropping every child that is not a tagged developer view
            if ((viewGroup.getChildCount() != 0) && (viewGroup.getChildAt(0) instanceof NativeAdContainer)) {
                nativeAdContainer = (NativeAdContainer) viewGroup.getChildAt(0);
                int i = 0;
                // i only advances when a child is kept, because removeView shifts later children
                // down one index; children (A, X, B) with X untagged leave (A, B).
                while (i < nativeAdContainer.getChildCount()) {
                    View childAt = nativeAdContainer.getChildAt(i);
                    if (childAt == null) {
                        i++;
                    } else {
                        Object tag = childAt.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                        if (tag == null || !(tag instanceof String) || !((String) tag).equals("tt_gdt_developer_view")) {
                            nativeAdContainer.removeView(childAt);
                        } else {
                            i++;
                        }
                    }
                }
            }
            if (nativeAdContainer == null) {
                nativeAdContainer = new NativeAdContainer(context);
                nativeAdContainer.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                // Each existing child moves into the new container with its own layout params and
                // gets the developer tag, so a later rebind finds and keeps it in the loop above.
                while (viewGroup.getChildCount() > 0) {
                    View childAt = viewGroup.getChildAt(0);
                    childAt.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    viewGroup.removeViewInLayout(childAt);
                    nativeAdContainer.addView(childAt, childAt.getLayoutParams());
                }
                viewGroup.removeAllViews();
                // The container fills the host in both directions.
                viewGroup.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // With a binder, only the view found by callToActionId is bound as the CTA. Without
            // one, every creative view is bound, but only when the ad has CTA text.
            if (mediationViewBinder != null) {
                FrameLayout frameLayout = viewGroup.findViewById(mediationViewBinder.mediaViewId);
                // The SDK MediaView is put into the developer's media frame only when
                // getImageMode() returns 5, and it replaces whatever the frame held.
                if (frameLayout != null && getImageMode() == 5) {
                    MediaView media = getMediaView();
                    frameLayout.removeAllViews();
                    frameLayout.addView(media, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                if (!TextUtils.isEmpty(this.nativeAd.getCTAText())) {
                    View ctaView = viewGroup.findViewById(mediationViewBinder.callToActionId);
                    ArrayList<View> ctaViews = new ArrayList<>();
                    ctaViews.add(ctaView);
                    this.nativeAd.bindCTAViews(ctaViews);
                }
            } else if (creativeViews != null && this.nativeAd != null && !TextUtils.isEmpty(this.nativeAd.getCTAText())) {
                this.nativeAd.bindCTAViews(creativeViews);
            }
            this.nativeAd.bindAdToView(context, nativeAdContainer, this.layoutParams, clickViews, creativeViews);
            // The media view is bound only if getMediaView has created it; a default VideoOption
            // is built when none was set.
            if (this.mediaView != null) {
                VideoOption videoOption = this.videoOption;
                if (videoOption == null) {
                    videoOption = new VideoOption.Builder().build();
                }
                this.nativeAd.bindMediaView(this.mediaView, videoOption, this.mediaListener);
            }
            this.nativeAd.setNativeAdEventListener(new AdCallbackRouter(20, this));
        }
    }

    public GdtNativeAd(MediationAdLoaderBaseFunction mediationAdLoaderBaseFunction, Function function) {
        super(mediationAdLoaderBaseFunction, function);
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
        // Converts the protocol's ValueSet to a SparseArray and delegates, casting the result
        // unchecked to T.
        return (T) applyFunction(id, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), cls);
    }

    @Override
    public final Object applyFunction(int id, SparseArray sparseArray, Class cls) {
        switch (id) {
            case 6164:
                // Returns the shared MediaView, detached from any earlier parent, only when a
                // context is set.
                if (this.context != null) {
                    return getMediaView();
                }
                return null;
            case 8144:
                // The loss reason is read from the map under key 8006. A mapped reason of -1 sends
                // no notification, and an exception while sending is ignored.
                Map map = MediationValueUtil.objectValue(sparseArray.get(8006), Map.class, null);
                if (map != null && this.nativeAd != null) {
                    try {
                        int lossReason = BiddingUtil.getLossReason(map.get("bidding_lose_reason"));
                        if (lossReason != -1) {
                            if (this.useMainThread) {
                                AdThreadPool.execute(new DispatchTask(this, lossReason, 4));
                                break;
                            } else {
                                this.nativeAd.sendLossNotification(0, lossReason, null);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        break;
                    }
                }
                break;
            case 8109:
                // The flag is set before the main-thread task is posted, so a shown query made
                // right after this call already returns true.
                this.shown = true;
                new Handler(Looper.getMainLooper()).post(new NativeActionTask(this, 2));
                break;
            case 8120:
                return this.shown;
            case 8121:
                // 4 is the fallback status: it stays if the pooled query times out after 500 ms,
                // throws, or yields null. Otherwise it is 2 only when the ad exists and isValid().
                int readyStatus = 4;
                if (this.useMainThread) {
                    Future readyFuture = AdThreadPool.submit(new NativeReadyCallable(this));
                    try {
                        Integer ready = (Integer) readyFuture.get(500, TimeUnit.MILLISECONDS);
                        if (ready == null) {
                            ready = 4;
                        }
                        readyStatus = ready;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (this.nativeAd != null && this.nativeAd.isValid()) {
                    readyStatus = 2;
                }
                return isReadyStatusForProto2(readyStatus, sparseArray, cls);
            case 8142:
                if (this.nativeAd != null) {
                    try {
                        if (this.useMainThread) {
                            AdThreadPool.execute(new NativeActionTask(this, 5));
                            break;
                        } else {
                            // The cpm is cast to int, so if getCpm returns a fractional value such
                            // as 12.9, 12 is sent.
                            this.nativeAd.sendWinNotification((int) getCpm());
                            break;
                        }
                    } catch (Exception e) {
                        break;
                    }
                }
                break;
            case 8147:
                String requestId = null;
                // A pooled lookup that times out or throws leaves the result null, as getRequestId
                // does when no request id is present.
                if (this.useMainThread) {
                    Future requestIdFuture = AdThreadPool.submit(new NativeStatusTextCallable(this));
                    try {
                        requestId = (String) requestIdFuture.get(500, TimeUnit.MILLISECONDS);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    requestId = getRequestId();
                }
                return requestId;
            case 8148:
                if (this.useMainThread) {
                    AdThreadPool.run(new NativeActionTask(this, 0));
                    break;
                } else if (this.nativeAd != null) {
                    this.nativeAd.resume();
                    break;
                }
                break;
            case 8149:
                if (this.useMainThread) {
                    AdThreadPool.run(new NativeActionTask(this, 1));
                    break;
                } else if (this.nativeAd != null) {
                    this.nativeAd.pauseVideo();
                    break;
                }
                break;
            case 8159:
                if (this.useMainThread) {
                    // The pool path passes the raw binder object to NativeSendTask, while the
                    // inline path converts it with BiddingUtil.toViewBinder before calling
                    // bindViews.
                    AdThreadPool.run(new NativeSendTask(this, MediationValueUtil.objectValue(sparseArray.get(20033), Activity.class, null), MediationValueUtil.objectValue(sparseArray.get(8067), ViewGroup.class, null), MediationValueUtil.objectValue(sparseArray.get(8068), List.class, null), MediationValueUtil.objectValue(sparseArray.get(8069), List.class, null), MediationValueUtil.objectValue(sparseArray.get(8070), List.class, null), MediationValueUtil.objectValue(sparseArray.get(8071), Object.class, null), 1));
                    break;
                } else {
                    bindViews(MediationValueUtil.objectValue(sparseArray.get(20033), Activity.class, null), MediationValueUtil.objectValue(sparseArray.get(8067), ViewGroup.class, null), MediationValueUtil.objectValue(sparseArray.get(8068), List.class, null), MediationValueUtil.objectValue(sparseArray.get(8069), List.class, null), MediationValueUtil.objectValue(sparseArray.get(8070), List.class, null), BiddingUtil.toViewBinder(AdnAdapterBridgeWrapper.covertToFunction(MediationValueUtil.objectValue(sparseArray.get(8071), Object.class, null))));
                    break;
                }
            case 8191:
                if (this.useMainThread) {
                    AdThreadPool.run(new NativeActionTask(this, 3));
                    break;
                } else if (this.nativeAd != null) {
                    this.nativeAd.pauseAppDownload();
                    break;
                }
                break;
            case 8192:
                if (this.useMainThread) {
                    AdThreadPool.run(new NativeActionTask(this, 4));
                    break;
                } else if (this.nativeAd != null) {
                    this.nativeAd.resumeAppDownload();
                    break;
                }
                break;
            case 8193:
                // 1 is the fallback when the pooled query fails or times out, matching
                // getDownloadStatus when there is no ad.
                int downloadStatus = 1;
                if (this.useMainThread) {
                    Future statusFuture = AdThreadPool.submit(new NativeStatusCallable(this));
                    try {
                        Integer status = (Integer) statusFuture.get(500, TimeUnit.MILLISECONDS);
                        downloadStatus = status != null ? status : 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    downloadStatus = getDownloadStatus();
                }
                return downloadStatus;
            case 8194:
                if (this.useMainThread) {
                    AdThreadPool.run(new NativeActionTask(this, 6));
                    break;
                } else if (this.nativeAd != null) {
                    this.nativeAd.negativeFeedback();
                    break;
                }
                break;
            case 8267:
                if (this.context != null) {
                    // Decodes a fresh bitmap of the bundled GDT logo on each call.
                    return BitmapFactory.decodeResource(this.context.getResources(), R.drawable.tt_gdt_logo);
                }
                break;
            case 8268:
                if (this.nativeAd != null) {
                    // Boxed as a Double, whatever numeric type the SDK returns.
                    return Double.valueOf(this.nativeAd.getVideoDuration());
                }
                break;
            case 8269:
                break;
        }
        return MediationValueUtil.checkClassType(cls);
    }

    /**
     * Maps the SDK's single-bit app status values onto the mediation layer's codes, for example 16
     * gives 4 and 64 gives 7. Any other value, or a missing ad, gives 1.
     */
    public final int getDownloadStatus() {
        if (this.nativeAd != null) {
            int appStatus = this.nativeAd.getAppStatus();
            if (appStatus == 0) {
                return 0;
            }
            if (appStatus == 1) {
                return 6;
            }
            if (appStatus == 2) {
                return 8;
            }
            if (appStatus == 4) {
                return 2;
            }
            if (appStatus == 8) {
                return 5;
            }
            if (appStatus == 16) {
                return 4;
            }
            if (appStatus == 32) {
                return 3;
            }
            if (appStatus == 64) {
                return 7;
            }
            return 1;
        }
        return 1;
    }

    /**
     * Creates the MediaView lazily, filling its parent in both directions, and reuses it
     * afterwards. It is removed from its current parent first because Android's addView rejects a
     * view that already has one.
     */
    public final MediaView getMediaView() {
        if (this.context != null) {
            if (this.mediaView == null) {
                this.mediaView = new MediaView(this.context);
                this.mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (this.mediaView != null && this.mediaView.getParent() != null) {
                ((ViewGroup) this.mediaView.getParent()).removeView(this.mediaView);
            }
            return this.mediaView;
        }
        return null;
    }

    /**
     * Reads the "request_id" entry of the ad's extra info as a string. A missing ad, map or entry
     * returns null, and so does any throwable.
     */
    public final String getRequestId() {
        String requestId;
        try {
            if (this.nativeAd == null) {
                requestId = null;
            } else {
                Map<String, Object> extraInfo = this.nativeAd.getExtraInfo();
                if (extraInfo == null) {
                    requestId = null;
                } else {
                    Object obj = extraInfo.get("request_id");
                    if (obj == null) {
                        requestId = null;
                    } else {
                        requestId = obj.toString();
                    }
                }
            }
            return requestId;
        } catch (Throwable th) {
            return null;
        }
    }
}
