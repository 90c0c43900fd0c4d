/*
 * Opens the level menu for a component name and uses the name as the title. A null name does
 * nothing.
 */
package tv.twitch.android.feature.viewer.main.debug

internal class SDKLoggingDebugDialogAddComponentCallback(private val dialog: SDKLoggingDebugDialog) : (String?) -> Unit {

    override fun invoke(name: String?) {
        name?.let {
            dialog.editMessageLevelForComponent(name, name)
        }
    }
}
