package com.amazon.ads.video;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Singleton;

/**
 * Blocking transport: executeRequest returns the whole response body as a string and can throw
 * InterruptedException, so it belongs on a background thread such as the ad request task.
 */
@Singleton
public interface AdsHttpClient {
  /**
   * Enum containing supported HTTP methods
   */
  enum HTTPMethod {
    /**
     * Only these two verbs exist; executeRequest accepts nothing else.
     */
    POST,
    GET
  }

  /**
   * Executes the HTTP request to the given @requestUrl using @method as the HTTP method name.
   *
   * @param requestUrl    the URL to be requested
   * @param method        the HTTP method name - GET, POST
   * @param followRedirect true if the request should follow redirect, false otherwise
   * @param headers       the HTTP headers if there are any
   * @param queryParams   the query parameters if there are any
   * @param timeoutMS     timeout for the request in milliseconds
   * @param errorListener error listener for notification of errors
   * @return              a response string representing the response from the server
   */
  String executeRequest(
      String requestUrl,
      HTTPMethod method,
      Boolean followRedirect,
      HashMap<String, Object> headers,
      HashMap<String, Object> queryParams,
      int timeoutMS,
      OnErrorListener errorListener) throws IOException, InterruptedException;
}
