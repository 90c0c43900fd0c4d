/*
 * Parses an Extensions node into Extension models, keeping only two types chosen by the type
 * attribute. For adverifications, the child node from ParserUtils.getChildNode goes to
 * AdVerificationParser and the results are wrapped in an AdVerifications object. For duration, the
 * first node under that child is stored as is. Extensions of any other type are skipped.
 */
package com.amazon.ads.video.parser

import java.util.ArrayList
import java.util.Locale
import org.w3c.dom.Node
import tv.twitch.android.shared.ads.models.sdk.AdDefinitionBaseType
import tv.twitch.android.shared.ads.models.sdk.AdVerifications

internal object ExtensionsParser {
    @Throws(VASTParsingException::class)
    fun parseExtensions(extensionsNode: Node): List<AdDefinitionBaseType.Extension> {
        val extensions: MutableList<AdDefinitionBaseType.Extension> = ArrayList()
        val extentionsChildNodes = ParserUtils.getChildNodes(extensionsNode)
        for (node in extentionsChildNodes) {
            // Lowercasing means AdVerifications and adverifications both match, and the stored
            // type is always the lowercased form.
            val extensionType = ParserUtils.getNodeAttribute(node, "type", false).lowercase(Locale.ENGLISH)
            if ("adverifications" == extensionType) {
                val adVerificationChild = ParserUtils.getChildNode(node)
                val verifications = AdVerificationParser.parseAdVerifications(adVerificationChild)
                val adVerifications = AdVerifications()
                adVerifications.verification.addAll(verifications)
                val extension = AdDefinitionBaseType.Extension()
                extension.type = extensionType
                extension.any.add(adVerifications)
                extensions.add(extension)
            } else if ("duration" == extensionType) {
                val extNodeList = ParserUtils.getChildNode(node).childNodes
                // A duration extension whose child has no nodes of its own adds nothing.
                if (extNodeList.length > 0) {
                    val durationNode = extNodeList.item(0)
                    val extension = AdDefinitionBaseType.Extension()
                    extension.type = extensionType
                    val anyList = extension.any
                    // Stores the DOM node itself rather than its text, so readers must pull the
                    // value out of the node.
                    anyList.add(durationNode)
                    extensions.add(extension)
                }
            }
        }
        return extensions
    }
}
