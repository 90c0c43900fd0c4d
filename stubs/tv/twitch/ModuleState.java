// Stand-in for ModuleState of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; modules start and stop locally (README, Stand-ins).
package tv.twitch;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 */
public enum ModuleState {
    Uninitialized,
    Initializing,
    Initialized,
    ShuttingDown
}
