/*
 * Represents what an ad edge request can yield: no ad, an OpenRTB display ad, a VAST XML string,
 * or a request error with a numeric code.
 */
package tv.twitch.android.shared.ads.models.edge.api

import tv.twitch.android.shared.ads.models.display.DisplayAdResponse

sealed class AdEdgeResponse {
  object NoAdResponse : AdEdgeResponse()
  data class OpenRtbDisplayAd(val displayAdResponse: DisplayAdResponse) : AdEdgeResponse()
  data class VastXml(val vastString: String) : AdEdgeResponse()
  sealed class RequestError: AdEdgeResponse() {
    abstract val errorCode: Int
    data class Error(val errorMessage: String, override val errorCode: Int): RequestError()
    data class ParsingError(val errorMessage: String): RequestError() {
      /**
       * Parsing errors always report the fixed code 8004, while other errors take theirs from the
       * caller.
       */
      override val errorCode: Int = 8004
    }
  }
}
