/*
 * Parses one InLine ad element of a VAST document into a caller-supplied InlineType, filling its
 * system, title, advertiser, error and impression URLs, verifications, duration and linear
 * creatives. parse walks the ad node's children in document order. Its creatives branch calls
 * parseCreatives, which for audio ads first builds a required companion and then builds a linear
 * creative whose media files are filtered by MIME pattern, bitrate and dimensions. Errors from the
 * extensions, creatives and verifications branches are held so later children still parse, then
 * rethrown at the end. The InlineType is kept in a field that parse sets before any creative is
 * built, so parse must be the entry point.
 */
package com.amazon.ads.video.parser

import com.amazon.ads.video.utils.StringUtils
import java.util.Locale
import org.w3c.dom.Element
import org.w3c.dom.Node
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.shared.ads.models.sdk.AdDefinitionBaseType
import tv.twitch.android.shared.ads.models.sdk.AdVerifications
import tv.twitch.android.shared.ads.models.sdk.CompanionAds
import tv.twitch.android.shared.ads.models.sdk.CreativeExtensionsType
import tv.twitch.android.shared.ads.models.sdk.CreativeInlineType
import tv.twitch.android.shared.ads.models.sdk.ImpressionType
import tv.twitch.android.shared.ads.models.sdk.InlineType
import tv.twitch.android.shared.ads.models.sdk.LinearInlineType
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents
import tv.twitch.android.shared.ads.models.sdk.VideoClicksInlineType
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.NullableUtils

/**
 * A class helper for parsing inline ads in VAST documents.
 */
class InlineAdParser(val crashReporterUtil: CrashReporterUtil) {

    /**
     * Limits applied while filtering media files and companions.
     */
    companion object {
        /**
         * About 1.778; areWidthAndHeightValid accepts ratios from about 1.678 to 1.878.
         */
        private const val EXPECTED_ASPECT_RATIO = 16f / 9f
        /**
         * Regex.matches needs the whole type string to match. The (?i) flag takes effect only
         * after "video/", so the prefix is case-sensitive while the subtype is not. For example,
         * "video/MP4" and "video/x-matroska" match, but "VIDEO/mp4" and "video/mp4; codecs=avc1"
         * do not.
         */
        private const val VIDEO_MIME_TYPE_PATTERN = "video/.*(?i)(mp4|3gpp|mp2t|webm|matroska)"
        /**
         * Only an mp3 subtype passes, so "audio/mp3" matches but "audio/mpeg" does not.
         */
        private const val AUDIO_MIME_TYPE_PATTERN = "audio/.*(?i)(mp3)"
        /**
         * A companion is used only when its width and height both equal this value.
         */
        private const val AUDIO_COMPANION_AD_SIZE = 1024
    }

    /**
     * Target for parseLinearCreative, which appends creatives through a safe call, so nothing is
     * added while this is still null.
     */
    private var inlineType: InlineType? = null

