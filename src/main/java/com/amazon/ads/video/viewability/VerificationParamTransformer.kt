/*
 * Turns a verification resource's URL, vendor and parameters into VerificationData, through
 * getVerificationDataForVerificationResource. An IAS resource whose URL contains the inbound
 * prefix gets a fixed URL plus JSON params from formatIabVerificationParams. Every other resource
 * keeps its own params. Its URL moves onto the replacement host unless that host is in
 * allowedDomains, the only state, fixed at construction.
 */
package com.amazon.ads.video.viewability

import com.google.gson.JsonObject
import java.net.URI
import java.net.URL
import tv.twitch.android.network.UrlUtils

private const val IAS_INBOUND_URL_PREFIX = "http://example.com"

private const val IAS_VERIFICATION_JS_URL = "http://example.com"

private const val PARTNER_NAME = "Amazon"

private const val IAS_VENDOR = "ias"
private const val XS_ID = "xsId"
private const val VENDOR_URL_REPLACEMENT_PROTOCOL = "https"
private const val VENDOR_URL_REPLACEMENT_HOST = "measurement-cdn.example"
private const val VENDOR_URL_REPLACEMENT_PATH = "/om-resources/measurement-providers"

class VerificationParamTransformer(private val allowedDomains: List<String>) {

    data class VerificationData(
        val url: URL,
        val vendorName: String,
        val verificationParams: String?,
        val partnerName: String
    ) {
        /**
         * This is true only when both values hold non-whitespace text, so an empty or null params
         * string gives false.
         */
        fun hasParams(): Boolean = partnerName.isNotBlank() && !verificationParams.isNullOrBlank()
    }

    fun getVerificationDataForVerificationResource(url: URL,
                                                   vendor: String,
                                                   verificationParameters: String?): VerificationData {
        return when {
            vendor.equals(IAS_VENDOR, ignoreCase = true) -> {
                transformIASUrlToVerificationData(
                    url, vendor, verificationParameters
                )
            }
            else -> {
                VerificationData(
                    maybeReplaceVendorUrl(url),
                    vendor,
                    verificationParameters,
                    PARTNER_NAME
                )
            }
        }
    }

    private fun transformIASUrlToVerificationData(
        verificationUrl: URL,
        vendorName: String,
        verificationParameters: String?
    ): VerificationData {
        // This is null when the URL lacks the inbound prefix or has fewer than two segments after
        // it, and null sends control to the fallback below.
        val iasIds: Pair<String, String>? = extractIdsFromUrl(verificationUrl.toString())

        // On a match the incoming URL and verificationParameters are discarded. The URL becomes
        // the bare prefix, and the params become JSON built from the two ids plus any xsId query
        // value.
        return iasIds?.let { ids ->
            VerificationData(
                URL(IAS_INBOUND_URL_PREFIX),
                vendorName,
                formatIabVerificationParams(
                    ids.first,
                    ids.second,
                    UrlUtils.getQueryParameter(verificationUrl.toString(), XS_ID)
                ),
                PARTNER_NAME
            )
        } ?: run {
            // The fallback is the same as the non-IAS branch, so an IAS resource without ids is
            // handled like any other vendor.
            return VerificationData(
                maybeReplaceVendorUrl(verificationUrl),
                vendorName,
                verificationParameters,
                PARTNER_NAME
            )
        }
    }

    fun extractIdsFromUrl(url: String): Pair<String, String>? {
        var pair: Pair<String, String>? = null
        try {
            // Index 1 is the text after the first prefix occurrence. A missing prefix leaves one
            // element, and the index then throws, so pair stays null. A remainder "12/34/x" gives
            // ("12", "34"), while a remainder starting with "/" makes the first id empty.
            val inboundUrl = url.split(IAS_INBOUND_URL_PREFIX)[1]
            val idList = inboundUrl.split("/").filterIndexed { index, _ -> index < 2 }
            if (idList.size == 2) {
                pair = Pair(idList[0], idList[1])
            }
        } catch (e: Exception) {
            // Not an IAS inbound URL; no ids to extract
        }
        return pair
    }

    private fun replaceVendorUrl(oldUri: URI): URL {
        return URI(
            VENDOR_URL_REPLACEMENT_PROTOCOL,
            VENDOR_URL_REPLACEMENT_HOST,
            VENDOR_URL_REPLACEMENT_PATH + oldUri.path,
            oldUri.query,
            oldUri.fragment
        ).toURL()
    }

    /**
     * Only the exact, case-sensitive host is compared, so subdomains of an allowed host are not
     * matched.
     */
    private fun urlHasAllowedDomain(url: URL) = allowedDomains.contains(url.host)

    private fun maybeReplaceVendorUrl(url: URL): URL {
        return if (urlHasAllowedDomain(url)) {
            url
        } else {
            replaceVendorUrl(url.toURI())
        }
    }

    fun shouldReplaceVendorUrl(url: URL): Boolean = !urlHasAllowedDomain(url)

    companion object {
        fun formatIabVerificationParams(
            id1: String,
            id2: String,
            xsId: String? = null
        ): String {
            // The xsId parameter is added only for a non-null xsId, and an empty string still adds
            // "&xsId=". With ids "a" and "b" and xsId "z", the config is
            // /rjss/st/a/b/skeleton.js?iasProxyPartnerId=1&xsId=z.
            val xsParam = xsId?.let { "&$XS_ID=$it" } ?: ""
            val vendorParams = JsonObject().apply {
                addProperty(
                    "config",
                    "/rjss/st/${id1}/${id2}/skeleton.js?iasProxyPartnerId=1${xsParam}"
                )
                addProperty("sca", "hosted.js_for_fraud")
                addProperty("xsca", "hosted.js_for_fraud_2")
                addProperty("host", "https://ads-host.example/r/s/j")
            }
            return vendorParams.toString()
        }
    }
}
