/*
 * Helpers for reading values out of XML DOM nodes: they pick element children by case-insensitive
 * name, trim text, and build click URLs, tracking events, creative identifiers and durations in
 * seconds. Most parsers start from getFormattedChildNodes, which keeps only element children in
 * document order, then filter them with getAttributeNodes or getAttributeNode and map each match.
 * Matches whose text or required attribute is blank are dropped rather than reported.
 */
package tv.twitch.android.shared.ad.vast.parser.impl

import java.util.concurrent.TimeUnit
import org.w3c.dom.NamedNodeMap
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import tv.twitch.android.shared.ads.models.vast.CreativeIdentifier
import tv.twitch.android.shared.ads.models.vast.TrackingEventsVerificationType
import tv.twitch.android.shared.ads.models.vast.Vast2TrackingEvent

object NodeParserUtils {

    /**
     * Gathers nodes with provided name (ignoring case) and applies mapping function [transform].
     * Returns only non-null resulting objects.
     */
    fun <E: Any> Set<Node>.getAttributeNodes(name: String, transform: (Node) -> E?): List<E> =
        filter { node -> node.nodeName.equals(name, ignoreCase = true) }
            .mapNotNull { transform(it) }

    /**
     * Finds node with provided name (ignoring case) and transforms/parses its content via mapping
     * function [transform]. Returns null if no such node is found.
     */
    fun <E: Any> Set<Node>.getAttributeNode(name: String, transform: (Node) -> E?): E? =
        find { node -> node.nodeName.equals(name, ignoreCase = true) }
            ?.let { transform(it) }

    /**
     * Parses the "clicktracking" nodes. Returns list of ClickTracking URLs.
     */
    fun parseClickTracking(videoClicks: Node): List<String> {
        val videoClicksChildren = videoClicks.getFormattedChildNodes()
        // Blank clicktracking text maps to null, so mapNotNull leaves such nodes out of the URL
        // list.
        return videoClicksChildren.getAttributeNodes("clicktracking") { clickTrackingNode ->
            clickTrackingNode.getFormattedNodeValue()?.takeIf { it.isNotBlank() }
        }
    }

    fun parseTrackingEvents(trackingNode: Node): List<Vast2TrackingEvent> {
        val trackingEvents = trackingNode.getFormattedChildNodes()
        return trackingEvents.getAttributeNodes("tracking") { trackingEventNode ->
            val value = trackingEventNode.getFormattedNodeValue()
            val event = trackingEventNode.getNodeAttribute("event")

            // Both the trimmed text and the event attribute must be non-blank; otherwise null is
            // returned and the node is skipped by mapNotNull.
            return@getAttributeNodes if (!value.isNullOrBlank() && !event.isNullOrBlank()) {
                Vast2TrackingEvent(event, value)
            } else {
                null
            }
        }
    }

    /**
     * Expects exactly three colon-separated parts. For example, "01:02:03.5" becomes 3 + 120 +
     * 3600 = 3723 seconds, while "02:03" has two parts and yields null.
     */
    fun parseDuration(node: Node): Int? {
        return node
            .getFormattedNodeValue()
            ?.split(":".toRegex())
            ?.takeIf { it.hasExpectedColons() }
            ?.parseDuration()
    }

    fun parseCreativeIdentifiers(creativeNode: Node): CreativeIdentifier {
        val namedNodeMap = creativeNode.attributes

        return CreativeIdentifier(
            id = namedNodeMap.getAttributeValue("id"),
            sequence = namedNodeMap.getAttributeValue("sequence"),
            adId = namedNodeMap.getAttributeValue("adId")
        )
    }

    fun parseVerificationTracking(trackingNode: Node): TrackingEventsVerificationType.Tracking? {
        val value = trackingNode.getFormattedNodeValue()
        val event = trackingNode.getNodeAttribute("event")

        return if (!value.isNullOrBlank() && !event.isNullOrBlank()) {
            // Arguments go in the order value then event, the reverse of the Vast2TrackingEvent
            // call above.
            TrackingEventsVerificationType.Tracking(value, event)
        } else null
    }

    fun Node.getFormattedNodeValue(): String? {
        // textContent includes text from all descendants, and whitespace-only content yields null.
        return if (textContent.isNotBlank()) {
            textContent.trim()
        } else null
    }

    private fun List<String>.hasExpectedColons() =
        size == 3