    /**
     * Copies recognised child elements into inlineType, and later duplicates of a single-valued
     * field overwrite earlier ones. Failures in the three guarded branches are deferred so a bad
     * creatives block does not stop impressions or verifications that come after it from being
     * read.
     */
    @Throws(VASTParsingException::class)
    fun parse(inlineType: InlineType, adNode: Node, vastType: VastType) {
        Logger.d(LogTag.INLINE_AD_PARSER, "parse: parsing an inline ad...")
        // Stored before validation, so the field points at this ad even if validateInlineNode
        // rejects the node.
        this.inlineType = inlineType
        Validator.validateInlineNode(adNode)
        // Only the most recent error of each kind survives, because each later catch overwrites
        // the earlier value.
        var savePreviousParseError: VASTParsingException? = null
        var savePreviousRuntimeError: RuntimeException? = null

        // Loop through the elements of the ad, and parse the available data
        try {
            for (node in ParserUtils.getChildNodes(adNode)) {
                Logger.d(LogTag.INLINE_AD_PARSER, "Parsing Inline Ad Child Node: ${node.nodeName}")
                // Lowercasing with Locale.ENGLISH makes tag matching case-insensitive and
                // independent of the device locale.
                when (node.nodeName.lowercase(Locale.ENGLISH)) {
                    "adsystem" -> {
                        val adSystemNode = ParserUtils.getNodeValue(node, false)
                        // Blank text is skipped, so a field keeps whatever value it had before.
                        if (StringUtils.isNotBlank(adSystemNode)) {
                            inlineType.adSystem =
                                AdDefinitionBaseType.AdSystem().apply {
                                    this.value = adSystemNode
                                }
                        }
                    }
                    "adtitle" -> {
                        val adTitleNode = ParserUtils.getNodeValue(node, false)
                        if (StringUtils.isNotBlank(adTitleNode)) {
                            inlineType.adTitle = adTitleNode
                        }
                    }
                    "advertiser" -> {
                        val advertiser = ParserUtils.getNodeValue(node, false)
                        if (advertiser.isNotBlank()) {
                            inlineType.advertiser = advertiser
                        }
                    }
                    "error" -> {
                        val errorNode = ParserUtils.getNodeValue(node, false)
                        if (StringUtils.isNotBlank(errorNode)) {
                            Logger.d(LogTag.INLINE_AD_PARSER, "parse: Error: $errorNode")
                            // Error and impression URLs accumulate in order, and duplicates are
                            // kept.
                            inlineType.errors.add(errorNode)
                        }
                    }
                    "impression" -> {
                        val impressionNode = ParserUtils.getNodeValue(node, false)
                        if (StringUtils.isNotBlank(impressionNode)) {
                            Logger.d(LogTag.INLINE_AD_PARSER, "parse: Impression: $impressionNode")
                            inlineType.impressions.add(ImpressionType(impressionNode, null))
                        }
                    }

                    "extensions" -> try {
                        // Extension names are compared exactly against lowercase strings. An
                        // adverifications entry with an empty or non-AdVerifications first value
                        // throws a RuntimeException, which is held below. A duration entry whose
                        // first value is not a Node is skipped silently.
                        for ((values, name) in ExtensionsParser.parseExtensions(node)) {
                            when (name) {
                                "adverifications" -> inlineType.adVerifications.verification.addAll(
                                    (values[0] as AdVerifications).verification,
                                )
                                "duration" -> (values.getOrNull(0) as? Node)?.let {
                                    inlineType.durationInSeconds =
                                        ParserUtils.parseDuration(it)
                                }
                            }
                        }
                    } catch (pe: VASTParsingException) {
                        // The loop continues with the next child, and the error is rethrown after
                        // all children are processed.
                        savePreviousParseError = pe
                    } catch (pe: RuntimeException) {
                        savePreviousRuntimeError = pe
                    }

                    "creatives" -> try {
                        // Each Creatives element is parsed separately, so two of them can each
                        // append a creative.
                        parseCreatives(node, vastType)
                    } catch (pe: VASTParsingException) {
                        savePreviousParseError = pe
                    } catch (pe: RuntimeException) {
                        savePreviousRuntimeError = pe
                    }

                    "adverifications" -> try {
                        val adVerification = AdVerificationParser.parseAdVerifications(node)
                        inlineType.adVerifications.verification.addAll(
                            adVerification,
                        )
                    } catch (pe: VASTParsingException) {
                        savePreviousParseError = pe
                    } catch (pe: RuntimeException) {
                        savePreviousRuntimeError = pe
                    }

                    else -> // not an expected type
                        Logger.d(LogTag.INLINE_AD_PARSER, "parse: Ignoring Ad Child : ${node.nodeName}")
                }
            }
        } catch (iaaex: RuntimeException) {
            // Reached only by a RuntimeException from a branch without its own catch, such as
            // adsystem or impression. It stops parsing at once, and any held errors are discarded
            // in favour of this wrapped one.
            throw VASTParsingException(
                VASTError.XML_PARSING_ERROR,
                "Unable to parse Inline Ad",
                iaaex,
            )
        }

        // If we hit any parsing errors during the handling of other nodes, throw them now.
        if (savePreviousParseError != null) {
            // A held parse error takes priority. If both kinds were held, the runtime error is
            // dropped.
            throw savePreviousParseError
        }
        if (savePreviousRuntimeError != null) {
            // Thrown unwrapped, unlike the loop's RuntimeExceptions, because this statement is
            // outside the try.
            throw savePreviousRuntimeError
        }
    }

