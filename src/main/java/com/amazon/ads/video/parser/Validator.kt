/*
 * Validates parsed VAST data and raw DOM elements before and after parsing, and reports most
 * failures as a VASTParsingException carrying a VASTError code. The node checks collect the
 * lower-cased names of an element's children into a set and subtract that set from a required-name
 * set, then report whatever names remain. The model check runs its field checks inside a try and
 * turns any IllegalArgumentException into a schema validation error. The object holds no mutable
 * state, so its checks can be called in any order. Inline problems mostly map to
 * SCHEMA_VALIDATION_ERROR and wrapper problems to WRAPPER_ERROR.
 */
package com.amazon.ads.video.parser

import com.amazon.ads.video.utils.ValidatorUtils
import com.amazon.ads.video.utils.notBlank
import com.amazon.ads.video.utils.notEmpty
import com.amazon.ads.video.utils.notNull
import com.amazon.ads.video.utils.positive
import org.w3c.dom.Node
import tv.twitch.android.shared.ads.models.sdk.VAST
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError
import java.util.Locale

object Validator {
    /**
     * Used as the message when a caught exception has none of its own.
     */
    private const val UNKNOWN_PARSING_ERROR = "unknown parsing error"
    /**
     * Only the major number is compared, so with these bounds 2.x, 3.x and 4.x pass, while 1.x and
     * 5.x fail.
     */
    private const val MAX_MAJOR_VAST_VERSION = 4
    private const val MIN_MAJOR_VAST_VERSION = 2

    @Throws(VASTParsingException::class)
    fun validateAd(
        ad: VAST.Ad,
        vastType: VastType,
    ) {
        // Each field is checked in turn, and the safe-call chains pass null to a check when an
        // outer element such as inLine or linearCreative is absent.
        try {
            notNull("Ad", ad)
            notNull("Inline Ad", ad.inLine)
            notEmpty("Ad Id", ad.id)
            notNull("Inline Ad AdSystem", ad.inLine?.adSystem)
            notNull("Inline Ad AdTitle", ad.inLine?.adTitle)
            notEmpty("Inline Ad Impressions", ad.inLine?.impressions)
            notNull("Inline Ad Linear Creative", ad.inLine?.linearCreative)
            positive(
                "Inline Ad Creative duration",
                ad.inLine?.linearCreative?.duration?.toLong(),
            )
            notEmpty("Inline Ad Media Files", ad.inLine?.linearCreative?.mediaFiles)

            // Only audio ads need the advertiser; video ads skip this check.
            if (vastType == VastType.AUDIO) {
                notBlank("Advertiser", ad.inLine?.advertiser)
            }
        } catch (e: IllegalArgumentException) {
            // The check's own message is kept, so the error names the field that failed.
            throw VASTParsingException(
                VASTError.SCHEMA_VALIDATION_ERROR,
                e.message ?: UNKNOWN_PARSING_ERROR,
            )
        }
    }

    @Throws(VASTParsingException::class)
    fun validateVASTVersion(version: String) {
        try {
            notBlank("Vast Version", version)
            // Takes the text before the first dot, so "3.0" gives 3 and "4" gives 4, while "v3"
            // throws NumberFormatException.
            val majorVersion = version.split("\\.".toRegex())[0].toInt()
            if (majorVersion > MAX_MAJOR_VAST_VERSION) {
                throw VASTParsingException(
                    VASTError.UNSUPPORTED_VAST_VERSION,
                    "Unsupported VAST Version [$version]. Max supported Version is [$MAX_MAJOR_VAST_VERSION.x].",
                )
            } else if (majorVersion < MIN_MAJOR_VAST_VERSION) {
                throw VASTParsingException(
                    VASTError.UNSUPPORTED_VAST_VERSION,
                    "Unsupported VAST Version [$version]. Min supported Version is [$MIN_MAJOR_VAST_VERSION.x].",
                )
            }
        } catch (e: NumberFormatException) {
            // This clause must come before the IllegalArgumentException clause, because
            // NumberFormatException is its subclass and the format-specific message would
            // otherwise never be used.
            throw VASTParsingException(
                VASTError.UNSUPPORTED_VAST_VERSION,
                "VAST Version Format Exception: [$version]. " + e.message,
            )
        } catch (e: IllegalArgumentException) {
            // Any other IllegalArgumentException keeps its own message but still gets the
            // unsupported-version code.
            throw VASTParsingException(
                VASTError.UNSUPPORTED_VAST_VERSION,
                e.message ?: UNKNOWN_PARSING_ERROR,
            )
        }
    }

    @Throws(VASTParsingException::class)
    fun validateVASTResponse(
        response: String?,
        vastAdTagUri: String?,
        isWrapper: Boolean,
    ) {
        // Only null or zero-length text fails here, so a whitespace-only response passes. The
        // error code depends on whether the response came from following a wrapper.
        if (response.isNullOrEmpty()) {
            val errorMessage =
                if (vastAdTagUri.isNullOrEmpty()) {
                    "Empty VAST Response found."
                } else {
                    "Empty VAST Response found while requesting vastAdTagURI: [$vastAdTagUri]."
                }
            throw VASTParsingException(
                if (isWrapper) VASTError.WRAPPER_MISSING_RESPONSE else VASTError.XML_PARSING_ERROR,
                errorMessage,
            )
        }
    }

