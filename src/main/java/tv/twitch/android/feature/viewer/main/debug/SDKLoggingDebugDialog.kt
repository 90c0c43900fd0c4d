/*
 * Drives a chain of debug menus for SDK logging. The top menu leads to a global level menu, to a
 * component menu, or disables logging, and picking a component opens a per-component level menu.
 * Each level choice writes to the shared SDKLoggingConfig field and then shows a restart toast.
 * All menus go through DebugOptionDialog, so none appears unless the debug config is enabled.
 */
package tv.twitch.android.feature.viewer.main.debug

import android.app.Activity
import android.widget.Toast
import tv.twitch.MessageLevel
import tv.twitch.android.core.strings.R
import tv.twitch.android.sdk.SDKLoggingConfig

class SDKLoggingDebugDialog(private val activity: Activity) {
    /**
     * A single config instance that the menus read for the current levels and that every level
     * choice writes to.
     */
    private val sdkLoggingConfig = SDKLoggingConfig()

    fun show() {
        DebugOptionDialog.showRes(
                activity,
                R.string.sdk_logging_top,
                Pair(R.string.sdk_logging_global) { showGlobalMessageLevel() },
                Pair(R.string.sdk_logging_component) { showComponentMessageLevels() },
                Pair(R.string.sdk_logging_disable) {
                    SDKLoggingConfig().disableLogging()
                    // The disable option, like every level choice, ends by showing the restart_app
                    // toast.
                    showRestartToast()
                }
        )
    }

    private fun showGlobalMessageLevel() {
        DebugOptionDialog.showRes(
                activity,
                activity.getString(
                        R.string.sdk_logging_global_message_level_x,
                        activity.getString(getMessageLevelStringRes(sdkLoggingConfig.globalMessageLevel))
                ),
                globalMessageLevelOption(MessageLevel.TTV_ML_NONE),
                globalMessageLevelOption(MessageLevel.TTV_ML_DEBUG),
                globalMessageLevelOption(MessageLevel.TTV_ML_INFO),
                globalMessageLevelOption(MessageLevel.TTV_ML_WARNING),
                globalMessageLevelOption(MessageLevel.TTV_ML_ERROR)
        )
    }

    private fun showComponentMessageLevels() {
        DebugOptionDialog.show(
                activity,
                R.string.sdk_logging_choose_a_component,
                Pair(activity.getString(R.string.sdk_logging_add_new_component)) { showAddComponent() },
                *(sdkLoggingConfig.getComponents().map { componentOption(it) }.toTypedArray())
        )
    }

    private fun showAddComponent() {
    }

    private fun showRestartToast() {
        Toast.makeText(activity, R.string.restart_app, Toast.LENGTH_LONG).show()
    }

    private fun getMessageLevelStringRes(level: MessageLevel?) = when(level) {
        MessageLevel.TTV_ML_NONE -> R.string.sdk_logging_log_level_none
        MessageLevel.TTV_ML_DEBUG -> R.string.sdk_logging_log_level_debug
        MessageLevel.TTV_ML_INFO -> R.string.sdk_logging_log_level_info
        MessageLevel.TTV_ML_WARNING -> R.string.sdk_logging_log_level_warn
        MessageLevel.TTV_ML_ERROR -> R.string.sdk_logging_log_level_error
        // A null level gets the same label as TTV_ML_NONE.
        null -> R.string.sdk_logging_log_level_none
    }

    private fun globalMessageLevelOption(level: MessageLevel): Pair<Int, () -> Unit> {
        return Pair(getMessageLevelStringRes(level)) {
            sdkLoggingConfig.globalMessageLevel = level
            showRestartToast()
        }
    }

    private fun componentOption(name: String): Pair<String, () -> Unit> {
        // The label holds the component's level as it was when the menu was built, and it does not
        // change until the menu is built again.
        val currentMessageLevel = sdkLoggingConfig.getMessageLevel(name)
        val option = activity.getString(R.string.sdk_logging_component_x_message_level_y, name, currentMessageLevel)
        return Pair(option) {
            // The component's label is reused as the title of its level menu.
            editMessageLevelForComponent(option, name)
        }
    }

    private fun componentMessageLevelOption(name: String, level: MessageLevel): Pair<Int, () -> Unit> {
        return Pair(getMessageLevelStringRes(level)) {
            sdkLoggingConfig.setMessageLevel(name, level)
            showRestartToast()
        }
    }

    /**
     * Offers the five levels for the named component. It is internal so that
     * SDKLoggingDebugDialogAddComponentCallback can call it.
     */
    internal fun editMessageLevelForComponent(title: String, name: String) {
        DebugOptionDialog.showRes(
                activity,
                title,
                componentMessageLevelOption(name, MessageLevel.TTV_ML_NONE),
                componentMessageLevelOption(name, MessageLevel.TTV_ML_DEBUG),
                componentMessageLevelOption(name, MessageLevel.TTV_ML_INFO),
                componentMessageLevelOption(name, MessageLevel.TTV_ML_WARNING),
                componentMessageLevelOption(name, MessageLevel.TTV_ML_ERROR)
        )
    }
}
