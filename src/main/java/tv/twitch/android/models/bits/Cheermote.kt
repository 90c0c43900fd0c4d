package tv.twitch.android.models.bits

/**
 * A cheer prefix ("Cheer", a sponsor's name...) with its tiers, ascending by minimum Bits.
 * templateUrl is the API's image URL template, in which PREFIX, BACKGROUND, ANIMATION, TIER, SCALE
 * and EXTENSION stand for the parts of one image.
 */
data class Cheermote(
    val id: String,
    val prefix: String,
    val type: CheermoteType,
    val tiers: List<CheermoteTier>,
    val campaign: CheermoteCampaign?,
    val templateUrl: String?,
    val displayConfig: CheermoteDisplayConfig?
) {
    /**
     * Display-only cheermotes are shown in chat but cannot be sent.
     */
    fun canCheer(): Boolean = type != CheermoteType.DISPLAY_ONLY

    /**
     * The image of the tier that starts at [tier] Bits, or null when there is no template, no such
     * tier, or no file type for the animation.
     */
    fun getImageUrl(
        tier: Int,
        animationType: CheermoteAnimationType,
        backgroundTheme: CheermoteBackgroundTheme,
        scaleKey: String
    ): String? {
        val template = templateUrl ?: return null
        if (tiers.none { it.minBitsAmount == tier }) return null
        val extension = displayConfig?.displayTypes
            ?.firstOrNull { it.animation == animationType }
            ?.extension ?: return null
        return template
            .replace("PREFIX", prefix.lowercase())
            .replace("BACKGROUND", backgroundTheme.value)
            .replace("ANIMATION", animationType.value)
            .replace("TIER", tier.toString())
            .replace("SCALE", scaleKey)
            .replace("EXTENSION", extension)
    }
}
