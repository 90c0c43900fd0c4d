/*
 * Maps each kind of prediction creator to a confirmation-step string resource. OtherModCreated
 * also carries the moderator's display name.
 */
package tv.twitch.android.shared.community.points.presenters

import tv.twitch.android.core.strings.R

sealed class PredictionCreatorString(val stringResId: Int) {
    object SelfCreated : PredictionCreatorString(R.string.prediction_mod_confirmation_step_self_created)

    object StreamerCreated :
        PredictionCreatorString(R.string.prediction_mod_confirmation_step_streamer_created)

    data class OtherModCreated(val displayName: String) :
        PredictionCreatorString(R.string.prediction_mod_confirmation_step_mod_created)
}
