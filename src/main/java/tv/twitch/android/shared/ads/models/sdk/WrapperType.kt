/*
 * Holds a wrapper ad's tag URI, its creatives and its ad verifications. It exposes the linear part
 * of the first creative that has one, or null when no creative has one.
 */
package tv.twitch.android.shared.ads.models.sdk

class WrapperType : AdDefinitionBaseType() {
    var vastAdTagURI: String? = null
    var creatives: Creatives = Creatives()
    var adVerifications: AdVerifications = AdVerifications()

    val linearCreative: LinearWrapperType?
        get() {
            val linearCreatives = mutableListOf<LinearWrapperType>()
            creatives.creatives.forEach { creative -> creative.linear?.let { linearCreatives.add(it) } }
            return if (linearCreatives.isEmpty()) null else linearCreatives.first()
        }

    data class Creatives(val creatives: MutableList<CreativeWrapperType> = mutableListOf())
}
