/*
 * Fills a caller-supplied WrapperType from a VAST Wrapper ad element: error and impression URLs,
 * the follow-up ad tag URI, a linear creative's clicks and tracking, ad verifications and an
 * extension duration. parse stores the target in a field that parseLinearCreative reads, so the
 * creative helpers only work during a parse call, and the field still holds the last target
 * afterwards. Failures in creatives, extensions and verifications are held back so the remaining
 * children still get parsed, then rethrown after the loop. The target keeps whatever was filled in
 * before a failure.
 */
package com.amazon.ads.video.parser

import com.amazon.ads.video.utils.StringUtils
import org.w3c.dom.Node
import tv.twitch.android.shared.ads.models.sdk.AdVerifications
import tv.twitch.android.shared.ads.models.sdk.CreativeWrapperType
import tv.twitch.android.shared.ads.models.sdk.ImpressionType
import tv.twitch.android.shared.ads.models.sdk.LinearWrapperType
import tv.twitch.android.shared.ads.models.sdk.VideoClicksBaseType
import tv.twitch.android.shared.ads.models.sdk.WrapperType
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import java.util.Locale

class WrapperAdParser {
    /**
     * Set by parse before any child is read. If it is null, parseLinearCreative attaches nothing.
     */
    private var wrapperType: WrapperType? = null

    @Throws(VASTParsingException::class)
    fun parse(
        wrapperType: WrapperType,
        adNode: Node,
    ) {
        val tag = LogTag.WRAPPER_AD_PARSER
        Logger.d(tag, "parse a wrapper ad... $adNode")
        this.wrapperType = wrapperType

        // A wrapper missing required children is rejected here, before any child is copied into
        // the target.
        Validator.validateWrapperAd(adNode)
        // Only the last failure of each kind is kept, because a later failing child overwrites an
        // earlier one.
        var verificationException: VASTParsingException? = null
        var extensionsException: RuntimeException? = null

        try {
            val children = ParserUtils.getChildNodes(adNode)
            for (childNode: Node in children) {
                Logger.d(tag, "Parsing Wrapper Ad Child Node: " + childNode.nodeName)

                // Child names are lower-cased so matching ignores letter case; unknown children
                // are only logged.
                when (childNode.nodeName.lowercase(Locale.ENGLISH)) {
                    "creatives" -> {
                        try {
                            parseCreatives(childNode)
                        } catch (e: VASTParsingException) {
                            verificationException = e
                        } catch (e: RuntimeException) {
                            extensionsException = e
                        }
                    }

                    "error" -> {
                        val errorUrl = ParserUtils.getNodeValue(childNode, false)
                        // Blank URLs are dropped, and each repeated Error element adds its own
                        // entry.
                        if (StringUtils.isNotBlank(errorUrl)) {
                            Logger.d(tag, "Error: $errorUrl")
                            wrapperType.errors.add(errorUrl)
                        }
                    }

                    "impression" -> {
                        val impressionUrl = ParserUtils.getNodeValue(childNode, false)
                        if (StringUtils.isNotBlank(impressionUrl)) {
                            Logger.d(tag, "Impression: $impressionUrl")
                            val impression: ImpressionType =
                                ImpressionType(
                                    impressionUrl,
                                    null,
                                )
                            wrapperType.impressions.add(impression)
                        }
                    }

                    "vastadtaguri" -> {
                        val vastAdTagURI: String = ParserUtils.getNodeValue(childNode, true)
                        Logger.d(tag, "AdTagURI: $vastAdTagURI")
                        // A later VASTAdTagURI overwrites an earlier one.
                        wrapperType.vastAdTagURI = vastAdTagURI
                    }

                    "extensions" -> {
                        try {
                            val extensions = ExtensionsParser.parseExtensions(childNode)
                            // Only the adverifications and duration types are read; other
                            // extension types are ignored.
                            for ((values, type) in extensions) {
                                when (type) {
                                    "adverifications" -> {
                                        // Merge adVerifications extension node inside a wrapper node
                                        val adVerifications =
                                            values[0] as AdVerifications
                                        // These are appended after any verifications already taken
                                        // from an AdVerifications child, in document order. If the
                                        // first value isn't an AdVerifications, the cast throws
                                        // ClassCastException, which the RuntimeException clause
                                        // below records.
                                        wrapperType.adVerifications.verification.addAll(
                                            adVerifications.verification,
                                        )
                                    }
                                    "duration" -> {
                                        (values.getOrNull(0) as? Node)?.let {
                                            // The duration is set only when the first value is a
                                            // Node, and a later duration extension replaces it.
                                            wrapperType.durationInSeconds = ParserUtils.parseDuration(it)
                                        }
                                    }
                                }
                            }
                        } catch (e: VASTParsingException) {
                            verificationException = e
                        } catch (e: RuntimeException) {
                            extensionsException = e
                        }
                    }

                    "adverifications" -> {
                        try {
                            val verifications = AdVerificationParser.parseAdVerifications(childNode)
                            wrapperType.adVerifications.verification.addAll(verifications)
                        } catch (e: VASTParsingException) {
                            verificationException = e
                        } catch (e: RuntimeException) {
                            extensionsException = e
                        }
                    }

                    else -> Logger.d(tag, "Ignoring Ad Child : " + childNode.nodeName)
                }
            }
        } catch (e: RuntimeException) {
            // Any other RuntimeException raised in the loop stops parsing and is wrapped as
            // WRAPPER_ERROR, with the original kept as the cause.
            throw VASTParsingException(VASTError.WRAPPER_ERROR, "Unable to parse Wrapper Ad", e)
        }

        // When both kinds were recorded, only the VASTParsingException is thrown.
        verificationException?.let {
            throw it
        }

        // Thrown unwrapped, because this throw sits outside the try that would convert it to
        // WRAPPER_ERROR.
        extensionsException?.let {
            throw it
        }
    }

