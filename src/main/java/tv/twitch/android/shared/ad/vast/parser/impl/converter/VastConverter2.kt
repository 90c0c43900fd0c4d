/*
 * Turns an already parsed VAST result into the models the ad player consumes: a VAST object tree
 * for video ads, or a pod of audio ads. Both public paths first check the VAST version. They then
 * convert and validate each ad, recording a ParsingError for each rejected ad instead of throwing,
 * and finally append one wrapper error per failed wrapper redirect. Video ads are rebuilt through
 * the private convert helpers and checked by isValidVideoAd, while audio ads are checked field by
 * field and get a media file chosen with the injected picker, bit-rate reducer and session limit.
 * A result with no usable ad becomes UnexpectedVast.
 */
package tv.twitch.android.shared.ad.vast.parser.impl.converter

import com.amazon.ads.video.ClientAdSessionProperties
import com.amazon.ads.video.player.AdBitRateReducer
import com.amazon.ads.video.player.FileType
import com.amazon.ads.video.player.MediaFilePicker
import com.amazon.ads.video.player.MediaFileResult
import javax.inject.Inject
import tv.twitch.android.shared.ad.vast.parser.pub.VastConverter
import tv.twitch.android.shared.ads.models.AudioAd
import tv.twitch.android.shared.ads.models.AudioAdsPod
import tv.twitch.android.shared.ads.models.sdk.AdDefinitionBaseType
import tv.twitch.android.shared.ads.models.sdk.AdVerifications
import tv.twitch.android.shared.ads.models.sdk.CompanionAds
import tv.twitch.android.shared.ads.models.sdk.CreativeExtensionsType
import tv.twitch.android.shared.ads.models.sdk.CreativeInlineType
import tv.twitch.android.shared.ads.models.sdk.CreativeWrapperType
import tv.twitch.android.shared.ads.models.sdk.ImpressionType
import tv.twitch.android.shared.ads.models.sdk.InlineType
import tv.twitch.android.shared.ads.models.sdk.LinearInlineType
import tv.twitch.android.shared.ads.models.sdk.LinearWrapperType
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents
import tv.twitch.android.shared.ads.models.sdk.VAST
import tv.twitch.android.shared.ads.models.sdk.VerificationType
import tv.twitch.android.shared.ads.models.sdk.VideoClicksBaseType
import tv.twitch.android.shared.ads.models.sdk.WrapperType
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError
import tv.twitch.android.shared.ads.models.vast.AdVerification
import tv.twitch.android.shared.ads.models.vast.CompanionAd
import tv.twitch.android.shared.ads.models.vast.Creative
import tv.twitch.android.shared.ads.models.vast.InlineAd
import tv.twitch.android.shared.ads.models.vast.MediaFile
import tv.twitch.android.shared.ads.models.vast.ParsingError
import tv.twitch.android.shared.ads.models.vast.TrackingEventsVerificationType
import tv.twitch.android.shared.ads.models.vast.Vast2TrackingEvent
import tv.twitch.android.shared.ads.models.vast.VastConvertedResult
import tv.twitch.android.shared.ads.models.vast.VastParseNonFatalError
import tv.twitch.android.shared.ads.models.vast.VastParseResult
import tv.twitch.android.shared.ads.models.vast.VastType
import tv.twitch.android.shared.ads.models.vast.WrapperAd

/**
 * Holds only its injected dependencies as read-only fields, so each conversion call builds its own
 * lists and result objects.
 */
