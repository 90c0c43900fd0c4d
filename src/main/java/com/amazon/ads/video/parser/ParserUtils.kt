/*
 * Helpers for reading VAST XML through the W3C DOM: they pull trimmed text and attributes from
 * nodes, find child elements, and build duration, creative-identifier, tracking and click-tracking
 * values. Lookups marked required throw VASTParsingException with a VASTError code, while optional
 * ones return an empty string, null or nothing. Element sets come from getElementNodes, which
 * drops non-element nodes such as text and comments and puts the rest in a HashSet, so they are
 * not in document order. The object holds no mutable state.
 */
package com.amazon.ads.video.parser

import com.amazon.ads.video.utils.ValidatorUtils
import java.util.concurrent.TimeUnit
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import tv.twitch.android.shared.ads.models.sdk.CreativeBaseType
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents
import tv.twitch.android.shared.ads.models.sdk.VideoClicksBaseType
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError
import tv.twitch.android.shared.ads.models.vast.TrackingEventsVerificationType
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

object ParserUtils {

    private const val PART_HOURS = 0
    private const val PART_MINUTES = 1
    private const val PART_SECONDS = 2
    private const val TIME_SEPARATOR = ":"

    // Parses an "HH:MM:SS(.fff)" value into whole seconds, or null when it is malformed.
    @Throws(VASTParsingException::class)
    fun parseDuration(node: Node): Int? {
        // The value is required, so an absent or blank node throws instead of returning null.
        val value = getNodeValue(node)

        val durationArray = value.split(
            TIME_SEPARATOR.toRegex()
        ).toTypedArray()
        // Exactly three colon-separated parts are accepted, so "90" or "1:30" return null.
        if (durationArray.size != 3) {
            return null
        }
        val secondsAssociatedFloat =
            durationArray[PART_SECONDS].toFloatOrNull()
        val minutesAssociatedValue =
            durationArray[PART_MINUTES].toIntOrNull()
        val hoursAssociatedValue =
            durationArray[PART_HOURS].toIntOrNull()
        val minimumValue = 0.0f
        val maximumValue = 60.0f
        // Minutes must be 0..59 and seconds in [0, 60), while hours only have to parse as an Int.
        if (secondsAssociatedFloat == null || minutesAssociatedValue == null || hoursAssociatedValue == null ||
            secondsAssociatedFloat < minimumValue || secondsAssociatedFloat >= maximumValue ||
            minutesAssociatedValue !in 0..59) {
            return null
        }
        val hoursToSeconds =
            TimeUnit.HOURS.toSeconds(hoursAssociatedValue.toLong()).toInt()
        val minutesToSeconds =
            TimeUnit.MINUTES.toSeconds(minutesAssociatedValue.toLong()).toInt()
        // Fractional seconds are truncated rather than rounded: "01:02:03.9" gives 3 + 120 + 3600
        // = 3723.
        val seconds = secondsAssociatedFloat.toInt()
        return seconds + minutesToSeconds + hoursToSeconds
    }

    /**
     * Copies the sequence, adId and id attributes onto the creative and ignores every other
     * attribute, so attributes that are absent leave the creative's fields unchanged.
     */
    fun parseCreativeIdentifiers(creativeNode: Node, creative: CreativeBaseType) {
        val itemsInNode = creativeNode.attributes
        for (i in 0 until itemsInNode.length) {
            val item = itemsInNode.item(i)
            val itemKey = item.nodeName
            val itemValue = item.nodeValue
            // Only sequence is trimmed and checked. A value that does not parse as a BigInteger
            // throws a schema validation error, while adId and id are stored exactly as written.
            when (itemKey) {
                "sequence" -> creative.sequence = itemValue.trim().toBigIntegerOrNull()
                    ?: throw VASTParsingException(
                        VASTError.SCHEMA_VALIDATION_ERROR,
                        "Creative attribute [sequence] has an invalid value [$itemValue]"
                    )
                "adId" -> creative.adId = itemValue
                "id" -> creative.id = itemValue
            }
        }
    }

