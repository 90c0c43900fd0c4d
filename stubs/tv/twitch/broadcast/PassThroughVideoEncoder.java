// Stand-in for PassThroughVideoEncoder of the native streaming SDK's broadcast binding (tv.twitch.broadcast), outside
// code this build does not have: written from the app's calls; broadcasting reports failure (README, Stand-ins).
package tv.twitch.broadcast;

import tv.twitch.CoreErrorCode;
import tv.twitch.ErrorCode;

/*
 * Stand-in for the native streaming SDK's broadcast binding (outside code this build does not
 * have), written from its callers, with only the members they call.
 * The encoder slot for video that the app encodes itself: it keeps the stream's SPS/PPS and the
 * callback through which the broadcast asks for a new target bit rate.
 */
public class PassThroughVideoEncoder {
    public interface AdjustTargetBitRateFunc {
        ErrorCode invoke(int bitRate);
    }

    private byte[] sps;
    private byte[] pps;
    private AdjustTargetBitRateFunc adjustTargetBitRateFunc;

    public ErrorCode initialize() {
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode shutdown() {
        adjustTargetBitRateFunc = null;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public void setSps(byte[] sps) {
        this.sps = sps;
    }

    public void setPps(byte[] pps) {
        this.pps = pps;
    }

    public void setAdjustTargetBitRateFunc(AdjustTargetBitRateFunc func) {
        adjustTargetBitRateFunc = func;
    }
}
