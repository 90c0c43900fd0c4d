/*
 * Holds the inflated pre-broadcaster layout and exposes one operation: showing or hiding its
 * permissions background.
 */
package tv.twitch.android.broadcast.onboarding.irl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

class PreBroadcastViewDelegate : BaseViewDelegate {
    private val permissionBackground: View

    constructor(context: Context, root: View) : super(context, root) {
        // The layout must contain permissions_background; if it does not, assigning null to this
        // non-null property throws during construction.
        permissionBackground = root.findViewById(R.id.permissions_background)
    }

    fun setPermissionBackgroundVisibility(visibility: Int) {
        permissionBackground.visibility = visibility
    }

    companion object {
        fun create(context: Context, group: ViewGroup?): PreBroadcastViewDelegate {
            // attachToRoot is false, so the group only supplies layout parameters, and the caller
            // is responsible for adding the root.
            val root = LayoutInflater.from(context).inflate(R.layout.fragment_pre_broadcaster, group, false)
            return PreBroadcastViewDelegate(context, root)
        }
    }
}