    @Throws(VASTParsingException::class)
    fun getNodeAttribute(node: Node, attributeKey: String, required: Boolean = true): String {
        return if (nodeAttributeExists(node, attributeKey)) {
            node.attributes.getNamedItem(attributeKey).textContent.trim { it <= ' ' }
        } else {
            val errorMessage =
                String.format("Required Attribute [%s] is missing from Node [%s]", attributeKey, node.nodeName)
            if (required) {
                throw VASTParsingException(VASTError.SCHEMA_VALIDATION_ERROR, errorMessage)
            }
            ""
        }
    }

    @Throws(VASTParsingException::class)
    fun getNodeValue(node: Node, required: Boolean = true): String {
        return if (nodeValueExists(node)) {
            node.textContent.trim { it <= ' ' }
        } else {
            val errorMessage =
                String.format("Required Node [%s] has no value.", node.nodeName)
            if (required) {
                throw VASTParsingException(VASTError.SCHEMA_VALIDATION_ERROR, errorMessage)
            }
            ""
        }
    }

    @Throws(VASTParsingException::class)
    fun parseTracking(trackingNode: Node): TrackingEvents.Tracking? {
        val trackingValue = getNodeValue(trackingNode, false)
        val trackingEvent = getNodeAttribute(trackingNode, "event", false)
        if (trackingValue.isBlank() || trackingEvent.isBlank()) {
            return null
        }
        return TrackingEvents.Tracking(trackingValue, trackingEvent)
    }

    @Throws(VASTParsingException::class)
    fun parseVerificationTracking(trackingNode: Node): TrackingEventsVerificationType.Tracking? {
        val trackingValue = getNodeValue(trackingNode, false)
        val trackingEvent = getNodeAttribute(trackingNode, "event", false)
        if (trackingValue.isBlank() || trackingEvent.isBlank()) {
            return null
        }
        return TrackingEventsVerificationType.Tracking(trackingValue, trackingEvent)
    }

    @Throws(VASTParsingException::class)
    fun getAndValidateLinearNode(creativesNode: Node, required: Boolean): Node? {
        val linearNodes: MutableSet<Node> = HashSet()
        val nonLinearNodes: MutableSet<Node> = HashSet()
        for (nonLinearCreative in getChildNodes(creativesNode)) {
            for (creative in getChildNodes(nonLinearCreative)) {
                if (creative.nodeName.equals("linear", ignoreCase = true)) {
                    linearNodes.add(creative)
                } else {
                    nonLinearNodes.add(creative)
                }
            }
        }

        // The IllegalArgumentException raised by ValidatorUtils is rethrown as a schema validation
        // VASTParsingException, using the error's default details when the message is null.
        try {
            ValidatorUtils.notMany("Ad Linear Creatives", linearNodes)
        } catch (exception: IllegalArgumentException) {
            throw VASTParsingException(
                VASTError.SCHEMA_VALIDATION_ERROR,
                exception.message ?: VASTError.SCHEMA_VALIDATION_ERROR.errorDetails
            )
        }
        // With no linear node, a non-required call returns null. A required call reports
        // UNEXPECTED_AD_LINEARITY when other creative elements exist and a schema error when the
        // creatives are empty.
        return when {
            linearNodes.size == 1 -> linearNodes.iterator().next()
            !required -> null
            nonLinearNodes.isNotEmpty() -> throw VASTParsingException(
                VASTError.UNEXPECTED_AD_LINEARITY,
                "No Linear Creatives found in this Inline Ad. Instead found: [$nonLinearNodes]"
            )
            else -> throw VASTParsingException(
                VASTError.SCHEMA_VALIDATION_ERROR,
                "No Linear Creatives found in this Inline Ad."
            )
        }
    }

