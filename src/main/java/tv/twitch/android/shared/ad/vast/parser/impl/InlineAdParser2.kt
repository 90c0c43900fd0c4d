package tv.twitch.android.shared.ad.vast.parser.impl

import androidx.annotation.VisibleForTesting
import org.w3c.dom.Element
import org.w3c.dom.Node
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getAttributeNode
import tv.twitch.android.shared.ads.models.vast.AdVerification
import tv.twitch.android.shared.ads.models.vast.CompanionAd
import tv.twitch.android.shared.ads.models.vast.Creative
import tv.twitch.android.shared.ads.models.vast.CreativeIdentifier
import tv.twitch.android.shared.ads.models.vast.Extensions
import tv.twitch.android.shared.ads.models.vast.InlineAd
import tv.twitch.android.shared.ads.models.vast.MediaFile
import tv.twitch.android.shared.ads.models.vast.StaticResource

/**
 * Builds an InlineAd from one inline ad node of a VAST response. Missing optional elements become
 * null or empty lists rather than failing the parse.
 */
object InlineAdParser2 {
    fun parse(adNode: Node): InlineAd {
        val parsedInlineElements = NodeParserUtils.getFormattedChildNodes(adNode)
        // Kept mutable because verifications found under extensions are appended below. With no
        // AdVerifications element it starts empty.
        val adVerifications = getAttributeNode(
            parsedInlineElements, "adverifications"
        ) { AdVerificationParser2.parseAdVerifications(it) }?.toMutableList() ?: mutableListOf()

        val extensions: List<Extensions> = getAttributeNode(
            parsedInlineElements, "extensions"
        ) { ExtensionsParser2.parseExtensions(it) } ?: emptyList()

        var duration: Int? = null

        // Extensions may carry extra ad verifications and the impression countdown duration
        extensions.forEach { extension ->
            when (extension) {
                is AdVerification -> {
                    // Extension verifications go after those from the AdVerifications element, so
                    // list order follows the source.
                    adVerifications.add(extension)
                }
                is Extensions.Duration -> {
                    // If several Duration extensions are present, the last one wins. With none,
                    // the countdown duration stays null.
                    duration = extension.duration
                }
                else -> {}
            }
        }

        return InlineAd(
            adTitle = getAttributeNode(parsedInlineElements, "adtitle") {
                NodeParserUtils.getFormattedNodeValue(it)
            },
            creative = getAttributeNode(
                parsedInlineElements,
                "creatives"
            ) { parseCreatives(it) },
            errorTracking = NodeParserUtils.getAttributeNodes(
                parsedInlineElements,
                "error"
            ) { NodeParserUtils.getFormattedNodeValue(it) },
            impressionTracking = NodeParserUtils.getAttributeNodes(
                parsedInlineElements,
                "impression"
            ) { NodeParserUtils.getFormattedNodeValue(it) },
            adSystem = getAttributeNode(
                parsedInlineElements,
                "adsystem"
            ) { NodeParserUtils.getFormattedNodeValue(it) },
            adVerifications = adVerifications,
            advertiser = getAttributeNode(
                parsedInlineElements, "advertiser"
            ) { NodeParserUtils.getFormattedNodeValue(it) },
            impressionCountdownDuration = duration
        )
    }

    @VisibleForTesting
    internal fun parseCreatives(node: Node): Creative? {
        // A Creative is produced only when a Linear node exists. Companion ads parsed here are
        // dropped if there is none.
        val linearNode: Node? = NodeParserUtils.getLinearNode(node)
        val companionAdsNode: Node? = NodeParserUtils.getCompanionAdsNode(node)
        val companionAds: List<CompanionAd> = companionAdsNode?.let { parseCompanionAds(it) } ?: emptyList()
        return linearNode?.let { parseLinearCreative(it, companionAds) }
    }

