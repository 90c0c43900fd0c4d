// Stand-in for ICoreAPIListener of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; modules start and stop locally (README, Stand-ins).
package tv.twitch;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 */
public interface ICoreAPIListener {
    void coreUserLoginComplete(String oauthToken, int userId, ErrorCode errorCode);

    void coreUserLogoutComplete(int userId, ErrorCode errorCode);

    void coreUserAuthenticationIssue(int userId, String error, ErrorCode errorCode);

    void corePubSubStateChanged(int userId, CorePubSubState pubSubState, ErrorCode errorCode);

    void moduleStateChanged(IModule module, ModuleState moduleState, ErrorCode errorCode);
}
