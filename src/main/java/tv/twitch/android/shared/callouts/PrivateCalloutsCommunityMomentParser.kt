/*
 * Converts a community moment event into the common callout model. Only the moment ID comes from
 * the event; every other argument is fixed: three empty strings, a null, the COMMUNITY_MOMENT type
 * string, and the constants 120 and false.
 */
package tv.twitch.android.shared.callouts

import javax.inject.Inject
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonModel
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommunityMomentEventModel

class PrivateCalloutsCommunityMomentParser @Inject constructor() {

    fun parsePrivateCalloutsCommunityMomentResponse(
        privateCalloutsCommunityMomentModel: PrivateCalloutsCommunityMomentEventModel
    ) = PrivateCalloutsCommonModel(
        privateCalloutsCommunityMomentModel.data.momentID,
        "",
        "",
        "",
        null,
        PrivateCalloutsType.COMMUNITY_MOMENT.value,
        120,
        false
    )
}
