/*
 * Turns a VAST inline ad element into an InlineAd model. parse reads the top-level children once.
 * It merges the ad verifications and any countdown duration found among the extensions, then hands
 * the creatives element to parseCreatives. parseCreatives pairs the linear creative with the
 * companion ads parsed beside it. Each field is pulled from the formatted child set by a lowercase
 * element name, and a missing element yields null or an empty collection rather than an error. The
 * object holds no state, so its methods can be called in any order.
 */
package tv.twitch.android.shared.ad.vast.parser.impl

import androidx.annotation.VisibleForTesting
import org.w3c.dom.Element
import org.w3c.dom.Node
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getAttributeNode
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getAttributeNodes
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getChildNode
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getFormattedChildNodes
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getFormattedNodeValue
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getNodeAttribute
import tv.twitch.android.shared.ads.models.vast.AdVerification
import tv.twitch.android.shared.ads.models.vast.CompanionAd
import tv.twitch.android.shared.ads.models.vast.Creative
import tv.twitch.android.shared.ads.models.vast.CreativeIdentifier
import tv.twitch.android.shared.ads.models.vast.Extensions
import tv.twitch.android.shared.ads.models.vast.InlineAd
import tv.twitch.android.shared.ads.models.vast.MediaFile
import tv.twitch.android.shared.ads.models.vast.StaticResource

object InlineAdParser2 {
    fun parse(adNode: Node): InlineAd {
        // The children are gathered once and reused for every lookup below, keyed by lowercase
        // names such as adverifications.
        val parsedInlineElements = adNode.getFormattedChildNodes()
        // Made mutable so verifications found among the extensions can be appended later; with no
        // AdVerifications element the list starts empty.
        val adVerifications = parsedInlineElements.getAttributeNode(
            "adverifications"
        ) { AdVerificationParser2.parseAdVerifications(it) }?.toMutableList() ?: mutableListOf()

        val extensions: List<Extensions> = parsedInlineElements.getAttributeNode(
            "extensions"
        ) { ExtensionsParser2.parseExtensions(it) } ?: emptyList()

        // Stays null unless an extension supplies a duration; if several Duration extensions
        // appear, the last one wins.
        var duration: Int? = null

        // Extensions may carry extra ad verifications and the impression countdown duration
        extensions.forEach { extension ->
            when (extension) {
                is AdVerification -> {
                    // Verifications from extensions land after those from the AdVerifications
                    // element, so the list holds the element's entries first and the extensions'
                    // entries second.
                    adVerifications.add(extension)
                }
                is Extensions.Duration -> {
                    duration = extension.duration
                }
                else -> {}
            }
        }

        // Errors and impressions use getAttributeNodes and collect every matching element, while
        // the other fields take a single node and become null when it is absent.
        return InlineAd(
            adTitle = parsedInlineElements.getAttributeNode("adtitle") {
                it.getFormattedNodeValue()
            },
            creative = parsedInlineElements.getAttributeNode(
                "creatives"
            ) { parseCreatives(it) },
            errors = parsedInlineElements.getAttributeNodes(
                "error"
            ) { it.getFormattedNodeValue() },
            impressions = parsedInlineElements.getAttributeNodes(
                "impression"
            ) { it.getFormattedNodeValue() },
            adSystem = parsedInlineElements.getAttributeNode(
                "adsystem"
            ) { it.getFormattedNodeValue() },
            adVerifications = adVerifications,
            advertiser = parsedInlineElements.getAttributeNode(
                "advertiser"
            ) { it.getFormattedNodeValue() },
            durationInSeconds = duration
        )
    }

    @VisibleForTesting
    internal fun parseCreatives(node: Node): Creative? {
        val linearNode: Node? = NodeParserUtils.getLinearNode(node)
        val companionAdsNode: Node? = NodeParserUtils.getCompanionAdsNode(node)
        val companionAds: List<CompanionAd> = companionAdsNode?.let { parseCompanionAds(it) } ?: emptyList()
        // Without a linear node the result is null, and any companion ads already parsed are
        // discarded.
        return linearNode?.let { parseLinearCreative(it, companionAds) }
    }

