/*
 * Turns a VAST XML response into a Vast2 model by starting one parse chain per top-level Ad
 * element and zipping all the chains into a single result. In each chain, an InLine node ends the
 * chain. A Wrapper node is merged with the wrappers already seen, and its ad tag URL is fetched
 * through WrapperAdHttpClient. The fetched response is parsed again until an InLine turns up, the
 * response no longer holds exactly one Ad, or the redirect budget runs out. The adIds and
 * adParseErrors lists are shared by every step of one ad's chain and grow as redirects are
 * followed. Fetch errors are turned into non-fatal results, so they do not abort the whole parse.
 */
package tv.twitch.android.shared.ad.vast.parser.impl

import io.reactivex.Single
import java.io.StringReader
import javax.inject.Inject
import javax.xml.xpath.XPath
import javax.xml.xpath.XPathConstants
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.InputSource
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getChildNode
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getElementNodes
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getFormattedNodeValue
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getNodeAttribute
import tv.twitch.android.shared.ad.vast.parser.pub.VastConverter
import tv.twitch.android.shared.ad.vast.parser.pub.VastParser
import tv.twitch.android.shared.ads.models.vast.Creative
import tv.twitch.android.shared.ads.models.vast.InlineAd
import tv.twitch.android.shared.ads.models.vast.Vast2
import tv.twitch.android.shared.ads.models.vast.VastAd
import tv.twitch.android.shared.ads.models.vast.VastAdParseResult
import tv.twitch.android.shared.ads.models.vast.VastParseNonFatalError
import tv.twitch.android.shared.ads.models.vast.VastParseResult
import tv.twitch.android.shared.ads.models.vast.WrapperAd

