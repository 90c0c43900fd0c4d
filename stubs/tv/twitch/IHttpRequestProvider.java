// Stand-in for IHttpRequestProvider of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; modules start and stop locally (README, Stand-ins).
package tv.twitch;

import java.util.Map;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 * Makes the HTTP requests the SDK asks for.
 */
public interface IHttpRequestProvider {
    interface ResponseHandler {
        void onResponse(ErrorCode errorCode, int statusCode, Map<String, String> headers, String body);
    }

    ErrorCode sendHttpRequest(String requestName, String url, Map<String, String> headers, String body,
                              String method, int timeoutSeconds, ResponseHandler handler);
}
