// Stand-in for the drama SDK's config, which no registry serves: what the app hands the SDK at init.
package djx;

import com.bytedance.sdk.djx.IDJXDramaDetailDelegate;
import com.bytedance.sdk.djx.IDJXPrivacyController;

public class DjxConfigBase {
    public IDJXPrivacyController privacyController;
    public IDJXDramaDetailDelegate detailDelegate;
}