class VastParser2 @Inject constructor(
    private val xPath: XPath,
    private val httpClient: WrapperAdHttpClient,
    private val vastConverter: VastConverter
) : VastParser {

    companion object {
        /**
         * Each followed redirect lowers the count by one, and parseAd gives up at zero. With 5, an
         * InLine must appear in the original node or in one of the first four fetched responses; a
         * deeper chain ends in an empty failure.
         */
        private const val WRAPPER_REDIRECT_LIMIT = 5
        /**
         * local-name() matches elements whatever their namespace prefix. Only Ad elements that are
         * direct children of the VAST root are selected.
         */
        private const val AD_NODE_EXPRESSION = "//*[local-name()='VAST']/*[local-name()='Ad']"
        private const val ERROR_NODE_EXPRESSION = "//*[local-name()='VAST']/*[local-name()='Error']"
        private const val VERSION_EXPRESSION =
            "//*[local-name()='VAST']/@*[local-name() = 'version']"
    }

    /**
     * Returns a Single that emits once every ad chain, including its network redirects, has
     * finished.
     */
    override fun parseVast(vastResponse: String): Single<VastParseResult> {
        val vastAds = mutableListOf<VastAd>()
        val errors = mutableListOf<VastParseNonFatalError>()
        val adParseResults = mutableListOf<Single<VastAdParseResult>>()

        // Stays null only if XPath evaluation throws, for example on XML that cannot be parsed.
        val vastVersion = getAttribute(vastResponse, VERSION_EXPRESSION)
        val adNodes = getAdNodes(vastResponse)

        for (adNode in adNodes) {
            // The child is passed to parseAd, which reads it as InLine when its name matches and
            // as a wrapper otherwise.
            val childNode = adNode.getChildNode()
            val id = adNode.getNodeAttribute("id")
            val adIds = mutableListOf<String>()

            id?.let {
                adIds.add(it)
            }
            // A missing or non-numeric sequence attribute becomes null instead of failing the ad.
            val sequence = adNode.getNodeAttribute("sequence")?.toIntOrNull()

            // Each ad gets its own adIds and error list, which are then shared and mutated along
            // its redirect chain.
            val result = parseAd(
                node = childNode,
                redirectLimitCount = WRAPPER_REDIRECT_LIMIT,
                sequence = sequence,
                adIds = adIds,
                adParseErrors = mutableListOf(),
                wrapperAd = null
            )
            adParseResults.add(result)
        }

        // Single.zip needs at least one source to produce a value, so a response with no Ad
        // elements is answered directly.
        if (adParseResults.isEmpty()) {
            // return empty result
            return Single.just(VastParseResult(Vast2(vastVersion, vastAds), errors))
        }

        // zip waits for every chain and hands the results over as an untyped array, which is why
        // each element is type-checked.
        return Single.zip(adParseResults) { list: Array<Any> ->
            for (element in list) {
                when (element) {
                    is VastAdParseResult.SuccessfulAdParsing -> vastAds.add(element.vastAd)
                    is VastAdParseResult.FailedAdParsing -> {
                        // Failures with a null error, such as exhausted redirects or a missing tag
                        // URI, are dropped silently.
                        element.error?.let { error ->
                            errors.add(error)
                        }
                    }
                }
            }
            // Sorting relies on VastAd's own ordering, after all chains have finished.
            vastAds.sort()
            return@zip VastParseResult(Vast2(vastVersion, vastAds), errors)
        }
    }

    private fun parseAd(
        node: Node?,
        redirectLimitCount: Int,
        sequence: Int?,
        adIds: MutableList<String>,
        adParseErrors: MutableList<String>,
        wrapperAd: WrapperAd?
    ): Single<VastAdParseResult> {
        // At zero or below, nothing is parsed and no request is made, which stops an endless
        // wrapper loop.
        if (redirectLimitCount < 1) {
            return emptyVastAdParseResult()
        }
        node?.let {
            // The match ignores case. Any other node name, not only Wrapper, falls through to the
            // wrapper branch.
            if ("InLine".equals(node.nodeName, ignoreCase = true)) {
                // The tracking data of all wrappers seen so far is folded into the inline ad. The
                // last merged wrapper and the redirect errors collected along the chain are kept
                // alongside it.
                val inlineAd = InlineAdParser2.parse(node)
                return Single.just(
                    VastAdParseResult.SuccessfulAdParsing(
                        VastAd(
                            id = adIds,
                            sequence = sequence,
                            inline = mergeWrapperIntoInlineType(inlineAd, wrapperAd),
                            wrapper = wrapperAd,
                            redirectedErrorUrls = adParseErrors
                        )
                    )
                )
            } else {
                // Wrapper
                val newWrapperAd = WrapperAdParser2.parse(node)
                    .let { wrapper ->
                        wrapperAd?.let {
                            // Folding the previous wrapper into the new one lets impressions,
                            // errors and tracking events build up across hops. The redirect URL
                            // comes from the newest wrapper.
                            mergeTwoWrapperTypes(
                                incomingWrapper = wrapperAd,
                                fetchedWrapper = wrapper
                            )
                        } ?: wrapper
                    }
                val vastAdTagUri = newWrapperAd.vastAdTagUri

                return if (vastAdTagUri != null) {
                        // The flatMap below recurses into parseAd, so a chain of N redirects
                        // becomes N nested asynchronous requests.
                        httpClient.requestAd(vastAdTagUri).flatMap { vastResponse ->
                        val emptyVastErrors = getEmptyVASTErrors(vastResponse)
                        adParseErrors.addAll(emptyVastErrors)
                        // Only a response with exactly one Ad is followed; zero or several Ads end
                        // the chain as an empty failure.
                        val wrapperNode = getWrapperAdNode(vastResponse)
                        if (wrapperNode != null) {
                            wrapperNode.getNodeAttribute("id")?.let { id ->
                                adIds.add(
                                    id
                                )
                            }
                            // The limit goes down by one, while the sequence comes from the
                            // original top-level Ad throughout the chain.
                            return@flatMap parseAd(
                                wrapperNode.getChildNode(),
                                redirectLimitCount - 1,
                                sequence,
                                adIds,
                                adParseErrors,
                                newWrapperAd
                            )
                        } else {
                            return@flatMap emptyVastAdParseResult()
                        }
                    }.onErrorReturn {
                        // This covers the request and every nested redirect beneath it, so any
                        // error becomes a non-fatal result and the zip in parseVast still
                        // completes.
                        VastAdParseResult.FailedAdParsing(
                            VastParseNonFatalError.WrapperAdRedirectFailed(
                                it.message
                            )
                        )
                    }
                } else {
                    // A wrapper without a tag URI cannot be followed, so the ad is dropped without
                    // an error.
                    return emptyVastAdParseResult()
                }
            }
        }

        return emptyVastAdParseResult()
    }

    /**
     * A null error marks a failed ad that parseVast leaves out of both the ads and the errors.
     */
    private fun emptyVastAdParseResult(): Single<VastAdParseResult> =
        Single.just(VastAdParseResult.FailedAdParsing(error = null))

    /**
     * Lists are joined inline entries first, then wrapper entries. For example, inline impressions
     * [a] with wrapper impressions [b] give [a, b].
     */
    private fun mergeWrapperIntoInlineType(inlineAd: InlineAd, wrapperAd: WrapperAd?): InlineAd {
        if (wrapperAd == null) {
            return inlineAd
        }

        val errors = mutableListOf<String>()
        errors.addAll(inlineAd.errors)
        errors.addAll(wrapperAd.errors)

        val impressions = mutableListOf<String>()
        impressions.addAll(inlineAd.impressions)
        impressions.addAll(wrapperAd.impressions)

        val adVerifications = inlineAd.adVerifications.toMutableList()
        adVerifications.addAll(wrapperAd.adVerifications)

        val creative = inlineAd.creative

        val wrapperCreative = wrapperAd.creative
        // If the inline ad has no creative, the wrapper's creative is used as it stands.
        var newCreative = wrapperAd.creative

        if (creative != null) {
            val creativeClickTrackings = mutableListOf<String>()
            creativeClickTrackings.addAll(creative.clickTrackings)
            val creativeTrackingEvents = creative.vast2TrackingEvents.toMutableList()

            if (wrapperCreative != null) {
                creativeClickTrackings.addAll(wrapperCreative.clickTrackings)
                creativeTrackingEvents.addAll(wrapperCreative.vast2TrackingEvents)
            }

            // The inline creative keeps all of its own fields; only its click trackings and
            // tracking events are extended with the wrapper's.
            newCreative = Creative(
                id = creative.id,
                sequence = creative.sequence,
                adId = creative.adId,
                vast2TrackingEvents = creativeTrackingEvents,
                clickThroughUrl = creative.clickThroughUrl,
                clickTrackings = creativeClickTrackings,
                durationSeconds = creative.durationSeconds,
                mediaFiles = creative.mediaFiles,
                companionAds = creative.companionAds,
                creativeExtension = creative.creativeExtension
            )
        }

        return InlineAd(
            adTitle = inlineAd.adTitle,
            creative = newCreative,
            errors = errors,
            impressions = impressions,
            adSystem = inlineAd.adSystem,
            adVerifications = adVerifications,
            advertiser = inlineAd.advertiser,
            durationInSeconds = inlineAd.durationInSeconds
        )
    }

    /**
     * Entries from the earlier wrapper come first. The tag URI comes from the fetched wrapper so
     * that the next hop follows it, and the duration comes from the incoming wrapper.
     */
    private fun mergeTwoWrapperTypes(incomingWrapper: WrapperAd, fetchedWrapper: WrapperAd): WrapperAd {
        val errors = mutableListOf<String>()
        errors.addAll(incomingWrapper.errors)
        errors.addAll(fetchedWrapper.errors)

        val impressions = mutableListOf<String>()
        impressions.addAll(incomingWrapper.impressions)
        impressions.addAll(fetchedWrapper.impressions)

        val adVerifications = incomingWrapper.adVerifications.toMutableList()
        adVerifications.addAll(fetchedWrapper.adVerifications)

        val creative = incomingWrapper.creative
        val wrapperCreative = fetchedWrapper.creative
        // If the incoming wrapper has no creative, the fetched creative is kept unchanged,
        // including any media or companions it has.
        var newCreative = fetchedWrapper.creative

        if (creative != null) {
            val creativeClickTrackings = mutableListOf<String>()
            creativeClickTrackings.addAll(creative.clickTrackings)
            val creativeTrackingEvents = creative.vast2TrackingEvents.toMutableList()

            if (wrapperCreative != null) {
                creativeClickTrackings.addAll(wrapperCreative.clickTrackings)
                creativeTrackingEvents.addAll(wrapperCreative.vast2TrackingEvents)
            }

            // Only identity and tracking data survive the merge; the playback fields are emptied.
            newCreative = Creative(
                id = creative.id,
                sequence = creative.sequence,
                adId = creative.adId,
                vast2TrackingEvents = creativeTrackingEvents,
                clickThroughUrl = null, // wrappers should not have a click through url
                clickTrackings = creativeClickTrackings,
                durationSeconds = null, // wrappers should not have a duration
                mediaFiles = listOf(), // wrappers should not have media,
                companionAds = listOf(), // wrappers should not have companion ads
                creativeExtension = mapOf() // wrappers should not have creative extensions
            )
        }

        return WrapperAd(
            creative = newCreative,
            errors = errors,
            impressions = impressions,
            vastAdTagUri = fetchedWrapper.vastAdTagUri,
            adVerifications = adVerifications,
            durationInSeconds = incomingWrapper.durationInSeconds
        )
    }

    /**
     * Any parse, evaluation or cast failure, including a null source, yields an empty set.
     */
    private fun getNodes(source: String?, expression: String): Set<Node> {
        val inputSource = source?.let { InputSource(StringReader(it)) }
        return try {
            (
                xPath.evaluate(
                    expression,
                    inputSource,
                    XPathConstants.NODESET
                ) as NodeList
            ).getElementNodes()
        } catch (e: Exception) {
            setOf()
        }
    }

    /**
     * The result is the XPath string value of the first match, or null when evaluation throws.
     */
    private fun getAttribute(source: String?, expression: String): String? {
        val inputSource = source?.let { InputSource(StringReader(it)) }
        var result: String? = null
        try {
            result = xPath.evaluate(expression, inputSource, XPathConstants.STRING).toString()
        } catch (e: Exception) {
            // unparsable response: no attribute
        }
        return result
    }

    private fun getAdNodes(response: String): Set<Node> {
        return getNodes(response, AD_NODE_EXPRESSION)
    }

    /**
     * Values that are null or blank are dropped, so only Error elements with text are reported.
     */
    private fun getEmptyVASTErrors(response: String): List<String> {
        val nodes = getNodes(response, ERROR_NODE_EXPRESSION)
        return nodes.mapNotNull { it.getFormattedNodeValue() }.filter {
            !it.isBlank()
        }
    }

    private fun getWrapperAdNode(response: String): Node? {
        val adNodes = getAdNodes(response)
        // Exactly one Ad is needed; with several candidates no single chain is chosen.
        return if (adNodes.size == 1) adNodes.firstOrNull() else null
    }
}