    // Throws VASTParsingException when adChildNode is not of the expected values, InLine and Wrapper
    @Throws(VASTParsingException::class)
    fun validateAdChildNode(adChildNode: Node) {
        val nodeName = adChildNode.nodeName
        // The match ignores case, so <inline> or <WRAPPER> also pass.
        if (!(nodeName.equals("InLine", true) || nodeName.equals("Wrapper", true))) {
            throw VASTParsingException(
                VASTError.SCHEMA_VALIDATION_ERROR,
                "Unexpected Ad Child Node [$nodeName] found.",
            )
        }
    }

    @Throws(VASTParsingException::class)
    fun validateInlineNode(inlineAdNode: Node) {
        ValidatorUtils.notNull("Inline Ad node", inlineAdNode)
        // Names are lower-cased with a fixed locale, so the result doesn't depend on the device
        // locale. Repeated children collapse into one set entry.
        val inlineNodeChildNames =
            ParserUtils.getChildNodes(inlineAdNode).map { it.nodeName.lowercase(Locale.ENGLISH) }.toSet()
        val missingRequiredNames =
            subtractSets(ParserConstants.REQUIRED_INLINE_CHILD_ELEMENTS, inlineNodeChildNames)
        // All missing names are listed in one message, in hash-set order rather than document
        // order.
        if (missingRequiredNames.isNotEmpty()) {
            throw VASTParsingException(
                VASTError.SCHEMA_VALIDATION_ERROR,
                "Missing required child element(s) $missingRequiredNames from the Inline Ad.",
            )
        }
    }

    @Throws(VASTParsingException::class)
    fun validateWrapperAd(wrapperAdNode: Node) {
        notNull("Wrapper Ad node", wrapperAdNode)
        val wrapperChildNames =
            ParserUtils.getChildNodes(wrapperAdNode).map { it.nodeName.lowercase(Locale.ENGLISH) }.toHashSet()
        val missingRequiredNames =
            subtractSets(ParserConstants.REQUIRED_WRAPPER_CHILD_ELEMENTS, wrapperChildNames)
        if (missingRequiredNames.isNotEmpty()) {
            throw VASTParsingException(
                VASTError.WRAPPER_ERROR,
                "Missing required child element(s) $missingRequiredNames from the Wrapper Ad.",
            )
        }
    }

    // Throws VASTParsingException when linearNode contains a MediaFiles node
    @Throws(VASTParsingException::class)
    fun validateWrapperLinearNode(linearNode: Node) {
        notNull("Wrapper Linear node", linearNode)
        val children = ParserUtils.getChildNodes(linearNode)
        // One MediaFiles child in any letter case is enough to reject the wrapper.
        val mediaFilesNodes = children.filter { it.nodeName.equals("mediafiles", true) }
        if (mediaFilesNodes.size > 0) {
            throw VASTParsingException(
                VASTError.WRAPPER_ERROR,
                "Illegal child element <MediaFiles> found inside the Wrapper Linear Node",
            )
        }
    }

    @Throws(VASTParsingException::class)
    fun validateInlineLinearNode(linearNode: Node) {
        ValidatorUtils.notNull("Inline Linear node", linearNode)
        val inlineLinearChildNodesNames =
            ParserUtils.getChildNodes(linearNode).map { it.nodeName.lowercase(Locale.ENGLISH) }.toSet()
        val missingRequiredNames =
            subtractSets(ParserConstants.REQUIRED_INLINE_LINEAR_CHILD_ELEMENTS, inlineLinearChildNodesNames)
        if (missingRequiredNames.isNotEmpty()) {
            throw VASTParsingException(
                VASTError.SCHEMA_VALIDATION_ERROR,
                "Missing required child element(s) $missingRequiredNames from the Linear Creative.",
            )
        }
    }

    // Returns the difference between set 1 and the set 2
    private fun subtractSets(
        set1: Set<String>,
        set2: Set<String>,
    ): Set<String> {
        // Keeps the members of set1 that are absent from set2, so {"a","b","c"} minus {"b"} gives
        // {"a","c"}. Names found only in set2 are ignored.
        return set1.filterNot { set2.contains(it) }.toHashSet()
    }

    /**
     * Unlike the validate methods, this throws IllegalArgumentException instead of
     * VASTParsingException, with a message such as "Media Files must contain at least 1 element."
     */
    fun notEmpty(
        fieldName: String,
        collection: Collection<*>,
    ) {
        ValidatorUtils.notNull(fieldName, collection)
        require(collection.isNotEmpty()) {
            "%s must contain at least 1 element.".format(
                fieldName,
            )
        }
    }
}
