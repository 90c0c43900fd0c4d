/*
 * Persists the expanded or collapsed state of each viewer list group in a shared preferences file
 * named "ViewerListGroupState". Each of the five groups has its own boolean key with a default of
 * true, so a group the user never toggled reads as expanded. Both accessors use an exhaustive when
 * over ViewerListUserGroup, so a new enum value will not compile until it is mapped here.
 */
package tv.twitch.android.shared.chat.viewerlist

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.SharedPreferencesFile

class ViewerListGroupStatePreferencesFile @Inject constructor(
    context: Context,
) : SharedPreferencesFile(context, "ViewerListGroupState") {

    /**
     * The key strings are the stored names, so renaming one makes previously saved states read as
     * the default again.
     */
    private var isBroadcasterSectionExpanded by BooleanDelegate("broadcaster_expanded", true)
    private var isStaffSectionExpanded by BooleanDelegate("staff_expanded", true)
    private var isModeratorSectionExpanded by BooleanDelegate("moderator_expanded", true)
    private var isVipSectionExpanded by BooleanDelegate("vip_expanded", true)
    private var isViewerSectionExpanded by BooleanDelegate("viewer_expanded", true)

    fun isGroupExpanded(group: ViewerListUserGroup): Boolean {
        return when(group) {
            ViewerListUserGroup.BROADCASTER -> isBroadcasterSectionExpanded
            ViewerListUserGroup.STAFF -> isStaffSectionExpanded
            ViewerListUserGroup.MODERATOR -> isModeratorSectionExpanded
            ViewerListUserGroup.VIP -> isVipSectionExpanded
            ViewerListUserGroup.VIEWER -> isViewerSectionExpanded
        }
    }

    /**
     * Each branch assigns through its BooleanDelegate, which is what writes the value to the
     * preferences file.
     */
    fun setGroupExpanded(group: ViewerListUserGroup, expanded: Boolean) {
        when (group) {
            ViewerListUserGroup.BROADCASTER -> isBroadcasterSectionExpanded = expanded
            ViewerListUserGroup.STAFF -> isStaffSectionExpanded = expanded
            ViewerListUserGroup.MODERATOR -> isModeratorSectionExpanded = expanded
            ViewerListUserGroup.VIP -> isVipSectionExpanded = expanded
            ViewerListUserGroup.VIEWER -> isViewerSectionExpanded = expanded
        }
    }
}
