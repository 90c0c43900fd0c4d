// Stand-in for IWebSocket of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; modules start and stop locally (README, Stand-ins).
package tv.twitch;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 * A web socket the SDK uses: messages are sent with send and read with recv.
 */
public interface IWebSocket {
    ErrorCode connect();

    ErrorCode disconnect();

    ErrorCode send(String message);

    ErrorCode recv(ResultContainer<String> message);

    boolean isConnected();
}
