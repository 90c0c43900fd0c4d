package tv.twitch.android.shared.ad.vast.parser.impl

import java.util.Locale
import org.w3c.dom.Node
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getChildNode
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getFormattedChildNodes
import tv.twitch.android.shared.ad.vast.parser.impl.NodeParserUtils.getNodeAttribute
import tv.twitch.android.shared.ads.models.vast.Extensions

/**
 * Reads an Extensions element: the "adverifications" extensions give their verifications, a
 * "duration" extension the impression countdown; other types are dropped (as in
 * com.amazon.ads.video.parser.ExtensionsParser).
 */
object ExtensionsParser2 {
    fun parseExtensions(extensionsNode: Node): List<Extensions> =
        extensionsNode.getFormattedChildNodes().flatMap { extension ->
            val child = extension.getChildNode()
            when (extension.getNodeAttribute("type")?.lowercase(Locale.ENGLISH)) {
                "adverifications" -> child?.let { AdVerificationParser2.parseAdVerifications(it) }.orEmpty()
                "duration" -> listOfNotNull(child?.let { Extensions.Duration(NodeParserUtils.parseDuration(it)) })
                else -> emptyList()
            }
        }
}
