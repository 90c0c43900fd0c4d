/*
 * Models an inline VAST Creative with its linear part, companion image and creative extensions.
 * Its checks test for app-install extensions and for a non-blank click-through.
 */
package tv.twitch.android.shared.ads.models.sdk

class CreativeInlineType : CreativeBaseType() {
    var linear: LinearInlineType? = null
    var companionAds: CompanionAds? = null
    var creativeExtensions: CreativeExtensionsType? = null

    /**
     * A creative with no extensions counts as not app-install.
     */
    fun hasAppInstallExtensions(): Boolean = creativeExtensions?.hasAppInstallExtensions() == true

    fun hasClickThrough(): Boolean = !linear?.videoClicks?.clickThrough?.value.isNullOrBlank()

    override fun toString() =
        "CreativeInlineType{id=$id, adId=$adId, sequence=$sequence, linear=$linear, companionAds=$companionAds, creativeExtensions=$creativeExtensions}"
}
