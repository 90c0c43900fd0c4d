/*
 * Declares one navigation call that takes a host activity and a nullable Prime linking model.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.primelinking.PrimeLinkingModel

interface PrimeLinkingRouter {
    fun showPrimeLinkingActivity(activity: FragmentActivity, primeLinkingModel: PrimeLinkingModel?)
}
