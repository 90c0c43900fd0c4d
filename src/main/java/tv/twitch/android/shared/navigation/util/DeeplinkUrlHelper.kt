package tv.twitch.android.shared.navigation.util

import android.net.Uri
import java.util.Locale
import javax.inject.Inject
import tv.twitch.android.network.UrlUtils
import tv.twitch.android.shared.experiments.ExperimentHelperImpl

class DeeplinkUrlHelper @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl,
    private val locale: Locale
) {
    fun isTwitchHost(url: String?): Boolean {
        url ?: return false
        return isTwitchHost(Uri.parse(url))
    }

    fun isTwitchHost(uri: Uri?): Boolean {
        val host = uri?.host?.lowercase(locale)
        return host != null && (isDomainOrSubdomain(host, "twitch.tv") || isDomainOrSubdomain(host, "twitch.a2z.com"))
    }

    private fun isDomainOrSubdomain(host: String, domain: String): Boolean =
        host == domain || host.endsWith(".$domain")

   /**
   *
   * Some Twitch paths shouldn't be handled as a deeplink; their segments
   * come from the disallowed deeplink segments list of the experiments.
   *
   * Every segment is checked in case someone tacks on another path at the end
   */
   fun isNonDeeplinkTwitchURL(uri: Uri?): Boolean {
       uri ?: return false

       if (!isTwitchHost(uri)) return false

       return uri.pathSegments.any { segment ->
           experimentHelper.getDisallowedDeeplinksSegmentsList().any { disallowedSegment ->
               segment.equals(disallowedSegment, ignoreCase = true)
           }
       }
   }

    fun addRedirectParams(uri: Uri): Uri {

    /* All links to twitch domains get the `android-app-redirect` param appended;
    other links are returned unchanged. */

       if (!isTwitchHost(uri)) {
           return uri
       }

        val uriString = uri.toString().substringBefore('#')
        val fragment = uri.encodedFragment?.let { "#$it" } ?: ""
        val queryParams = UrlUtils.getQueryParams(uriString)
        val paramConnector = if (queryParams.isEmpty()) "?" else "&"
        return Uri.parse(uriString + paramConnector + "android-app-redirect=true" + fragment)

    }

    companion object
}
