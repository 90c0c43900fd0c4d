package tv.twitch.android.shared.drops.analytics

/**
 * What happened to a drops view, as the drops events report it.
 */
enum class DropsAction(val value: String) {
    Render("render"),
    Expand("expand"),
    Minimize("minimize"),
    Dismiss("dismiss"),
    ClickCTA("click_cta")
}
