// Stand-in for the ad SDK that shows the splash ad, which cannot be had here: a placeholder ad, no network.
package ad;

/** What the ad SDK tells of one shown ad. */
public class AdEcpmInfo {
    private final String requestId;
    private final String channel;
    private final String ritType;
    private final String ecpm;
    private final String sdkName;

    public AdEcpmInfo(String requestId, String channel, String ritType, String ecpm, String sdkName) {
        this.requestId = requestId;
        this.channel = channel;
        this.ritType = ritType;
        this.ecpm = ecpm;
        this.sdkName = sdkName;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getChannel() {
        return channel;
    }

    public String getRitType() {
        return ritType;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }
}