    /**
     * Searches the same two levels for an element named exactly "CompanionAds" (case-sensitive)
     * and returns the first one found in HashSet iteration order, or null.
     */
    fun getCompanionAdsNode(creativesNode: Node): Node? {
        for (nonLinearCreative in getChildNodes(creativesNode)) {
            for (creative in getChildNodes(nonLinearCreative)) {
                if ("CompanionAds" == creative.nodeName) {
                    return creative
                }
            }
        }

        return null
    }

    @Throws(VASTParsingException::class)
    fun getChildNode(node: Node): Node {
        val childNodes = getChildNodes(node)
        return try {
            ValidatorUtils.single(
                "${node.nodeName} child nodes",
                childNodes
            )
            childNodes.iterator().next()
        } catch (exception: IllegalArgumentException) {
            throw VASTParsingException(
                VASTError.SCHEMA_VALIDATION_ERROR,
                exception.message ?: VASTError.SCHEMA_VALIDATION_ERROR.errorDetails
            )
        }
    }

    private fun nodeValueExists(node: Node?): Boolean {
        val textContent = node?.textContent
        // Whitespace-only text counts as absent, the same as a null node or null content.
        return !(textContent == null || textContent.isBlank())
    }

    private fun nodeAttributeExists(node: Node, attributeKey: String): Boolean {
        return nodeValueExists(node.attributes.getNamedItem(attributeKey))
    }

    fun getElementNodes(nodes: NodeList): Set<Node> {
        val elements = HashSet<Node>()
        for (i in 0 until nodes.length) {
            val node = nodes.item(i)
            // Text, comment and other non-element nodes are dropped. The HashSet keeps each node
            // once and loses document order.
            if (node != null && node.nodeType == Node.ELEMENT_NODE) {
                elements.add(node)
            }
        }

        return elements
    }

    fun getChildNodes(node: Node): Set<Node> {
        return getElementNodes(node.childNodes)
    }

    @Throws(VASTParsingException::class)
    fun getChildNode(node: Node, field: String, required: Boolean = false): Node? {
        val childNodes = node.childNodes
        for (i in 0 until childNodes.length) {
            val currentChild = childNodes.item(i)
            // The safe call gives null for a null item, and the nullable equals then returns
            // false.
            if (currentChild?.nodeName.equals(field, ignoreCase = true)) {
                return currentChild
            }
        }
        if (required) {
            val errorMessage = "Node [${node.nodeName}] is missing required child node [$field] in VAST."
            throw VASTParsingException(VASTError.SCHEMA_VALIDATION_ERROR, errorMessage)
        }
        return null
    }

    @Throws(VASTParsingException::class)
    fun parseClickTracking(videoClicks: Node): List<VideoClicksBaseType.ClickTracking> {
        // Keeps only ClickTracking elements (any case) and drops those whose URL is blank, so the
        // result may be empty but is never null.
        return getChildNodes(videoClicks)
            .filter { it.nodeName.equals("clicktracking", ignoreCase = true) }
            .mapNotNull {
                val resourceUrl = getNodeValue(it, required = false)
                if (resourceUrl.isBlank()) return@mapNotNull null
                VideoClicksBaseType.ClickTracking(resourceUrl)
            }
    }

    @Throws(VASTParsingException::class)
    fun parseTrackingEvents(trackingNode: Node): List<TrackingEvents.Tracking> {
        val trackingEvents = mutableListOf<TrackingEvents.Tracking>()
        // Elements other than Tracking are ignored, and Tracking entries that parseTracking
        // rejects are skipped. The list follows HashSet order, not document order.
        for (element in getChildNodes(trackingNode)) {
            if ("tracking".equals(element.nodeName, ignoreCase = true)) {
                ParserUtils.parseTracking(element)?.let {
                    Logger.d(LogTag.INLINE_AD_PARSER, "Tracking: $it")
                    trackingEvents.add(it)
                }
            }
        }
        return trackingEvents
    }
}