    @Throws(VASTParsingException::class)
    private fun parseCreatives(creativesNode: Node) {
        // When the lookup returns null, the Creatives element is skipped without an error.
        val creativeNode = ParserUtils.getAndValidateLinearNode(creativesNode, false)

        creativeNode?.let {
            parseLinearCreative(it)
        }
    }

    @Throws(VASTParsingException::class)
    private fun parseLinearCreative(creativeNode: Node) {
        // Throws before anything is attached if the linear node holds MediaFiles.
        Validator.validateWrapperLinearNode(creativeNode)
        val creativeType = CreativeWrapperType()
        // Each call builds a new Creatives holder, so with several Creatives elements the last one
        // parsed replaces the earlier ones.
        wrapperType?.let { wrapperType ->
            val creatives = WrapperType.Creatives()
            creatives.creatives.add(creativeType)
            wrapperType.creatives = creatives
        }

        val linearWrapperType = LinearWrapperType()
        creativeType.linear = linearWrapperType

        // Identifiers are read from the parent of the linear node, not from the linear node
        // itself.
        ParserUtils.parseCreativeIdentifiers(creativeNode.parentNode, creativeType)
        val creativeNodeChildren = ParserUtils.getChildNodes(creativeNode)
        for (childNode: Node in creativeNodeChildren) {
            when (childNode.nodeName.lowercase(Locale.ENGLISH)) {
                "videoclicks" -> {
                    val videoClicks = VideoClicksBaseType()
                    videoClicks.clickTracking.addAll(ParserUtils.parseClickTracking(childNode))
                    // A second VideoClicks element replaces the first, while TrackingEvents
                    // entries accumulate.
                    linearWrapperType.videoClicks = videoClicks
                }
                "trackingevents" -> {
                    linearWrapperType.trackingEvents.tracking.addAll(ParserUtils.parseTrackingEvents(childNode))
                }
                else -> Logger.d(LogTag.WRAPPER_AD_PARSER, "Ignoring Creative Child Node : " + childNode.nodeName)
            }
        }
    }
}
