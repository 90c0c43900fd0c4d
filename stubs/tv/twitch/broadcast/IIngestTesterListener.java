// Stand-in for IIngestTesterListener of the native streaming SDK's broadcast binding (tv.twitch.broadcast), outside
// code this build does not have: written from the app's calls; broadcasting reports failure (README, Stand-ins).
package tv.twitch.broadcast;

/*
 * Stand-in for the native streaming SDK's broadcast binding (outside code this build does not
 * have), written from its callers, with only the members they call.
 * Told when the ingest tester's state changes.
 */
public interface IIngestTesterListener {
    void stateChanged(IIngestTester source);
}
