// Stand-in for IBroadcastAPIListener of the native streaming SDK's broadcast binding (tv.twitch.broadcast), outside
// code this build does not have: written from the app's calls; broadcasting reports failure (README, Stand-ins).
package tv.twitch.broadcast;

import tv.twitch.CanTheyError;
import tv.twitch.ErrorCode;
import tv.twitch.IModule;
import tv.twitch.ModuleState;
import tv.twitch.StreamInfo;

/*
 * Stand-in for the native streaming SDK's broadcast binding (outside code this build does not
 * have), written from its callers, with only the members they call.
 */
public interface IBroadcastAPIListener {
    void broadcastStateChanged(ErrorCode ec, BroadcastState state);

    void broadcastBandwidthWarning(ErrorCode ec, int packetsLost);

    void broadcastFrameSubmissionIssue(ErrorCode ec);

    void streamInfoFetched(ErrorCode ec, StreamInfo streamInfo);

    void moduleStateChanged(IModule module, ModuleState state, ErrorCode ec);

    void streamKeyError(CanTheyError canTheyError);
}
