/*
 * Turns a VAST AdVerifications node into AdVerification models. Each child found under the name
 * verification becomes one entry holding its vendor attribute, its JavaScript and executable
 * resources, the text of its verification parameters and its tracking events. All child lookups go
 * through NodeParserUtils on the node's formatted children.
 */
package tv.twitch.android.shared.ad.vast.parser.impl

import org.w3c.dom.Node
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getAttributeNode
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getAttributeNodes
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getFormattedChildNodes
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getFormattedNodeValue
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getNodeAttribute
import tv.twitch.android.shared.ads.models.vast.AdVerification

/**
 * Reads an AdVerifications element (or an ad-verifications extension) into its Verification
 * entries; the second parser's form of com.amazon.ads.video.parser.AdVerificationParser.
 */
object AdVerificationParser2 {
    fun parseAdVerifications(adVerificationsNode: Node): List<AdVerification> =
        adVerificationsNode.getFormattedChildNodes().getAttributeNodes("verification", ::parseVerification)

    private fun parseVerification(node: Node): AdVerification {
        // Read once, then searched for each kind of child below.
        val children = node.getFormattedChildNodes()
        return AdVerification(
            vendor = node.getNodeAttribute("vendor"),
            javaScriptResources = children.getAttributeNodes("javascriptresource") {
                AdVerification.JavaScriptResource(
                    it.getFormattedNodeValue(),
                    it.getNodeAttribute("apiFramework"),
                    it.getNodeAttribute("browserOptional").equals("true", ignoreCase = true)
                )
            },
            executableResources = children.getAttributeNodes("executableresource") {
                AdVerification.ExecutableResource(
                    it.getFormattedNodeValue(),
                    it.getNodeAttribute("apiFramework"),
                    it.getNodeAttribute("type")
                )
            },
            verificationParameters = children.getAttributeNode("verificationparameters") { it.getFormattedNodeValue() },
            trackingEvents = children.getAttributeNode("trackingevents") { events ->
                events.getFormattedChildNodes().getAttributeNodes("tracking", NodeParserUtils::parseVerificationTracking)
            }.orEmpty()
        )
    }
}
