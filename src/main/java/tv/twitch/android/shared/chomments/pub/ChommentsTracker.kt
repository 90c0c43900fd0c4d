package tv.twitch.android.shared.chomments.pub

import tv.twitch.android.models.chomments.ChommentModel

/**
 * Analytics of the chat replay's chomment menu.
 */
interface ChommentsTracker {
    /**
     * [action] is one of the menu's rows: "jump_to", "share", "report", "ban" or "delete".
     */
    fun trackChommentAction(action: String, chomment: ChommentModel, screenName: String?)
}