    private fun parseLinearCreative(node: Node, companionAds: List<CompanionAd>): Creative? {
        // Identifiers are attributes of the enclosing Creative element, not of Linear, so they are
        // read from the parent.
        val creativeNodes: Node = node.parentNode
        val creativeIdentifier: CreativeIdentifier = NodeParserUtils.parseCreativeIdentifiers(creativeNodes)
        val parsedCreativeElements = NodeParserUtils.getFormattedChildNodes(node)
        // VideoClicks is read twice: once here for the single click-through URL, and again below
        // for the list of click-tracking URLs.
        val clickThroughNode: Node? = getAttributeNode(parsedCreativeElements, "videoclicks") { clickTracking ->
            NodeParserUtils.getChildNode(clickTracking, "clickthrough")
        }

        val creative = Creative(
            id = creativeIdentifier.id,
            sequence = creativeIdentifier.sequence,
            adID = creativeIdentifier.adId,
            trackingEvents = getAttributeNode(
                parsedCreativeElements, "trackingevents"
            ) { event -> NodeParserUtils.parseTrackingEvents(event) } ?: emptyList(),
            clickThroughUrl = clickThroughNode?.let {
                NodeParserUtils.getFormattedNodeValue(it)
            },
            clickTracking =getAttributeNode(
                parsedCreativeElements, "videoclicks"
            ) { videoClicks -> NodeParserUtils.parseClickTracking(videoClicks) } ?: emptyList(),
            duration = getAttributeNode(
                parsedCreativeElements, "duration"
            ) { durationNode -> NodeParserUtils.parseDuration(durationNode) },
            mediaFiles = getAttributeNode(
                parsedCreativeElements, "mediafiles"
            ) { mediaFiles ->
                parseMediaFiles(NodeParserUtils.getFormattedChildNodes(mediaFiles))
            } ?: emptyList(),
            creativeExtensions = getAttributeNode(
                parsedCreativeElements, "creativeextensions"
            ) { creativeExtensions -> parseCreativeExtensions(creativeExtensions) } ?: emptyMap(),
            companionAds = companionAds
        )

        // Callers receive whatever the customizer returns, not the Creative built above.
        return CreativeCustomizer2.customizeClicksForAppInstall(creative)
    }

    @VisibleForTesting
    internal fun parseMediaFiles(nodes: Set<Node>): List<MediaFile> {
        return NodeParserUtils.getAttributeNodes(nodes, "mediafile") { mediaFile ->
            val fileUrl = NodeParserUtils.getFormattedNodeValue(mediaFile)
            val fileType = NodeParserUtils.getNodeAttribute(mediaFile, "type")
            // A missing or non-numeric attribute, such as "1500kbps", gives null instead of
            // throwing. The same applies to width and height.
            val bitrate = NodeParserUtils.getNodeAttribute(mediaFile, "bitrate")?.toIntOrNull()
            val width = NodeParserUtils.getNodeAttribute(mediaFile, "width")?.toIntOrNull()
            val height = NodeParserUtils.getNodeAttribute(mediaFile, "height")?.toIntOrNull()
            MediaFile(
                fileURL = fileUrl,
                bitrate = bitrate,
                fileType = fileType,
                width = width,
                height = height,
            )
        }
    }

    @VisibleForTesting
    internal fun parseCreativeExtensions(node: Node): Map<String, String?> {
        return NodeParserUtils.getAttributeNodes(
            NodeParserUtils.getFormattedChildNodes(node),
            "creativeextension",
            ::parseCreativeExtension
        ).associate { it.first to it.second }
    }

    @VisibleForTesting
    internal fun parseCreativeExtension(node: Node): Pair<String, String?>? {
        val parsedExtensionElements = NodeParserUtils.getFormattedChildNodes(node)
        // Whitespace-only text is turned into null before trimming, so " x " becomes "x" and "  "
        // becomes null.
        val name = getAttributeNode(parsedExtensionElements, "name") { it as? Element }?.textContent?.takeIf {
            it.isNotBlank()
        }?.trim()
        val value = getAttributeNode(parsedExtensionElements, "value") { it as? Element }?.textContent?.takeIf {
            it.isNotBlank()
        }?.trim()

        // A blank value still keeps the entry, mapped to null. A missing or blank name drops the
        // whole entry.
        return if (name.isNullOrBlank()) null else name to value
    }

    private fun parseCompanionAds(node: Node): List<CompanionAd> {
        return NodeParserUtils.getAttributeNodes(
            NodeParserUtils.getFormattedChildNodes(node),
            "companion",
            ::parseCompanionAd
        )
    }

    @VisibleForTesting
    internal fun parseCompanionAd(node: Node): CompanionAd {
        val parsedCompanionAdElements = NodeParserUtils.getFormattedChildNodes(node)
        return CompanionAd(
            height = NodeParserUtils.getNodeAttribute(node, "height")?.toIntOrNull(),
            width = NodeParserUtils.getNodeAttribute(node, "width")?.toIntOrNull(),
            companionClickTracking = getAttributeNode(
                parsedCompanionAdElements, "companionclicktracking"
            ) { adNode -> NodeParserUtils.getFormattedNodeValue(adNode) },
            companionClickThrough = getAttributeNode(
                parsedCompanionAdElements, "companionclickthrough"
            ) { adNode -> NodeParserUtils.getFormattedNodeValue(adNode) },
            trackingEvents = getAttributeNode(
                parsedCompanionAdElements, "trackingevents"
            ) { event -> NodeParserUtils.parseTrackingEvents(event) } ?: emptyList(),
            staticResource = getAttributeNode(
                parsedCompanionAdElements, "staticresource"
            ) { staticNode ->
                StaticResource(
                    creativeType = NodeParserUtils.getNodeAttribute(staticNode, "creativeType"),
                    url = NodeParserUtils.getFormattedNodeValue(staticNode)
                )
            }
        )
    }
}
