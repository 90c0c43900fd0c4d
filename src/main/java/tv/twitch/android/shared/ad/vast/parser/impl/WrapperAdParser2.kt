/*
 * Builds a WrapperAd model from a VAST wrapper ad DOM node. parse reads the node's formatted child
 * nodes and collects ad verifications from two places: the adverifications child and any
 * AdVerification entries inside extensions. It also takes a duration from the extensions, then
 * hands creatives, error and impression values, and the vastadtaguri value to WrapperAd. Creative
 * parsing relies on NodeParserUtils.getLinearNode and reads identifiers from that node's parent.
 */
package tv.twitch.android.shared.ad.vast.parser.impl

import org.w3c.dom.Node
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getAttributeNode
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getAttributeNodes
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getFormattedChildNodes
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getFormattedNodeValue
import tv.twitch.android.shared.ads.models.vast.AdVerification
import tv.twitch.android.shared.ads.models.vast.Creative
import tv.twitch.android.shared.ads.models.vast.Extensions
import tv.twitch.android.shared.ads.models.vast.WrapperAd

object WrapperAdParser2 {

    fun parse(adNode: Node): WrapperAd {
        val nodeAttributes = adNode.getFormattedChildNodes()
        // The list is mutable so verifications from extensions can be appended later; orEmpty
        // makes it start empty when there is no adverifications child.
        val adVerificationList = nodeAttributes.getAttributeNode("adverifications", AdVerificationParser2::parseAdVerifications).orEmpty().toMutableList()
        val extensions = nodeAttributes.getAttributeNode("extensions", ExtensionsParser2::parseExtensions)
        // Verifications found among the extensions are merged in; the last duration extension wins
        var extensionAdDuration: Int? = null
        if (extensions != null) {
            for (extension in extensions) {
                if (extension is AdVerification) {
                    adVerificationList.add(extension)
                    continue
                }
                if (extension is Extensions.Duration) {
                    extensionAdDuration = extension.duration
                }
            }
        }
        // Arguments are positional and must stay in the WrapperAd constructor's order;
        // extensionAdDuration stays null when no Duration extension exists.
        return WrapperAd(
            nodeAttributes.getAttributeNode("creatives", ::parseCreatives),
            nodeAttributes.getAttributeNodes("error") { it.getFormattedNodeValue() },
            nodeAttributes.getAttributeNodes("impression") { it.getFormattedNodeValue() },
            nodeAttributes.getAttributeNode("vastadtaguri") { it.getFormattedNodeValue() },
            adVerificationList,
            extensionAdDuration,
        )
    }

    /**
     * Yields null whenever getLinearNode returns null, so a creatives element without a match
     * produces no creative.
     */
    fun parseCreatives(node: Node): Creative? {
        return NodeParserUtils.getLinearNode(node)?.parseLinearCreative()
    }

    private fun Node.parseLinearCreative(): Creative {
        // The linear node's parent is treated as the creative element that carries id, sequence
        // and adId.
        val creativeNode = parentNode
        val creativeIdentifiers = NodeParserUtils.parseCreativeIdentifiers(creativeNode)
        val linearNodeAttributes = this.getFormattedChildNodes()
        // Absent trackingevents or videoclicks become empty lists; the remaining slots are always
        // null or empty for wrapper creatives.
        return Creative(
            creativeIdentifiers.id,
            creativeIdentifiers.sequence,
            creativeIdentifiers.adId,
            linearNodeAttributes.getAttributeNode(
                "trackingevents",
                NodeParserUtils::parseTrackingEvents,
            ) ?: emptyList(),
            null,
            linearNodeAttributes.getAttributeNode(
                "videoclicks",
                NodeParserUtils::parseClickTracking,
            ) ?: emptyList(),
            null,
            emptyList(),
            emptyMap(),
            emptyList(),
        )
    }
}