class VastConverter2 @Inject constructor(
    private val mediaFilePicker: MediaFilePicker,
    private val clientAdSessionProperties: ClientAdSessionProperties,
    private val adBitRateReducer: AdBitRateReducer
) : VastConverter {

    /**
     * Builds a fresh VAST tree carrying the input version and adds each ad that passes
     * isValidVideoAd. A failing ad contributes its error instead, so one bad ad does not drop the
     * others. Error URLs of every ad, kept or not, are gathered for the fallback error.
     */
    override fun convertToVideoAdVastModel(vastParseResult: VastParseResult): VastConvertedResult {
        val vastParseVerified = vastParseResult.vast
        val allUrls = mutableListOf<String>()
        val resultErrors = mutableListOf<ParsingError>()
        // A missing, non-numeric or out-of-range version short-circuits the whole conversion
        // before any ad is looked at.
        val versionErr = validateVersion(vastParseVerified.version)

        return versionErr?.let {
            VastConvertedResult.UnexpectedVast(versionErr)
        } ?: run {
            val parsedVast =
                VAST().apply { version = vastParseVerified.version }

            for (ad in vastParseVerified.ads) {
                // These URLs are attached to any error this ad produces and are also collected
                // into allUrls.
                val errorList = ad.getErrorUrls()

                val adToParse =
                    VAST.Ad().apply {
                        id.addAll(ad.id)
                        sequence = ad.sequence
                        ad.inline?.let { inLineAd ->
                            inLine = convertInlineAd(inLineAd)
                        }
                        ad.wrapper?.let { wrapperAd ->
                            wrapper = convertWrapperAd(wrapperAd)
                        }
                    }

                // Null means the converted ad passed every required-field check.
                val err: ParsingError? = isValidVideoAd(adToParse, errorList)

                err?.let { resultErrors.add(err) } ?: run { parsedVast.ads.add(adToParse) }
                allUrls.addAll(errorList)
            }
            // Redirect failures reported by the parser are appended after all per-ad errors as
            // WRAPPER_ERROR entries with no URLs; an error of any other kind matches no branch and
            // is not added.
            vastParseResult.errors.forEach {
                when (it) {
                    is VastParseNonFatalError.WrapperAdRedirectFailed -> {
                        resultErrors.add(convertWrapperAdHttpError(it))
                    }
                }
            }
            // With no kept ad, the generic NO_VALID_AD error is added only when nothing more
            // specific was recorded. For example, an empty ads list with no redirect failures
            // yields exactly one error with an empty URL list.
            if (parsedVast.ads.isEmpty()) {
                if (resultErrors.isEmpty()) {
                    resultErrors.add(
                        ParsingError(
                            VASTError.XML_PARSING_ERROR,
                            NO_VALID_AD,
                            allUrls
                        )
                    )
                }
                VastConvertedResult.UnexpectedVast(resultErrors)
            } else {
                // At least one ad was kept, so the errors of rejected ads travel along as
                // non-fatal errors.
                VastConvertedResult.VideoVast(parsedVast, resultErrors)
            }
        }
    }

    /**
     * Walks the ads in source order and turns each valid inline ad into an AudioAd. A rejected ad
     * still uses up its index, so podPosition follows the source list: if the second of three ads
     * fails, the kept ads get positions 1 and 3.
     */
    override fun convertToAudioAdVastModel(vastParseResult: VastParseResult): VastConvertedResult {
        val vastParseVerified = vastParseResult.vast
        val allUrls = mutableListOf<String>()
        val resultErrors = mutableListOf<ParsingError>()
        val versionErr = validateVersion(vastParseVerified.version)

        return versionErr?.let {
            VastConvertedResult.UnexpectedVast(versionErr)
        } ?: run {
            vastParseVerified.ads.let { ads ->
                val adList = mutableListOf<AudioAd>()

                ads.forEachIndexed { index, ad ->

                    // the first id is used for error reporting
                    val adId = ad.id.firstOrNull()
                    val errorList = ad.getErrorUrls()
                    val audioCreative = ad.inline?.creative
                    val companionAds = audioCreative?.companionAds ?: emptyList()

                    // Null when no companion passes the filters in convertToCompanionAd, which
                    // rejects the ad in the checks below.
                    val companionAdResult = convertToCompanionAd(companionAds)
                    // This runs before the required-field checks, so a bit-rate error can be
                    // recorded even for an ad that is then rejected for another field, such as a
                    // missing advertiser.
                    val mediaFile = getValidatedAuidoFile(audioCreative, resultErrors, errorList, adId)
                    val duration = audioCreative?.durationSeconds
                    val advertiser = ad.inline?.advertiser

                    allUrls.addAll(errorList)
                    // Checks run in this order and only the first failing one is reported for each
                    // ad; only the media file case uses MEDIA_FILE_NOT_FOUND.
                    when {
                        ad.id.isEmpty() -> resultErrors.add(ParsingError(VASTError.XML_PARSING_ERROR, ID_EMPTY, errorList))
                        ad.inline == null -> resultErrors.add(ParsingError(VASTError.XML_PARSING_ERROR, "Missing required field : inline.", errorList, adId))
                        audioCreative == null -> resultErrors.add(ParsingError(VASTError.XML_PARSING_ERROR, "Missing required field : creative.", errorList, adId))
                        duration == null -> resultErrors.add(ParsingError(VASTError.XML_PARSING_ERROR, "Missing required field : duration.", errorList, adId))
                        mediaFile == null -> resultErrors.add(ParsingError(VASTError.MEDIA_FILE_NOT_FOUND, "Missing required field : mediaFile.", errorList, adId))
                        advertiser == null -> resultErrors.add(ParsingError(VASTError.XML_PARSING_ERROR, "Missing required field : advertiser.", errorList, adId))
                        companionAdResult == null -> resultErrors.add(ParsingError(VASTError.XML_PARSING_ERROR, "Missing required field : companionAd.", errorList, adId))
                        else -> {
                            // Earlier branches guarantee that duration, mediaFile, advertiser and
                            // companionAdResult are non-null here. ad.inline is cast explicitly
                            // because it is read again from ad rather than from a local. The model
                            // takes the last id, while errors report the first.
                            val audioAd = AudioAd(
                                adId = ad.id.lastOrNull() ?: "",
                                durationSeconds = duration,
                                sourceUrl = mediaFile.value,
                                mediaTrackingEvents = convertTrackingEventsToTrackingEvents(audioCreative.vast2TrackingEvents),
                                impressionTracking = (ad.inline as InlineAd).impressions,
                                errorTracking = (ad.inline as InlineAd).errors,
                                advertiser = advertiser,
                                resourceUrl = companionAdResult.resourceUrl,
                                companionClickThroughUrl = companionAdResult.clickThroughUrl,
                                companionTrackingEvents = companionAdResult.trackingEvents,
                                companionClickTrackingUrl = companionAdResult.clickTracking,
                                creativeId = audioCreative.id,
                                podPosition = index + 1
                            )
                            adList.add(audioAd)
                        }
                    }
                }

                vastParseResult.errors.forEach {
                    when (it) {
                        is VastParseNonFatalError.WrapperAdRedirectFailed -> {
                            resultErrors.add(convertWrapperAdHttpError(it))
                        }
                    }
                }

                // Unlike the video path, an empty pod reports only NO_VALID_AD with all collected
                // URLs, and the entries in resultErrors are not part of that result.
                return if (adList.isEmpty()) {
                    VastConvertedResult.UnexpectedVast(ParsingError(VASTError.XML_PARSING_ERROR, NO_VALID_AD, allUrls))
                } else {
                    VastConvertedResult.AudioVast(AudioAdsPod(adList), resultErrors)
                }
            }
        }
    }

    /**
     * Fixed result for input that could not be turned into any ad type; it carries no error URLs.
     */
    override fun convertToError(): VastConvertedResult {
        return VastConvertedResult.UnexpectedVast(
            ParsingError(
                VASTError.XML_PARSING_ERROR,
                CANNOT_PARSE_VAST,
                emptyList()
            )
        )
    }

    /**
     * Copies a parsed creative into an inline creative with a linear part. Extensions keep their
     * key/value pairs, and media files are filtered to supported video types.
     */
    private fun convertCreativeInlineType(createParsed: Creative) = CreativeInlineType().apply {
        creativeExtensions =
            CreativeExtensionsType().apply {
                for (creativeExtension in createParsed.creativeExtension) {
                    addCreativeExtension(creativeExtension.key, creativeExtension.value)
                }
            }

        linear =
            LinearInlineType().apply {
                // A missing duration leaves the field untouched rather than overwriting it.
                createParsed.durationSeconds?.let { duration = it }
                mediaFiles.addAll(convertMediaFiles(createParsed.mediaFiles, VastType.VIDEO_ADS))
                videoClicks.clickThrough.value = createParsed.clickThroughUrl
                for (url in createParsed.clickTrackings) {
                    videoClicks.clickTracking.add(VideoClicksBaseType.ClickTracking(url))
                }
                trackingEvents.tracking.addAll(convertTrackingEvents(createParsed.vast2TrackingEvents))
            }
    }

    /**
     * The parser's reason text becomes the message; no error URLs are attached.
     */
    private fun convertWrapperAdHttpError(responseError: VastParseNonFatalError.WrapperAdRedirectFailed): ParsingError {
        return ParsingError(VASTError.WRAPPER_ERROR, responseError.reason, emptyList())
    }

    /**
     * Keeps only entries whose URL, type and bitrate are all present and whose MIME type fits the
     * requested ad kind. Kept entries are copied field by field, in their original order.
     */
    private fun convertMediaFiles(
        mediaFilesParsed: List<MediaFile>,
        vastType: VastType
    ): List<LinearInlineType.MediaFile> = mutableListOf<LinearInlineType.MediaFile>().apply {
        for (mediaFileParsed in mediaFilesParsed) {
            val url = mediaFileParsed.mediaUrl
            val type = mediaFileParsed.type
            val bitrate = mediaFileParsed.bitrate

            when {
                url == null || type == null || bitrate == null -> Unit
                // The pattern must match the whole type string, and (?i) makes only the subtype
                // part case-insensitive. So video/MP4 and video/x-matroska are accepted, while
                // VIDEO/mp4 is not.
                vastType == VastType.VIDEO_ADS && type.matches("video/.*(?i)(mp4|3gpp|mp2t|webm|matroska)".toRegex()) -> add(
                    LinearInlineType.MediaFile(
                        url,
                        type,
                        bitrate,
                        mediaFileParsed.width,
                        mediaFileParsed.height
                    )
                )
                // Same rule for audio: audio/mp3 and audio/x-MP3 pass, while audio/mpeg is
                // dropped.
                vastType == VastType.AUDIO_ADS && type.matches("audio/.*(?i)(mp3)".toRegex()) -> add(
                    LinearInlineType.MediaFile(
                        url,
                        type,
                        bitrate,
                        mediaFileParsed.width,
                        mediaFileParsed.height
                    )
                )
            }
        }
    }

    /**
     * Maps each event one to one, keeping its URL and event name in the same order.
     */
    private fun convertTrackingEvents(trackingEvents: List<Vast2TrackingEvent>): List<TrackingEvents.Tracking> {
        val result = mutableListOf<TrackingEvents.Tracking>()
        trackingEvents.forEach {
            result.add(TrackingEvents.Tracking(it.url, it.eventName))
        }
        return result
    }

    /**
     * Produces the same entries as convertTrackingEvents, but inside a TrackingEvents container
     * for models that take the whole object.
     */
    private fun convertTrackingEventsToTrackingEvents(list: List<Vast2TrackingEvent>): TrackingEvents {
        val result = TrackingEvents()
        list.forEach {
            result.tracking.add(TrackingEvents.Tracking(it.url, it.eventName))
        }
        return result
    }

    /**
     * Maps every inline field; the single parsed creative, if present, becomes the only entry in
     * creatives.
     */
    private fun convertInlineAd(inlineParse: InlineAd): InlineType {
        val errorUrls = inlineParse.errors
        return InlineType().apply {
            adTitle = inlineParse.adTitle
            adVerifications = convertAdVerifications(inlineParse.adVerifications)
            advertiser = inlineParse.advertiser
            inlineParse.creative?.let {
                creatives.creatives.add(convertCreativeInlineType(it))
            }
            adSystem =
                AdDefinitionBaseType.AdSystem().apply {
                    value = inlineParse.adSystem
                }
            errors.addAll(errorUrls)
            for (elem in inlineParse.impressions) {
                impressions.add(ImpressionType(elem))
            }
            durationInSeconds = inlineParse.durationInSeconds
        }
    }

    /**
     * A wrapper keeps its redirect URI, verifications, errors and impressions. Its creative
     * carries click tracking and tracking events but no media files.
     */
    private fun convertWrapperAd(parsedWrapper: WrapperAd) = WrapperType().apply {
        adVerifications = convertAdVerifications(parsedWrapper.adVerifications)
        parsedWrapper.creative?.let {
            creatives.creatives.add(convertCreativeWrapperType(it))
        }
        vastAdTagURI = parsedWrapper.vastAdTagUri
        errors.addAll(parsedWrapper.errors)
        for (elem in parsedWrapper.impressions) {
            impressions.add(ImpressionType(elem))
        }
        durationInSeconds = parsedWrapper.durationInSeconds
    }

    /**
     * Each verification is rebuilt with its JavaScript and executable resources in source order;
     * its tracking entries are added directly without conversion.
     */
    private fun convertAdVerifications(ads: List<AdVerification>) =
        AdVerifications().apply {
            for (ad in ads) {
                verification.add(
                    VerificationType().apply {
                        vendor = ad.vendor
                        for (jsResource in ad.javaScriptResources) {
                            javaScriptResource.add(
                                VerificationType.JavaScriptResource().apply {
                                    value = jsResource.value
                                    apiFramework = jsResource.apiFramework
                                    isBrowserOptional = jsResource.isBrowserOptional
                                }
                            )
                        }
                        for (exResource in ad.executableResources) {
                            executableResource.add(
                                VerificationType.ExecutableResource().apply {
                                    value = exResource.value
                                    apiFramework = exResource.apiFramework
                                    type = exResource.type
                                }
                            )
                        }
                        verificationParameters = ad.verificationParameters
                        trackingEvents =
                            TrackingEventsVerificationType().apply {
                                tracking.addAll(ad.trackingEvents)
                            }
                    }
                )
            }
        }

    private fun convertCreativeWrapperType(creative: Creative) =
        CreativeWrapperType().apply {
            linear =
                LinearWrapperType().apply {
                    videoClicks =
                        VideoClicksBaseType().apply {
                            for (clickTracking in creative.clickTrackings) {
                                this.clickTracking.add(VideoClicksBaseType.ClickTracking(clickTracking))
                            }
                        }
                    trackingEvents.tracking.addAll(convertTrackingEvents(creative.vast2TrackingEvents))
                }
        }

    /**
     * Returns an error for the first missing required field in the order below, or null when all
     * are present. Like the audio path, it reports the first id.
     */
    private fun isValidVideoAd(
        convertedAd: VAST.Ad,
        errors: List<String>
    ): ParsingError? {
        val inLine = convertedAd.inLine
        val adId = convertedAd.id.firstOrNull()

        return when {
            convertedAd.id.isEmpty() -> ParsingError(VASTError.XML_PARSING_ERROR, ID_EMPTY, errors)
            inLine == null -> ParsingError(VASTError.XML_PARSING_ERROR, MISSING_REQUIRED_FIELD + "inline.", errors, adId)
            inLine.adSystem == null -> ParsingError(VASTError.XML_PARSING_ERROR, MISSING_REQUIRED_FIELD + "ad system.", errors, adId)
            inLine.adTitle == null -> ParsingError(VASTError.XML_PARSING_ERROR, MISSING_REQUIRED_FIELD + "ad title.", errors, adId)
            inLine.impressions.isEmpty() -> ParsingError(VASTError.XML_PARSING_ERROR, MISSING_REQUIRED_FIELD + "impressions.", errors, adId)
            inLine.linearCreative == null -> ParsingError(VASTError.XML_PARSING_ERROR, MISSING_REQUIRED_FIELD + "creative.", errors, adId)
            // After the previous branch, a null here means the duration itself is missing.
            inLine.linearCreative?.duration == null -> ParsingError(VASTError.XML_PARSING_ERROR, MISSING_REQUIRED_FIELD + "duration.", errors, adId)
            // An empty list means no media file survived the type filter in convertMediaFiles, so
            // the ad is reported as MEDIA_FILE_NOT_FOUND.
            inLine.linearCreative?.mediaFiles?.isEmpty() == true -> ParsingError(VASTError.MEDIA_FILE_NOT_FOUND, MISSING_REQUIRED_FIELD + "mediaFile.", errors, adId)
            else -> null
        }
    }

    /**
     * The major version is the text before the first dot, and only 2 through 4 are accepted. For
     * example, "3.0" and "4.1" pass, "1.0", "5" and "x.0" are rejected as unsupported, and a null
     * version is reported as a missing field.
     */
    private fun validateVersion(version: String?): ParsingError? {
        val majorVersion = version?.split("\\.".toRegex())?.get(0)?.toIntOrNull()
        return when {
            version == null -> ParsingError(
                VASTError.XML_PARSING_ERROR,
                MISSING_REQUIRED_FIELD + "version.",
                emptyList()
            )
            majorVersion == null || majorVersion > 4 || majorVersion < 2 -> ParsingError(
                VASTError.UNSUPPORTED_VAST_VERSION,
                "$UNSUPPORTED_VAST_VERSION $version",
                emptyList()
            )
            else -> null
        }
    }

    /**
     * Keeps companions that have equal, non-null width and height, click tracking, a click-through
     * URL and a static resource. Survivors are sorted with CompanionAds.sizeComparator and the
     * first one is returned, or null if none qualifies.
     */
    private fun convertToCompanionAd(companionAdsParsed: List<CompanionAd>): CompanionAds? {

        val companionAdsResults = mutableListOf<CompanionAds>()

        for (companionAdParsed in companionAdsParsed) {
            val companionAdStaticResource = companionAdParsed.staticResource
            val companionAdClickTracking = companionAdParsed.clickTracking
            val companionAdClickThroughUrl = companionAdParsed.clickThroughUrl
            val height = companionAdParsed.height
            val width = companionAdParsed.width

            if (height == null || width == null || height != width ||
                companionAdClickTracking == null ||
                companionAdClickThroughUrl == null ||
                companionAdStaticResource == null
            ) {
                continue // Skip this CompanionAd and go to the next one
            }

            val resourceCreativeUrl = companionAdStaticResource.url
            val staticResourceCreativeType =
                companionAdStaticResource.creativeType?.let { creativeType ->
                    CompanionAds.ImageResourceCreativeType.getCreativeTypeFromString(creativeType)
                }

            // The companion is skipped when its creative type does not map to a value or its
            // resource URL is missing.
            if (staticResourceCreativeType != null && resourceCreativeUrl != null) {

                val companionAds = CompanionAds(
                    companionAdClickTracking,
                    companionAdClickThroughUrl,
                    convertTrackingEventsToTrackingEvents(companionAdParsed.vast2TrackingEvents),
                    resourceCreativeUrl,
                    height,
                    width
                )
                companionAdsResults.add(companionAds)
            }
        }
        companionAdsResults.sortWith(CompanionAds.sizeComparator)
        return companionAdsResults.firstOrNull()
    }

    /**
     * Converts the creative's media files with the audio filter, then asks the picker for a file
     * within the bitrate cap derived from the session limit. The resultErrors list belongs to the
     * caller and is appended to here.
     */
    private fun getValidatedAuidoFile(
        audioCreative: Creative?,
        resultErrors: MutableList<ParsingError>,
        errorList: List<String>,
        adId: String?
    ): LinearInlineType.MediaFile? {
        val parsedMediaFiles = audioCreative?.mediaFiles?.let {
            convertMediaFiles(it, VastType.AUDIO_ADS)
        } ?: emptyList()

        val clientSupportedBitRate = clientAdSessionProperties.bitRateLimit

        val maxBitrate = adBitRateReducer.getMaxBitrate(clientSupportedBitRate)

        // Only MP3 files are considered for selection
        mediaFilePicker.selectMediaFileFromList(parsedMediaFiles.sorted().filter { it.type == FileType.Mp3.typeName }, maxBitrate).let { mediaFileResult ->
            return when (mediaFileResult) {
                is MediaFileResult.FileFound -> mediaFileResult.mediaFile
                is MediaFileResult.FileFoundOverBitRate -> {
                    resultErrors.add(
                        ParsingError(
                            VASTError.UNEXPECTED_AD_SIZE,
                            "Invalid BitRate specified by application (too low). Requested BitRate [${mediaFileResult.requestedBitrate}]. " +
                                "Lowest BitRate found in VAST [${mediaFileResult.lowestAvailableBitrate}]",
                            errorList,
                            adId
                        )
                    )
                    // A file above the cap is still returned, so the ad can be built, but the
                    // error above records the mismatch.
                    mediaFileResult.mediaFile
                }
                is MediaFileResult.NoFileFound -> null
            }
        }
    }

    /**
     * Message texts for ParsingError; MISSING_REQUIRED_FIELD is a prefix completed with the field
     * name.
     */
    companion object {
        private const val CANNOT_PARSE_VAST = "Cannot parse the vast to a type of ad"
        private const val NO_VALID_AD = "no valid ad after parsing"
        private const val ID_EMPTY = "ad id is not available"
        private const val UNSUPPORTED_VAST_VERSION = "Unsupported VAST Version"
        private const val MISSING_REQUIRED_FIELD = "Missing required field : "
    }
}
