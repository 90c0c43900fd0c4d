// Stand-in for IIngestTester of the native streaming SDK's broadcast binding (tv.twitch.broadcast), outside
// code this build does not have: written from the app's calls; broadcasting reports failure (README, Stand-ins).
package tv.twitch.broadcast;

import tv.twitch.ErrorCode;
import tv.twitch.ResultContainer;

/*
 * Stand-in for the native streaming SDK's broadcast binding (outside code this build does not
 * have), written from its callers, with only the members they call.
 * Measures the upload speed to one ingest server.
 */
public interface IIngestTester {
    ErrorCode setTestDurationMilliseconds(long durationMilliseconds);

    ErrorCode start(IngestServer server);

    ErrorCode cancel();

    ErrorCode getTestState(ResultContainer<IngestTesterState> state);

    ErrorCode getIngestServer(ResultContainer<IngestServer> server);

    ErrorCode getMeasuredKbps(ResultContainer<Integer> kbps);

    ErrorCode getTestError(ResultContainer<ErrorCode> error);
}
