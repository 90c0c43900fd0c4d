/*
 * Downloads or accepts VAST ad XML and builds a VAST ad pod from it, following Wrapper redirects
 * until each ad reaches an InLine element. parseVASTFromURL fetches the document and hands it to
 * parseVAST, which reads the version, walks every Ad node, resolves it through parseAd, validates
 * it and adds it to the pod. A failure inside one ad is reported to errorController and only that
 * ad is dropped. parseAd recurses once per Wrapper, collecting wrapper data into ad.wrapper, and
 * finally merges it into the InLine. wrappersCount is shared state on the instance and is only
 * ever incremented.
 */
package com.amazon.ads.video.parser

import com.amazon.ads.video.AdInfo
import com.amazon.ads.video.AdsHttpClient
import com.amazon.ads.video.SimpleHttpClient
import com.amazon.ads.video.error.ErrorController
import com.amazon.ads.video.utils.StringUtils
import com.amazon.ads.video.utils.notBlank
import com.amazon.ads.video.utils.notEmpty
import com.amazon.ads.video.utils.notMany

import java.io.IOException
import java.io.StringReader

import javax.xml.xpath.XPath
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathExpressionException

import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

import tv.twitch.android.shared.ads.models.sdk.AdVerifications
import tv.twitch.android.shared.ads.models.sdk.CreativeWrapperType
import tv.twitch.android.shared.ads.models.sdk.InlineType
import tv.twitch.android.shared.ads.models.sdk.LinearWrapperType
import tv.twitch.android.shared.ads.models.sdk.VAST
import tv.twitch.android.shared.ads.models.sdk.WrapperType
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError
import tv.twitch.android.util.Logger

/**
 * maxWrapperDepth is the starting depth for parseAd. For example, 3 allows two Wrapper levels
 * followed by an InLine. A third Wrapper is still fetched, but the next call starts at depth 0 and
 * throws WRAPPER_LIMIT_REACHED, and a value of 0 rejects every ad.
 */