    /**
     * Reads each CreativeExtension child into a name/value pair. When Name or Value repeats, the
     * last one wins, and every Name or Value child must be an Element for the cast to succeed.
     */
    private fun parseCreativeExtensions(creativeExtensionNode: Node): CreativeExtensionsType {
        val creativeExtensionsTypeBuilder = CreativeExtensionsType()
        for (creativeExtensionString in ParserUtils.getChildNodes(creativeExtensionNode)) {
            when {
                "creativeextension".equals(creativeExtensionString.nodeName, true) -> {
                    var name: Element? = null
                    var value: Element? = null
                    for (elementNode in ParserUtils.getChildNodes(creativeExtensionString)) {
                        val lowerCaseNodeName = elementNode.nodeName.lowercase(Locale.ENGLISH)
                        when (lowerCaseNodeName) {
                            "name" -> name = elementNode as Element
                            "value" -> value = elementNode as Element
                            else -> // not an expected type
                                Logger.d(
                                    LogTag.INLINE_AD_PARSER,
                                    "Ignoring Creative Extension Child Node : ${elementNode.nodeName}",
                                )
                        }
                    }
                    // For example, a Name of " foo " with a Value of "   " produces ("foo", null).
                    // A missing or blank Name drops the whole extension.
                    val nameStr = name?.textContent?.trim()
                    val valueStr = value?.textContent?.takeIf { it.isNotBlank() }?.trim()
                    if (!nameStr.isNullOrBlank()) {
                        creativeExtensionsTypeBuilder.addCreativeExtension(nameStr, valueStr)
                    }
                }
            }
        }
        return creativeExtensionsTypeBuilder
    }

    @Throws(VASTParsingException::class)
    private fun parseCreatives(creativesNode: Node, vastType: VastType) {
        // The companion is resolved before the linear creative, so an audio ad without a usable
        // companion fails before any creative is added to inlineType.
        val linearNode = ParserUtils.getAndValidateLinearNode(creativesNode, true)
        val companionAdsNode = ParserUtils.getCompanionAdsNode(creativesNode)
        val companionAds =
            if (vastType == VastType.AUDIO) {
                // The elvis only covers a missing CompanionAds node, because parseCompanionAds
                // throws its own error when no companion qualifies. Video ads ignore companions
                // entirely.
                companionAdsNode?.let { parseCompanionAds(it) }
                    ?: throw VASTParsingException(
                        VASTError.COMPANION_AD_NOT_FOUND,
                        "Audio Ad should have a companion ad",
                    )
            } else {
                null
            }
        // When there is no linear node, nothing is added, and an audio companion parsed above is
        // discarded.
        linearNode?.apply { parseLinearCreative(this, vastType, companionAds) }
    }