    private fun parseLinearCreative(node: Node, companionAds: List<CompanionAd>): Creative? {
        // The creative's id, sequence and adId are read from the element enclosing the linear
        // node, not from the linear node itself.
        val creativeNodes: Node = node.parentNode
        val creativeIdentifier: CreativeIdentifier = NodeParserUtils.parseCreativeIdentifiers(creativeNodes)
        val parsedCreativeElements = node.getFormattedChildNodes()
        // VideoClicks is consulted twice: here for its ClickThrough child, and again below for the
        // click-tracking list.
        val clickThroughNode: Node? = parsedCreativeElements.getAttributeNode("videoclicks") { clickTracking ->
            clickTracking.getChildNode("clickthrough")
        }

        val creative = Creative(
            id = creativeIdentifier.id,
            sequence = creativeIdentifier.sequence,
            adId = creativeIdentifier.adId,
            vast2TrackingEvents = parsedCreativeElements.getAttributeNode(
                "trackingevents"
            ) { event -> NodeParserUtils.parseTrackingEvents(event) } ?: emptyList(),
            clickThroughUrl = clickThroughNode?.let {
                it.getFormattedNodeValue()
            },
            clickTrackings = parsedCreativeElements.getAttributeNode(
                "videoclicks"
            ) { videoClicks -> NodeParserUtils.parseClickTracking(videoClicks) } ?: emptyList(),
            durationSeconds = parsedCreativeElements.getAttributeNode(
                "duration"
            ) { durationNode -> NodeParserUtils.parseDuration(durationNode) },
            mediaFiles = parsedCreativeElements.getAttributeNode(
                "mediafiles"
            ) { mediaFiles ->
                parseMediaFiles(mediaFiles.getFormattedChildNodes())
            } ?: emptyList(),
            creativeExtension = parsedCreativeElements.getAttributeNode(
                "creativeextensions"
            ) { creativeExtensions -> parseCreativeExtensions(creativeExtensions) } ?: emptyMap(),
            companionAds = companionAds
        )

        // The assembled creative goes through CreativeCustomizer2 before being returned, so
        // callers receive its customized click setup rather than the raw parse.
        return CreativeCustomizer2.customizeClicksForAppInstall(creative)
    }

    @VisibleForTesting
    internal fun parseMediaFiles(nodes: Set<Node>): List<MediaFile> {
        // Numeric attributes use toIntOrNull, so a bitrate of "1.5" or "high" becomes null instead
        // of failing the whole media file.
        return nodes.getAttributeNodes("mediafile") { mediaFile ->
            val fileUrl = mediaFile.getFormattedNodeValue()
            val fileType = mediaFile.getNodeAttribute("type")
            val bitrate = mediaFile.getNodeAttribute("bitrate")?.toIntOrNull()
            val width = mediaFile.getNodeAttribute("width")?.toIntOrNull()
            val height = mediaFile.getNodeAttribute("height")?.toIntOrNull()
            MediaFile(
                mediaUrl = fileUrl,
                bitrate = bitrate,
                type = fileType,
                width = width,
                height = height,
            )
        }
    }

    @VisibleForTesting
    internal fun parseCreativeExtensions(node: Node): Map<String, String?> {
        // associate keeps the last pair for a repeated name, so two extensions named "x" with
        // values "1" and "2" give x to "2".
        return node.getFormattedChildNodes().getAttributeNodes(
            "creativeextension",
            ::parseCreativeExtension
        ).associate { it.first to it.second }
    }

    @VisibleForTesting
    internal fun parseCreativeExtension(node: Node): Pair<String, String?>? {
        val parsedExtensionElements = node.getFormattedChildNodes()
        // Blank text is rejected before trimming, so "  id  " becomes "id" while "   " becomes
        // null.
        val name = parsedExtensionElements.getAttributeNode("name") { it as? Element }?.textContent?.takeIf {
            it.isNotBlank()
        }?.trim()
        val value = parsedExtensionElements.getAttributeNode("value") { it as? Element }?.textContent?.takeIf {
            it.isNotBlank()
        }?.trim()

        // A missing or blank name returns null. getAttributeNodes must leave such entries out,
        // since parseCreativeExtensions reads first on each result without a null check.
        return if (name.isNullOrBlank()) null else name to value
    }

    private fun parseCompanionAds(node: Node): List<CompanionAd> {
        return node.getFormattedChildNodes().getAttributeNodes(
            "companion",
            ::parseCompanionAd
        )
    }

    @VisibleForTesting
    internal fun parseCompanionAd(node: Node): CompanionAd {
        val parsedCompanionAdElements = node.getFormattedChildNodes()
        return CompanionAd(
            height = node.getNodeAttribute("height")?.toIntOrNull(),
            width = node.getNodeAttribute("width")?.toIntOrNull(),
            clickTracking = parsedCompanionAdElements.getAttributeNode(
                "companionclicktracking"
            ) { adNode -> adNode.getFormattedNodeValue() },
            clickThroughUrl = parsedCompanionAdElements.getAttributeNode(
                "companionclickthrough"
            ) { adNode -> adNode.getFormattedNodeValue() },
            vast2TrackingEvents = parsedCompanionAdElements.getAttributeNode(
                "trackingevents"
            ) { event -> NodeParserUtils.parseTrackingEvents(event) } ?: emptyList(),
            staticResource = parsedCompanionAdElements.getAttributeNode(
                "staticresource"
            ) { staticNode ->
                StaticResource(
                    creativeType = staticNode.getNodeAttribute("creativeType"),
                    url = staticNode.getFormattedNodeValue()
                )
            }
        )
    }
}
