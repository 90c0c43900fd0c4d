/*
 * Converts a pub-sub private callout event into the common callout model, keeping only the first
 * action and turning a missing modal id or url into an empty string.
 */
package tv.twitch.android.shared.callouts

import javax.inject.Inject
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonActionModel
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonModel
import tv.twitch.android.shared.callouts.model.PrivateCalloutsPubSubEventModel

class PrivateCalloutsPubSubParser @Inject constructor() {

    fun parsePrivateCalloutsPubSubResponse(privateCalloutsPubSubEventModel: PrivateCalloutsPubSubEventModel): PrivateCalloutsCommonModel {
        // Only actions[0] is used, so any further actions are dropped, and an empty list gives a
        // null action.
        val action = if (privateCalloutsPubSubEventModel.data.privateCallouts.actions.isNotEmpty()) {
            with(privateCalloutsPubSubEventModel.data.privateCallouts.actions[0]) {
                PrivateCalloutsCommonActionModel(
                    id,
                    type,
                    modalId ?: "",
                    body,
                    postActionContent,
                    chatInputTrayTitle,
                    chatInputTrayBody,
                    url ?: ""
                )
            }
        } else {
            null
        }

        // The top-level fields are copied straight from the event; only the action built above is
        // derived.
        return with (privateCalloutsPubSubEventModel.data.privateCallouts) {
            PrivateCalloutsCommonModel(
                id,
                thumbnail,
                body,
                renderStyle,
                action,
                type
            )
        }
    }
}
