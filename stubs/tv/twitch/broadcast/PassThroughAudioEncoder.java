// Stand-in for PassThroughAudioEncoder of the native streaming SDK's broadcast binding (tv.twitch.broadcast), outside
// code this build does not have: written from the app's calls; broadcasting reports failure (README, Stand-ins).
package tv.twitch.broadcast;

import tv.twitch.CoreErrorCode;
import tv.twitch.ErrorCode;

/*
 * Stand-in for the native streaming SDK's broadcast binding (outside code this build does not
 * have), written from its callers, with only the members they call.
 * The encoder slot for audio that the app encodes itself.
 */
public class PassThroughAudioEncoder {
    private AudioFormat audioFormat;

    public ErrorCode initialize() {
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode shutdown() {
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setAudioFormat(AudioFormat format) {
        audioFormat = format;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }
}
