/*
 * Turns an AdVerifications DOM node into VerificationType models. parseAdVerifications walks the
 * child nodes, sends each Verification element to parseVerification and drops everything else.
 * parseVerification reads the vendor attribute, then fills the model from its JavaScriptResource,
 * TrackingEvents, VerificationParameters and ExecutableResource children. Element names are
 * matched without regard to case.
 */
package com.amazon.ads.video.parser

import java.util.ArrayList
import java.util.Locale
import org.w3c.dom.Node
import tv.twitch.android.shared.ads.models.sdk.VerificationType
import tv.twitch.android.shared.ads.models.vast.TrackingEventsVerificationType

internal object AdVerificationParser {
    @Throws(VASTParsingException::class)
    fun parseAdVerifications(adVerificationsNode: Node): List<VerificationType> {
        val childNodes = ParserUtils.getChildNodes(adVerificationsNode)
        val verifications: MutableList<VerificationType> = ArrayList()
        for (node in childNodes) {
            var item: VerificationType? = null
            // Lowercases with Locale.ENGLISH so that matching does not depend on the device
            // locale, such as Turkish dotted-i rules.
            when (node.nodeName.lowercase(Locale.ENGLISH)) {
                "verification" -> item = parseVerification(node)
                else -> {}
            }
            // item stays null for text nodes and for other elements, so they are dropped. A node
            // with no Verification children yields an empty list.
            if (item != null) {
                verifications.add(item)
            }
        }
        return verifications
    }

    @Throws(VASTParsingException::class)
    private fun parseVerification(node: Node): VerificationType {
        val verificationType = VerificationType()
        verificationType.vendor = ParserUtils.getNodeAttribute(node, "vendor", true)
        val childNodes = ParserUtils.getChildNodes(node)
        var childNodeName: String
        for (childNode in childNodes) {
            childNodeName = childNode.nodeName.lowercase(Locale.ENGLISH)
            when (childNodeName) {
                "javascriptresource" -> {
                    val javascriptResource = VerificationType.JavaScriptResource()
                    javascriptResource.value = ParserUtils.getNodeValue(childNode, true)
                    javascriptResource.apiFramework = ParserUtils.getNodeAttribute(childNode, "apiFramework", false)
                    // toBoolean gives true only for the text "true" in any case, so any other
                    // value means false.
                    javascriptResource.isBrowserOptional = ParserUtils.getNodeAttribute(childNode, "browserOptional", false).toBoolean()
                    // Each JavaScriptResource child adds its own entry, so a verification can hold
                    // several.
                    verificationType.javaScriptResource.add(javascriptResource)
                }

                "trackingevents" -> {
                    val trackingEvents = TrackingEventsVerificationType()
                    val trackingEvents2 = ParserUtils.getChildNodes(childNode)
                    for (tracking in trackingEvents2) {
                        // Children other than Tracking are left out, and so are entries for which
                        // parseVerificationTracking returns null.
                        if ("tracking".equals(tracking.nodeName, ignoreCase = true)) {
                            val t = ParserUtils.parseVerificationTracking(tracking)
                            if (t != null) {
                                trackingEvents.tracking.add(t)
                            }
                        }
                    }
                    // A later TrackingEvents element replaces an earlier one instead of merging
                    // with it.
                    verificationType.trackingEvents = trackingEvents
                }

                "verificationparameters" -> verificationType.verificationParameters = ParserUtils.getNodeValue(childNode, false)
                "executableresource" -> {
                    val executableResource = VerificationType.ExecutableResource()
                    executableResource.value = ParserUtils.getNodeValue(childNode, false)
                    executableResource.apiFramework = ParserUtils.getNodeAttribute(childNode, "apiFramework", false)
                    executableResource.type = ParserUtils.getNodeAttribute(childNode, "type", false)
                    verificationType.executableResource.add(executableResource)
                }
            }
        }
        return verificationType
    }
}