    @Throws(VASTParsingException::class)
    private fun parseLinearCreative(
        linearNode: Node,
        vastType: VastType,
        companionAds: CompanionAds?,
    ) {
        // The creative is appended to inlineType before its children are read, so a failure below
        // leaves a partly filled creative in the list.
        Validator.validateInlineLinearNode(linearNode)
        val creative = CreativeInlineType()
        inlineType?.creatives?.creatives?.add(creative)
        // Identifiers come from the Creative element that wraps Linear, not from Linear itself.
        val creativeNode = linearNode.parentNode
        ParserUtils.parseCreativeIdentifiers(creativeNode, creative)
        val linearTypeBuilder = LinearInlineType()
        // Set before the loop, so the later creative.linear?. calls always find it.
        creative.linear = linearTypeBuilder
        companionAds?.apply {
            creative.companionAds = this
        }

        for (node in ParserUtils.getChildNodes(linearNode)) {
            val len = node.nodeName.lowercase(Locale.ENGLISH)
            when (len) {
                "trackingevents" ->
                    linearTypeBuilder.trackingEvents.tracking.addAll(
                        ParserUtils.parseTrackingEvents(node),
                    )
                "videoclicks" -> {
                    // Only a ClickThrough child is read for the URL. The ClickThrough object is
                    // created even when that child is absent, leaving its value unset.
                    val clickTrackingNode: Node? = ParserUtils.getChildNode(node, "clickthrough", false)
                    val clickThroughBuilder = VideoClicksInlineType.ClickThrough()
                    clickTrackingNode?.let {
                        val clickThrough = ParserUtils.getNodeValue(it, false)
                        Logger.d(LogTag.INLINE_AD_PARSER, "Click-Through : $clickThrough")
                        clickThroughBuilder.value = clickThrough
                    }
                    val videoClicksTypeBuilder =
                        VideoClicksInlineType().apply { clickThrough = clickThroughBuilder }
                    videoClicksTypeBuilder.clickTracking.addAll(ParserUtils.parseClickTracking(node))
                    linearTypeBuilder.videoClicks = videoClicksTypeBuilder
                }
                "mediafiles" -> {
                    // Throws MEDIA_FILE_NOT_FOUND when no file survives filtering, which surfaces
                    // in parse as a held parse error.
                    val mediaFiles = parseMediaFiles(ParserUtils.getChildNodes(node), vastType)
                    creative.linear?.mediaFiles?.addAll(mediaFiles)
                }
                "duration" -> {
                    val duration = ParserUtils.parseDuration(node)
                    // A null duration throws a RuntimeException that parse holds.
                    duration?.let { creative.linear?.duration = it }
                        ?: throw RuntimeException("Invalid duration format")
                    Logger.d(LogTag.INLINE_AD_PARSER, "Duration : $duration secs")
                }

                "creativeextensions" -> {
                    val creativeExtensionTypeBuilder = parseCreativeExtensions(node)
                    creative.creativeExtensions = creativeExtensionTypeBuilder
                    Logger.d(
                        LogTag.INLINE_AD_PARSER,
                        "Creative Extensions: $creativeExtensionTypeBuilder",
                    )
                }
                else -> // not an expected type
                    Logger.d(
                        LogTag.INLINE_AD_PARSER,
                        "Ignoring Creative Child Node : ${node.nodeName}",
                    )
            }
        }
        // Runs after every child is processed, so it sees the fully populated creative.
        CreativeCustomizer.customize(creative)
    }

