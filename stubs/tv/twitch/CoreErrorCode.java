// Stand-in for CoreErrorCode of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; modules start and stop locally (README, Stand-ins).
package tv.twitch;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 * The core result codes.
 */
public enum CoreErrorCode implements ErrorCode {
    TTV_EC_SUCCESS,
    TTV_EC_API_REQUEST_FAILED,
    TTV_EC_BANNED_USER,
    TTV_EC_HTTPREQUEST_ERROR,
    TTV_EC_INVALID_ARG,
    TTV_EC_INVALID_INSTANCE,
    TTV_EC_INVALID_LOGIN,
    TTV_EC_INVALID_STATE,
    TTV_EC_NOT_INITIALIZED,
    TTV_EC_REQUEST_TIMEDOUT,
    TTV_EC_SOCKET_ECONNABORTED,
    TTV_EC_SOCKET_ENOTCONN,
    TTV_EC_SOCKET_EWOULDBLOCK,
    TTV_EC_SOCKET_RECV_ERROR,
    TTV_EC_SOCKET_SEND_ERROR,
    TTV_EC_UNIMPLEMENTED;

    @Override
    public boolean failed() {
        return this != TTV_EC_SUCCESS;
    }

    @Override
    public boolean succeeded() {
        return this == TTV_EC_SUCCESS;
    }

    @Override
    public String getName() {
        return name();
    }
}
