// Stand-in for ISocket of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; modules start and stop locally (README, Stand-ins).
package tv.twitch;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 * A byte stream socket the SDK reads and writes (e.g. for RTMP).
 */
public interface ISocket {
    ErrorCode connect();

    ErrorCode disconnect();

    ErrorCode send(byte[] buffer, int length, ResultContainer<Integer> sent);

    ErrorCode recv(byte[] buffer, int length, ResultContainer<Integer> received);

    long totalSent();

    long totalReceived();

    boolean isConnected();
}