    /**
     * Keeps MediaFile children that have a URL, bitrate and type, whose type fits vastType, and
     * whose bitrate is an integer. Other children are logged and skipped, and an empty result is
     * an error.
     */
    @Throws(VASTParsingException::class)
    private fun parseMediaFiles(
        mediaRawFiles: Set<Node>,
        vastType: VastType,
    ): List<LinearInlineType.MediaFile> {
        val mediaFiles: MutableList<LinearInlineType.MediaFile> = ArrayList()
        for (mediaFileRaw in mediaRawFiles) {
            when {
                "mediafile".equals(mediaFileRaw.nodeName, true) -> {
                    val mediaFileURL: String
                    val bitrate: String
                    val mediaType: String
                    try {
                        // These three are required, and a missing one skips just this file rather
                        // than failing the ad.
                        mediaFileURL = ParserUtils.getNodeValue(mediaFileRaw, true)
                        bitrate = ParserUtils.getNodeAttribute(mediaFileRaw, "bitrate", true)
                        mediaType = ParserUtils.getNodeAttribute(mediaFileRaw, "type", true)
                    } catch (iaaex: VASTParsingException) {
                        Logger.d(LogTag.INLINE_AD_PARSER, "Ignoring Media File. ${iaaex.message}")
                        continue
                    }
                    if (!isValidMediaType(mediaType, vastType)) {
                        Logger.d(
                            LogTag.INLINE_AD_PARSER,
                            "Ignoring Media File. Incompatible media type : $mediaType",
                        )
                        continue
                    }
                    // the bitrate attribute has to be a number
                    val maxBitr: Int
                    try {
                        // A NumberFormatException here skips the file, for example with "1500.5"
                        // or an empty string.
                        maxBitr = bitrate.toInt()
                    } catch (runtimeExc: RuntimeException) {
                        Logger.d(
                            LogTag.INLINE_AD_PARSER,
                            "Ignoring Media File. BitRate is not a number. ${runtimeExc.message}",
                        )
                        continue
                    }

                    var w: Int? = null
                    var h: Int? = null
                    try {
                        // Width and height are optional, and non-numeric text becomes null. For
                        // example, 1280x720 (ratio 1.778) is kept, while 640x480 (ratio 1.333) has
                        // both cleared but the file is still kept.
                        w = ParserUtils.getNodeAttribute(mediaFileRaw, "width", false).toIntOrNull()
                        h = ParserUtils.getNodeAttribute(mediaFileRaw, "height", false).toIntOrNull()
                        if (!areWidthAndHeightValid(w, h)) {
                            w = null
                            h = null
                        }
                    } catch (e: Exception) {
                        // Dimension problems never drop the file; they are only logged.
                        Logger.d(
                            LogTag.INLINE_AD_PARSER,
                            "media file does not have valid width or height ${e.message}",
                        )
                    }
                    val mediaFile = LinearInlineType.MediaFile(
                        mediaFileURL,
                        mediaType,
                        maxBitr,
                        w,
                        h,
                    )
                    Logger.d(LogTag.INLINE_AD_PARSER, "MediaFile: $mediaFile")
                    mediaFiles.add(mediaFile)
                }
                else -> // not an expected type
                    Logger.d(
                        LogTag.INLINE_AD_PARSER,
                        "Ignoring MediaFile Node : ${mediaFileRaw.nodeName} ${mediaFileRaw.nodeValue}",
                    )
            }
        }
        // check here if mediaFiles contain valid mime type for VideoTypes.
        try {
            // The IllegalArgumentException from notEmpty becomes a MEDIA_FILE_NOT_FOUND error
            // whose message names the pattern accepted for this vastType.
            Validator.notEmpty("Media Files with supported MIME type", mediaFiles)
        } catch (iae: IllegalArgumentException) {
            val mediaError =
                when (vastType) {
                    VastType.VIDEO -> "Supported Video MIME types: [$VIDEO_MIME_TYPE_PATTERN]. "
                    VastType.AUDIO -> "Supported Audio MIME types: [$AUDIO_MIME_TYPE_PATTERN]. "
                }
            throw VASTParsingException(
                VASTError.MEDIA_FILE_NOT_FOUND,
                mediaError + iae.message,
            )
        }
        return mediaFiles
    }

    private fun isValidMediaType(mediaType: String, vastType: VastType): Boolean {
        // A new Regex is compiled on every call, and each pattern only ever passes for its own
        // vastType.
        return (vastType == VastType.VIDEO && Regex(VIDEO_MIME_TYPE_PATTERN).matches(mediaType)) ||
            (vastType == VastType.AUDIO && Regex(AUDIO_MIME_TYPE_PATTERN).matches(mediaType))
    }