    private fun List<String>.parseDuration(): Int? {
        val (hours, minutes, seconds) = this

        val h = hours.toIntOrNull()
        val m = minutes.toIntOrNull()
        val s = seconds.toFloatOrNull()

        if (h == null || m == null || s == null) {
            return null
        }

        // Seconds may carry a fraction but must lie in [0, 60), and minutes must lie in 0..59;
        // anything outside these ranges makes the whole duration null.
        val isSecondsValid = s >= 0.0f && s < 60.0f
        val isMinutesValid = m in 0..59

        return if (isSecondsValid && isMinutesValid) {
            // toInt truncates fractional seconds, so 3.9 contributes 3.
            s.toInt() +
                TimeUnit.MINUTES.toSeconds(m.toLong()).toInt() +
                TimeUnit.HOURS.toSeconds(h.toLong()).toInt()
        } else null
    }

    /**
     * Matching is exact and case-sensitive, the loop keeps the last matching attribute, and a
     * missing attribute gives null.
     */
    private fun NamedNodeMap.getAttributeValue(name: String): String? {
        var value: String? = null
        for (i in (0 until length)) {
            val node = item(i)
            if (name == node.nodeName) {
                value = node.nodeValue
            }
        }
        return value
    }

    /**
     * Scans every child node, not only elements, compares names ignoring case, and returns the
     * last match, or null if nothing matches.
     */
    fun Node.getChildNode(field: String): Node? {
        var currentNode: Node? = null
        val nodeList = childNodes
        for (j in 0 until nodeList.length) {
            val childNode = nodeList.item(j)
            val currentField = childNode?.nodeName
            if (currentField.equals(field, ignoreCase = true)) {
                currentNode = childNode
            }
        }
        return currentNode
    }

    /**
     * Acquires the one and only child node. Returns null if Node has not exactly one child.
     */
    fun Node.getChildNode(): Node? {
        // Counts only element children, so surrounding whitespace text or comments do not affect
        // the single-child check.
        val children = getFormattedChildNodes()
        return if (children.size == 1) {
            children.firstOrNull()
        } else null
    }

    fun getLinearNode(creativesNode: Node): Node? {
        val linearNodes = mutableSetOf<Node>()
        // getAttributeNodes is used here only for its transform, which adds each "linear"
        // grandchild to the set. Its returned list is discarded.
        creativesNode.getFormattedChildNodes().forEach { linearAdNode ->
            linearAdNode.getFormattedChildNodes()
                .getAttributeNodes("linear") { creativeChildNode -> linearNodes.add(creativeChildNode) }
        }
        // Returns a node only when exactly one Linear element exists across all creatives. Zero or
        // several matches give null.
        return linearNodes.singleOrNull()
    }

    fun getCompanionAdsNode(creativesNode: Node): Node? {
        var companionAdsNode: Node? = null
        // The null check keeps the first CompanionAds found, taken in the document order of the
        // creatives.
        creativesNode.getFormattedChildNodes().forEach { creativeAdNode ->
            if (companionAdsNode == null) {
                companionAdsNode = creativeAdNode.getFormattedChildNodes()
                    .getAttributeNode("CompanionAds") { it }
            }
        }
        return companionAdsNode
    }

    /**
     * Collects only element nodes. Text and comments are ignored.
     */
    fun NodeList.getElementNodes(): Set<Node> {
        // mutableSetOf keeps insertion order, which here is document order; later helpers rely on
        // it through find and forEach.
        val nodes = mutableSetOf<Node>()
        for (j in 0 until this.length) {
            item(j)?.let { node ->
                if (node.nodeType == Node.ELEMENT_NODE) {
                    nodes.add(node)
                }
            }
        }
        return nodes
    }

    fun Node.getFormattedChildNodes(): Set<Node> =
        childNodes.getElementNodes()

    fun Node.getNodeAttribute(attributeKey: String): String? {
        // An attribute that is present but blank counts as absent, so the result is either
        // non-blank trimmed text or null.
        return if (nodeAttributeExists(attributeKey)) {
            return attributes.getNamedItem(attributeKey)
                .textContent
                .trim()
        } else {
            return null
        }
    }

    private fun Node.nodeAttributeExists(attributeKey: String): Boolean =
        attributes.getNamedItem(attributeKey)?.textContent.isNullOrBlank().not()
}
