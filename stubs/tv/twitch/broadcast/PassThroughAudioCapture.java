// Stand-in for PassThroughAudioCapture of the native streaming SDK's broadcast binding (tv.twitch.broadcast), outside
// code this build does not have: written from the app's calls; broadcasting reports failure (README, Stand-ins).
package tv.twitch.broadcast;

import java.util.concurrent.ConcurrentLinkedQueue;
import tv.twitch.CoreErrorCode;
import tv.twitch.ErrorCode;

/*
 * Stand-in for the native streaming SDK's broadcast binding (outside code this build does not
 * have), written from its callers, with only the members they call.
 * Hands already-encoded audio packets to the broadcast; here they are queued until the broadcast
 * takes them (no native broadcast consumes them in this build).
 */
public class PassThroughAudioCapture {
    private final ConcurrentLinkedQueue<Object[]> packets = new ConcurrentLinkedQueue<>();
    private boolean initialized;
    private AudioFormat audioFormat;
    private int numChannels;

    public ErrorCode initialize() {
        initialized = true;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode shutdown() {
        initialized = false;
        packets.clear();
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setAudioFormat(AudioFormat format) {
        audioFormat = format;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setNumChannels(int channels) {
        numChannels = channels;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode enqueueAudioPacket(byte[] packet, long timestampMs) {
        if (!initialized) {
            return CoreErrorCode.TTV_EC_NOT_INITIALIZED;
        }
        packets.add(new Object[]{packet, timestampMs});
        return CoreErrorCode.TTV_EC_SUCCESS;
    }
}