    /**
     * Reads the Companion children and keeps only 1024x1024 ones that have a click-tracking URL, a
     * click-through URL and a static resource. A width or height attribute that is missing or
     * non-numeric throws, which fails the whole companion set.
     */
    @Throws(VASTParsingException::class)
    private fun parseCompanionAds(companionAdsNode: Node): CompanionAds {
        // Only static image resources are handled
        var companionAds: CompanionAds? = null
        val companionAdsNodes = ParserUtils.getChildNodes(companionAdsNode)
        for (companionNode in companionAdsNodes) {
            val nodeName = companionNode.nodeName.lowercase(Locale.ENGLISH)
            if (nodeName != "companion") continue
            val height = ParserUtils.getNodeAttribute(companionNode, "height", true).toInt()
            val width = ParserUtils.getNodeAttribute(companionNode, "width", true).toInt()
            // For example, a 300x250 companion is skipped without reading its children.
            if (height != AUDIO_COMPANION_AD_SIZE || width != AUDIO_COMPANION_AD_SIZE) continue
            var companionClickTracking: String? = null
            var companionClickThrough: String? = null
            var resourceUrl: String? = null
            val trackingEvents = TrackingEvents()
            for (node in ParserUtils.getChildNodes(companionNode)) {
                val currentNodeName = node.nodeName.lowercase(Locale.ENGLISH)

                when (currentNodeName) {
                    "staticresource" -> {
                        // The creativeType attribute is required, and an unsupported value throws
                        // COMPANION_AD_UNFETCHABLE for the whole set rather than skipping this
                        // companion.
                        val creativeRes = ParserUtils.getNodeAttribute(node, "creativeType", true)
                        resourceUrl = ParserUtils.getNodeValue(node, true)
                        val creativeType =
                            CompanionAds.ImageResourceCreativeType.getCreativeTypeFromString(
                                creativeRes,
                            )

                        if (creativeType == null) {
                            throw VASTParsingException(
                                VASTError.COMPANION_AD_UNFETCHABLE,
                                "Unsupported Image type: $creativeRes",
                            )
                        }
                    }
                    "companionclickthrough" -> {
                        companionClickThrough = ParserUtils.getNodeValue(node, true)
                    }
                    "companionclicktracking" -> {
                        companionClickTracking = ParserUtils.getNodeValue(node, true)
                    }
                    "trackingevents" -> {
                        trackingEvents.tracking.addAll(ParserUtils.parseTrackingEvents(node))
                    }
                }
            }
            // Each run of this block replaces companionAds, so the last qualifying companion in
            // document order is the one returned.
            NullableUtils.ifNotNull(companionClickTracking, companionClickThrough, resourceUrl) { cTrack, cThrough, res ->
                companionAds =
                    CompanionAds(
                        cTrack,
                        cThrough,
                        trackingEvents,
                        res,
                        height,
                        width,
                    )
            }
        }
        // Null here means no companion met every condition, for example when all of them were
        // 300x250.
        return companionAds
            ?: throw VASTParsingException(
                VASTError.COMPANION_AD_NOT_FOUND,
                "No available Companion Ads after parsing",
            )
    }

    /**
     * Accepts missing dimensions; otherwise both must be non-zero and the aspect ratio
     * must be within 0.1 of 16:9.
     */
    fun areWidthAndHeightValid(width: Int?, height: Int?): Boolean {
        if (width == null || height == null) {
            return true
        }
        // Without this check a 0x0 size would give 0/0 = NaN, which fails both comparisons below
        // and would be accepted.
        if (width == 0 || height == 0) {
            return false
        }
        // For example, 1920x1080 gives 1.778, which is valid, while 1280x800 gives 1.6, which is
        // below 1.678 and invalid.
        val widthHeightRatio = (width.toFloat() / height).toDouble()
        // Written as negated comparisons, so values exactly on either bound are accepted.
        return !(widthHeightRatio > EXPECTED_ASPECT_RATIO + 0.1) &&
            !(widthHeightRatio < EXPECTED_ASPECT_RATIO - 0.1)
    }
}
