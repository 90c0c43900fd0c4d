/*
 * Turns ad announcements into ad models through one reader per event type, each written once
 * against Attributes. Each event has a public pair of entry points that picks the source. fromJson
 * reads a JSONObject, while fromTag first splits an HLS tag into a name-to-value map; both wrap a
 * lookup and the exception to throw. Required values throw when absent or unparsable, and optional
 * ones come through as null or a default.
 */
package tv.twitch.android.shared.player.parsers

import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.ads.AdFormat
import tv.twitch.android.models.ads.AdQuartileEvent
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.models.ads.PbypPreflightMessage
import tv.twitch.android.models.ads.SureStreamAdMetadata

/**
 * Reads the ad events that the stream's timed metadata announces: from the core player's JSON
 * metadata (a missing required value throws JSONException) or from a media playlist's
 * #EXT-X-DATERANGE tag (a missing required attribute throws IllegalArgumentException). Both
 * forms carry the same attribute names.
 */
class PlayerMetadataParser @Inject constructor(
    private val mediaPlaylistTagParser: MediaPlaylistTagParser
) {
    fun parseAdMetadata(json: JSONObject) = adMetadata(fromJson(json))
    fun parseAdMetadataFromTag(tag: String) = adMetadata(fromTag(tag))
    fun parseQuartileData(json: JSONObject) = quartileData(fromJson(json))
    fun parseQuartileDataFromTag(tag: String) = quartileData(fromTag(tag))
    fun parseClientMidrollRequest(json: JSONObject) = clientMidrollRequest(fromJson(json))
    fun parseClientMidrollRequestFromTag(tag: String) = clientMidrollRequest(fromTag(tag))
    fun parsePbypPreflightMessage(json: JSONObject) = pbypPreflightMessage(fromJson(json))
    fun parsePbypPreflightMessageFromTag(tag: String) = pbypPreflightMessage(fromTag(tag))
    fun parseMultiAdFormatMetadata(json: JSONObject) = multiAdFormatMetadata(fromJson(json))
    fun parseMultiAdFormatMetadataFromTag(tag: String) = multiAdFormatMetadata(fromTag(tag))

    /**
     * Lookup returns null for an absent value. missing builds the source's exception but does not
     * throw it, so callers throw it themselves.
     */
    private class Attributes(val value: (String) -> String?, val missing: (String) -> Exception) {
        fun required(name: String): String = value(name) ?: throw missing(name)
        // Parses through Double and truncates, so "30" and "30.9" both give 30, while "abc" throws
        // the missing-value exception.
        fun int(name: String): Int = required(name).toDoubleOrNull()?.toInt() ?: throw missing(name)
    }

    /**
     * isNull is true both for an absent key and for JSON null, so both read as missing. Any other
     * value becomes a string, so the number 15 becomes "15".
     */
    private fun fromJson(json: JSONObject) = Attributes(
        { if (json.isNull(it)) null else json.get(it).toString() },
        { JSONException("No value for $it") }
    )

    private fun fromTag(tag: String): Attributes {
        val attributes = mediaPlaylistTagParser.parseTag(tag)
        // Lookup is a plain map read, so names must match exactly, case included; a name given
        // twice in the tag yields its last value.
        return Attributes(attributes::get) { IllegalArgumentException("No $it attribute in $tag") }
    }

    /**
     * ID, DURATION, pod position and pod length are required, and the rest may be absent. DURATION
     * must parse as a float, such as "15.5". A missing or unknown format string falls back to
     * StandardVideoAd.
     */
    private fun adMetadata(a: Attributes) = SureStreamAdMetadata(
        id = a.required("ID"),
        duration = a.required("DURATION").toFloatOrNull() ?: throw a.missing("DURATION"),
        podPosition = a.int("$AD-POD-POSITION"),
        podLength = a.int("$AD-POD-LENGTH"),
        adBreakPosition = breakPosition(a.value("$AD-ROLL-TYPE")),
        adSessionId = a.value("$AD-SESSION-ID"),
        commercialId = a.value("$AD-COMMERCIAL-ID"),
        creativeId = a.value("$AD-CREATIVE-ID"),
        adLineItemId = a.value("$AD-LINE-ITEM-ID"),
        radsToken = a.value("$AD-RADS-TOKEN"),
        url = a.value("$AD-URL"),
        adVerifications = a.value("$AD-VERIFICATIONS"),
        adFormat = AdFormat.values().firstOrNull { it.trackingString == a.value("$AD-FORMAT") }
            ?: AdFormat.StandardVideoAd
    )

    /** The quartile is named (Start ... Finish) or given by its number, 0 to 4. */
    private fun quartileData(a: Attributes): AdQuartileEvent {
        // A name is tried first with case ignored, so "FINISH" matches. Otherwise a number indexes
        // CompletionRate's values, so "2" picks the third and "7" throws.
        val quartile = a.required("$AD-QUARTILE")
        return AdQuartileEvent(
            CompletionRate.values().firstOrNull { it.name.equals(quartile, ignoreCase = true) }
                ?: quartile.toIntOrNull()?.let { CompletionRate.values().getOrNull(it) }
                ?: throw a.missing("$AD-QUARTILE")
        )
    }

    /**
     * DURATION is truncated to whole seconds, so "29.97" gives 29.
     */
    private fun clientMidrollRequest(a: Attributes) = ClientAdRequestMetadata.ClientMidrollMetadata(
        adPodLengthSeconds = a.int("DURATION"),
        commercialId = a.value("$AD-COMMERCIAL-ID")
    )

    /**
     * Weighted buckets are an optional comma list, and entries that are not numbers are dropped,
     * so "0.5, x, 0.25" gives [0.5, 0.25].
     */
    private fun pbypPreflightMessage(a: Attributes) = PbypPreflightMessage(
        warmupTime = a.int("$PREFIX-WARMUP-TIME"),
        jitterLength = a.int("$PREFIX-JITTER-LENGTH"),
        jitterBuckets = a.int("$PREFIX-JITTER-BUCKETS"),
        commercialId = a.required("$AD-COMMERCIAL-ID"),
        weightedBuckets = a.value("$PREFIX-WEIGHTED-BUCKETS")
            ?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.toTypedArray()
    )

    /**
     * Every field but the fallback position is required. The fallback position defaults to 0 when
     * it is absent or not an integer, such as "1.0".
     */
    private fun multiAdFormatMetadata(a: Attributes) = MultiAdFormatMetadata(
        durationSeconds = a.int("DURATION"),
        commercialId = a.required("$AD-COMMERCIAL-ID"),
        adSessionId = a.required("$AD-SESSION-ID"),
        radsToken = a.required("$AD-RADS-TOKEN"),
        decision = a.required("$AD-DECISION"),
        formatFallbackPosition = a.value("$AD-FORMAT-FALLBACK-POSITION")?.toIntOrNull() ?: 0
    )

    /**
     * Matched case-insensitively; null and any other value, such as "midroll" or an unknown word,
     * give Midroll.
     */
    private fun breakPosition(rollType: String?) = when (rollType?.lowercase()) {
        "preroll" -> AdBreakPosition.Preroll
        "postroll" -> AdBreakPosition.Postroll
        else -> AdBreakPosition.Midroll
    }

    /**
     * AD extends PREFIX, so "$AD-QUARTILE" names PREFIX followed by -AD-QUARTILE.
     */
    private companion object {
        const val PREFIX = "X-TV-TWITCH"
        const val AD = "$PREFIX-AD"
    }
}
