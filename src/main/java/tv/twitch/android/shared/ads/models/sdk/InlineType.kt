/*
 * Models an inline VAST ad: title, advertiser, creatives and verifications on top of the shared ad
 * fields. linearCreative gives the linear part of the first creative that has one.
 */
package tv.twitch.android.shared.ads.models.sdk

class InlineType : AdDefinitionBaseType() {
    var adTitle: String? = null
    var advertiser: String? = null
    /**
     * Starts empty rather than null, so an ad without creatives gives a null linearCreative.
     */
    var creatives: Creatives = Creatives()
    var adVerifications: AdVerifications = AdVerifications()

    /**
     * The first creative with a linear part, in list order, or null.
     */
    val creativeWithLinearType: CreativeInlineType?
        get() = creatives.creatives.firstOrNull { it.linear != null }

    val linearCreative: LinearInlineType?
        get() = creativeWithLinearType?.linear

    override fun toString() =
        "InlineType{adSystem=$adSystem, adTitle=$adTitle, advertiser=$advertiser, errors=$errors, impressions=$impressions, creatives=$creatives}"

    data class Creatives(val creatives: MutableList<CreativeInlineType> = mutableListOf())
}
