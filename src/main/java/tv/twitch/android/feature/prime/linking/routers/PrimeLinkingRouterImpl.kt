/*
 * Starts PrimeLinkingActivity from the given activity, passing the linking model as an extra under
 * the key that the activity's Dagger module defines.
 */
package tv.twitch.android.feature.prime.linking.routers

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.feature.prime.linking.activity.PrimeLinkingActivity
import tv.twitch.android.feature.prime.linking.dagger.PrimeLinkingActivityModule
import tv.twitch.android.models.primelinking.PrimeLinkingModel
import tv.twitch.android.routing.routers.PrimeLinkingRouter

/** Opens prime linking, with the channel to subscribe to afterwards when there is one. */
class PrimeLinkingRouterImpl @Inject constructor() : PrimeLinkingRouter {
    /**
     * A null model is put in as it is; the subscribe step takes the model as nullable and treats
     * null as having no channel to subscribe to.
     */
    override fun showPrimeLinkingActivity(activity: FragmentActivity, primeLinkingModel: PrimeLinkingModel?) {
        activity.startActivity(
            Intent(activity, PrimeLinkingActivity::class.java)
                .putExtra(PrimeLinkingActivityModule.PRIME_LINKING_MODEL_KEY, primeLinkingModel)
        )
    }
}
