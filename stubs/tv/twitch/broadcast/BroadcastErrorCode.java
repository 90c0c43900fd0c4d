// Stand-in for BroadcastErrorCode of the native streaming SDK's broadcast binding (tv.twitch.broadcast), outside
// code this build does not have: written from the app's calls; broadcasting reports failure (README, Stand-ins).
package tv.twitch.broadcast;

import tv.twitch.ErrorCode;

/*
 * Stand-in for the native streaming SDK's broadcast binding (outside code this build does not
 * have), written from its callers, with only the members they call.
 * The broadcast result codes; all are failures.
 */
public enum BroadcastErrorCode implements ErrorCode {
    TTV_EC_BROADCAST_AUDIO_DEVICE_INIT_FAILED,
    TTV_EC_BROADCAST_INVALID_BITRATE,
    TTV_EC_BROADCAST_INVALID_ENCODER,
    TTV_EC_BROADCAST_INVALID_FPS,
    TTV_EC_BROADCAST_INVALID_INGEST_SERVER,
    TTV_EC_BROADCAST_NO_STREAM_KEY,
    TTV_EC_BROADCAST_RTMP_TIMEOUT;

    @Override
    public boolean failed() {
        return true;
    }

    @Override
    public boolean succeeded() {
        return false;
    }

    @Override
    public String getName() {
        return name();
    }
}
