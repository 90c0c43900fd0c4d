/*
 * Factory functions that each fix the title, description, fallback icon and ViewerListUserGroup
 * for one role, leaving only the badge URL and expanded flag to the caller. A non-null badge URL
 * becomes a remote image source, and a null one becomes the role's local drawable.
 */
@file:JvmName("ViewerListUserGroupDisplayModelKt")

package tv.twitch.android.shared.chat.viewerlist

import androidx.annotation.DrawableRes
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.ImageSource

internal fun viewerGroup(badgeUrl: String?, expanded: Boolean) =
    ViewerListUserGroupDisplayModel(
        R.string.viewers,
        R.string.viewer_list_viewers_description,
        badgeUrl.badgeOrDefault(drawable.ic_users),
        ViewerListUserGroup.VIEWER,
        expanded
    )

internal fun vipGroup(badgeUrl: String?, expanded: Boolean) =
    ViewerListUserGroupDisplayModel(
        R.string.community_vips,
        R.string.viewer_list_vips_description,
        badgeUrl.badgeOrDefault(drawable.ic_vip),
        ViewerListUserGroup.VIP,
        expanded
    )

internal fun moderatorGroup(badgeUrl: String?, expanded: Boolean) =
    ViewerListUserGroupDisplayModel(
        R.string.moderators,
        R.string.viewer_list_moderators_description,
        badgeUrl.badgeOrDefault(drawable.ic_sword),
        ViewerListUserGroup.MODERATOR,
        expanded,
    )

internal fun broadcasterGroup(badgeUrl: String?, expanded: Boolean) =
    ViewerListUserGroupDisplayModel(
        R.string.broadcaster,
        R.string.viewer_list_broadcaster_description,
        badgeUrl.badgeOrDefault(drawable.ic_broadcast),
        ViewerListUserGroup.BROADCASTER,
        expanded
    )

internal fun staffGroup(badgeUrl: String?, expanded: Boolean) =
    ViewerListUserGroupDisplayModel(
        R.string.staff,
        R.string.viewer_list_staff_description,
        badgeUrl.badgeOrDefault(drawable.ic_wrench),
        ViewerListUserGroup.STAFF,
        expanded
    )

/**
 * For example, vipGroup("u", …) gets ImageSource.Remote("u"), while vipGroup(null, …) gets
 * ImageSource.Resource(ic_vip).
 */
private fun String?.badgeOrDefault(
    @DrawableRes defaultBadgeDrawable: Int
) = this?.let { ImageSource.Remote(it) }
    ?: ImageSource.Resource(defaultBadgeDrawable)