class LegacyVideoAdVastParser(
    private val errorController: ErrorController,
    private val httpClient: SimpleHttpClient,
    private val maxWrapperDepth: Int,
    private val xPath: XPath,
    private val inlineAdParser: InlineAdParser,
    private val wrapperAdParser: WrapperAdParser,
) {
    /**
     * Counts every Wrapper node entered across all parses on this instance, not per ad, and is
     * included in wrapper fetch error messages.
     */
    var wrappersCount = 0
        private set

    @Throws(VASTParsingException::class)
    fun parseVASTFromURL(vastAdTagURL: String, vastType: VastType): VAST {
        // Every failure of the initial fetch is reported as XML_PARSING_ERROR, whatever its cause.
        val vastResponse = try {
            httpClient.executeRequest(vastAdTagURL, AdsHttpClient.HTTPMethod.GET)
        } catch (e: IOException) {
            throw VASTParsingException(VASTError.XML_PARSING_ERROR, e)
        } catch (e: InterruptedException) {
            throw VASTParsingException(VASTError.XML_PARSING_ERROR, e)
        } catch (e: RuntimeException) {
            throw VASTParsingException(VASTError.XML_PARSING_ERROR, e)
        }

        // Wrapper responses pass true as the third argument at the redirect step. The top-level
        // response passes false.
        Validator.validateVASTResponse(vastResponse, vastAdTagURL, false)

        return parseVAST(vastResponse, vastType)
    }

    @Throws(VASTParsingException::class)
    fun parseVAST(vastResponse: String?, vastType: VastType): VAST {
        // Repeated here so that callers who pass XML directly get the same check as the URL path.
        Validator.validateVASTResponse(vastResponse, "", false)
        val adPod = VAST().apply {
            // The version is mandatory and validated before any ad is read. A failure here is not
            // caught per ad, so it aborts the whole pod.
            version = getAttribute(vastResponse, XPATH_VAST_VERSION, true).also {
                Validator.validateVASTVersion(it)
            }
        }
        val adNodes = getAdNodes(vastResponse)

        for (node in adNodes) {
            val ad = VAST.Ad()

            try {
                // The sequence is optional and a blank value is skipped. A non-numeric value makes
                // toInt throw a RuntimeException, which the second catch turns into a skipped ad.
                ParserUtils.getNodeAttribute(node, "sequence", false)
                    .takeIf { it.isNotBlank() }
                    ?.toInt()
                    ?.let { ad.sequence = it }

                // The Ad id is mandatory. Ids of redirected Ad nodes are added to the same ad as
                // the chain is followed.
                ad.addId(ParserUtils.getNodeAttribute(node, "id", true))

                // The InLine or Wrapper element of the Ad node
                val adChildNodes = ParserUtils.getChildNode(node)

                // Start Parsing from the actual InLine or Wrapper nodes
                parseAd(ad, adChildNodes, maxWrapperDepth, vastType)

                // Validate the parsed Ad
                Validator.validateAd(ad, vastType)

                // Add the ad to the Ad Pod if it's valid;
                // if it's not valid, the error is recorded and this ad is skipped before moving to the next ad item in VAST
                adPod.ads.add(ad)

                Logger.d("$LOG_TAG: Successfully parsed ad. $ad")
            } catch (ex: VASTParsingException) {
                // The ad may be only partly filled at this point, so its printed form shows
                // whatever was parsed before the failure.
                val msg = "Ignoring Ad [$ad]."
                // For example, the exception message "bad URI" gives "bad URI - Ignoring Ad
                // [...]", while a blank message gives just the suffix.
                val finalMsg = "${if (StringUtils.isNotBlank(ex.message)) "${ex.message} - " else ""}$msg"
                errorController.notifyAndRecordError(AdInfo(ad), ex.error, finalMsg)
                Logger.e("$LOG_TAG: $msg ", ex)
            } catch (ex: RuntimeException) {
                val msg = "Ignoring Ad [$ad] due to Internal VAST Parsing Error. "
                val finalMsg = "${if (StringUtils.isNotBlank(ex.message)) "${ex.message} - " else ""}$msg"
                errorController.notifyAndRecordError(AdInfo(ad), VASTError.XML_PARSING_ERROR, finalMsg)
                Logger.e("$LOG_TAG: $msg ", ex)
            }
        }

        // Sorting happens once, after all surviving ads are collected, using VAST.Ad's own
        // ordering.
        adPod.ads.sort()

        Logger.d("$LOG_TAG: Returning Ad Pod : ${adPod}, size : ${adPod.ads.size}")
        return adPod
    }

    @Throws(VASTParsingException::class)
    private fun parseAd(ad: VAST.Ad, adChildNode: Node, depth: Int, vastType: VastType) {
        Logger.d("$LOG_TAG: Parsing Ad for depth = $depth , adChildNode = ${adChildNode.nodeName}")

        // Checked before the node is examined, so reaching depth 0 fails even if the fetched child
        // is an InLine.
        if (depth < 1) {
            throw VASTParsingException(VASTError.WRAPPER_LIMIT_REACHED)
        }

        Validator.validateAdChildNode(adChildNode)

        // Matching is case-insensitive. Any other child that passes validateAdChildNode is handled
        // as a Wrapper.
        if ("InLine".equals(adChildNode.nodeName, ignoreCase = true)) {
            val inLine = InlineType()
            ad.inLine = inLine
            try {
                inlineAdParser.parse(inLine, adChildNode, vastType)
            } finally {
                // Done in finally, so the wrapper tracking data gathered along the chain is
                // attached to the InLine even when inline parsing throws.
                mergeWrapperIntoInlineType(inLine, ad.wrapper)
            }
        } else {
            // Incremented before the wrapper is parsed or fetched, so failed wrappers are counted
            // too.
            wrappersCount++

            if (ad.wrapper == null) {
                // The first Wrapper level creates the accumulator, and deeper levels merge into
                // it.
                ad.wrapper = WrapperType()
            }

            val oldWrapperType = ad.wrapper
            val newWrapperType = WrapperType()

            try {
                // Each level parses into a fresh object and is merged in finally, so fields read
                // before a parse failure are still kept.
                wrapperAdParser.parse(newWrapperType, adChildNode)
            } finally {
                if (oldWrapperType != null) {
                    mergeTwoWrapperTypes(oldWrapperType, newWrapperType)
                }
            }

            // The URI comes from the wrapper just parsed. When it is null, no request is made and
            // the null response goes to validation.
            val vastAdTagURI = newWrapperType.vastAdTagURI

            val vastResponse = vastAdTagURI?.let {
                try {
                    httpClient.executeRequest(vastAdTagURI, AdsHttpClient.HTTPMethod.GET)
                } catch (e: Exception) {
                    // Any exception from the redirect fetch becomes WRAPPER_URI_TIMEOUT, for
                    // example "timed out,wrappersCount=2,wrapperUrl=<uri>".
                    val message =
                        (e.message ?: "") + ",wrappersCount=$wrappersCount,wrapperUrl=$vastAdTagURI"
                    throw VASTParsingException(VASTError.WRAPPER_URI_TIMEOUT, message, e)
                }
            }

            Validator.validateVASTResponse(vastResponse, vastAdTagURI, true)

            // Each redirect response must carry its own non-blank version.
            Validator.validateVASTVersion(getAttribute(vastResponse, XPATH_VAST_VERSION, true))

            // collect the VAST-level Error URLs of the redirect response
            ad.getErrorUrls().addAll(
                getEmptyVASTErrors(vastResponse)
            )

            // A redirect response must contain exactly one Ad node.
            val wrapperAdNodes = getWrapperAdNode(vastResponse)

            ad.addId(ParserUtils.getNodeAttribute(wrapperAdNodes, "id", true))

            // Recursively parse the new Vast URL
            parseAd(ad, ParserUtils.getChildNode(wrapperAdNodes), depth - 1, vastType)
        }
    }

    /**
     * Errors, impressions and verifications are always appended. Linear tracking and click
     * tracking are appended only when the wrapper has a linear creative, and are lost if the
     * inline has none.
     */
    private fun mergeWrapperIntoInlineType(inlineType: InlineType, wrapperType: WrapperType?) {
        Logger.d("$LOG_TAG: Merging the Wrapper Type [$wrapperType] with the inline Type [$inlineType].")

        if (wrapperType == null) {
            Logger.d("$LOG_TAG: No unwrapping happened. Nothing to merge.")
            return
        }

        inlineType.errors.addAll(wrapperType.errors)
        inlineType.impressions.addAll(wrapperType.impressions)

        inlineType.adVerifications.also<AdVerifications> {
            it.verification.addAll(wrapperType.adVerifications.verification)
            inlineType.adVerifications = it
        }

        // Returning here skips only the linear-creative part, because the list merges above have
        // already run.
        val wrapperLinearCreative = wrapperType.linearCreative ?: run {
            Logger.d("$LOG_TAG: Wrapper Ad has no Linear Creatives to merge.")
            return
        }

        inlineType.linearCreative?.trackingEvents?.tracking?.addAll(
            wrapperLinearCreative.trackingEvents.tracking
        )

        inlineType.linearCreative?.videoClicks?.clickTracking?.addAll(
            wrapperLinearCreative.videoClicks.clickTracking
        )
    }

    /**
     * Folds one redirect level into the accumulated wrapper. Lists are appended in chain order,
     * outermost first.
     */
    private fun mergeTwoWrapperTypes(currentWrapperType: WrapperType, newWrapperType: WrapperType) {
        Logger.d("$LOG_TAG: Merging the new Wrapper Type [$newWrapperType] with the current Wrapper Type [$currentWrapperType].")

        currentWrapperType.errors.addAll(newWrapperType.errors)
        // The URI is replaced rather than appended, so the accumulator always holds the most
        // recent redirect target.
        currentWrapperType.vastAdTagURI = newWrapperType.vastAdTagURI
        currentWrapperType.impressions.addAll(newWrapperType.impressions)

        currentWrapperType.adVerifications.also<AdVerifications> {
            it.verification.addAll(newWrapperType.adVerifications.verification)
            currentWrapperType.adVerifications = it
        }

        val newWrapperLinearCreative = newWrapperType.linearCreative ?: run {
            Logger.d("$LOG_TAG: Wrapper Ad has no Linear Creatives to merge.")
            return
        }

        // Give the current wrapper an empty linear creative to merge into
        if (currentWrapperType.linearCreative == null) {
            val creative = CreativeWrapperType()
            creative.linear = LinearWrapperType()
            currentWrapperType.creatives.creatives.add(creative)
        }

        currentWrapperType.linearCreative?.trackingEvents?.tracking?.addAll(
            newWrapperLinearCreative.trackingEvents.tracking
        )

        currentWrapperType.linearCreative?.videoClicks?.clickTracking?.addAll(
            newWrapperLinearCreative.videoClicks.clickTracking
        )
    }

    @Throws(VASTParsingException::class)
    private fun getNodes(vastResponse: String?, expressionStr: String): Set<Node> {
        // A new InputSource is built per query because a StringReader can be read only once, so
        // each evaluation parses the string afresh.
        val source = vastResponse?.let { InputSource(StringReader(it)) }

        return try {
            val nodeList = xPath.evaluate(
                expressionStr,
                source,
                XPathConstants.NODESET
            ) as NodeList
            // Converts the NodeList into the set of element nodes returned to callers.
            ParserUtils.getElementNodes(nodeList)
        } catch (e: XPathExpressionException) {
            val msg = "VAST XML expression [$expressionStr]  cannot be evaluated."
            throw VASTParsingException(VASTError.XML_PARSING_ERROR, msg, e)
        }
    }

    @Throws(VASTParsingException::class)
    private fun getAttribute(
        vastResponse: String?,
        expressionStr: String,
        mandatory: Boolean,
    ): String {
        val source = vastResponse?.let { InputSource(StringReader(it)) }

        return try {
            // As an XPath string result, a missing attribute yields an empty string, which only
            // the mandatory check rejects.
            xPath.evaluate(expressionStr, source, XPathConstants.STRING).toString().also {
                if (mandatory) {
                    notBlank("XML Attribute [$expressionStr]", it)
                }
            }
        } catch (e: XPathExpressionException) {
            val msg = "VAST XML expression [$expressionStr]  cannot be evaluated."
            throw VASTParsingException(VASTError.XML_PARSING_ERROR, msg, e)
        } catch (e: IllegalArgumentException) {
            // Converts the IllegalArgumentException raised by the mandatory check into a parsing
            // error.
            throw VASTParsingException(VASTError.XML_PARSING_ERROR, e)
        }
    }

    @Throws(VASTParsingException::class)
    private fun getAdNodes(vastResponse: String?): Set<Node> {
        return getNodes(vastResponse, XPATH_AD)
    }

    @Throws(VASTParsingException::class)
    private fun getEmptyVASTErrors(vastResponse: String?): List<String> {
        // These are Error elements directly under the root VAST element. Blank values are dropped
        // before their URLs are added to the ad.
        return getNodes(vastResponse, XPATH_ERROR)
            .map {
                ParserUtils.getNodeValue(it, false)
            }
            .filterNot {
                it.isBlank()
            }
            .apply {
                Logger.d("$LOG_TAG: Empty VAST Error URLs: $this")
            }
    }

    @Throws(VASTParsingException::class)
    private fun getWrapperAdNode(vastResponse: String?): Node {
        val adNodes = getAdNodes(vastResponse)
        try {
            // An empty result is reported as WRAPPER_MISSING_RESPONSE.
            notEmpty("Wrapper Ad nodes from a VAST redirect", adNodes)
        } catch (e: IllegalArgumentException) {
            e.message?.run {
                throw VASTParsingException(
                    VASTError.WRAPPER_MISSING_RESPONSE,
                    this
                )
            }
        }
        try {
            // More than one Ad node is reported as SCHEMA_VALIDATION_ERROR.
            notMany("Wrapper Ad nodes from a VAST redirect", adNodes)
        } catch (e: IllegalArgumentException) {
            e.message?.run {
                throw VASTParsingException(VASTError.SCHEMA_VALIDATION_ERROR, this)
            }
        }
        // Both checks have passed at this point, so the set holds exactly one node.
        return adNodes.iterator().next()
    }

    companion object {
        private val LOG_TAG = "AVAP/${LegacyVideoAdVastParser::class.java.simpleName}"

        /**
         * local-name() matches elements whatever their namespace prefix. Only Ad elements that are
         * direct children of VAST are selected.
         */
        private const val XPATH_AD = "//*[local-name()='VAST']/*[local-name()='Ad']"
        private const val XPATH_ERROR = "//*[local-name()='VAST']/*[local-name()='Error']"
        /**
         * Selects the version attribute of the VAST element, ignoring any namespace on the
         * attribute.
         */
        private const val XPATH_VAST_VERSION =
            "//*[local-name()='VAST']/@*[local-name() = 'version']"
    }
}
