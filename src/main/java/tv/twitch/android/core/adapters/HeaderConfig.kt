package tv.twitch.android.core.adapters

/**
 * What a section header shows: its title, an optional action (text or icon) and when it is shown.
 */
class HeaderConfig @JvmOverloads constructor(
    val displayConfig: SectionHeaderDisplayConfig,
    headerText: String? = null,
    var actionText: String? = null,
    val headerStyle: SectionHeaderStyle = SectionHeaderStyle.DEFAULT,
    val contentDescription: String? = null,
    val gravity: Int? = null,
    val headerTag: String? = null
) {
    var titleText: String? = headerText
    var useActionIcon: Boolean = true
    var actionListener: ActionListener? = null
}
