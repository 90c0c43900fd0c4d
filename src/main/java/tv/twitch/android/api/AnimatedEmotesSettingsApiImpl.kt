/*
 * Sends the user's choice to turn animated emotes on or off to the server as a synced settings
 * mutation, with one request per call.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.chatsettings.AnimatedEmotesSettingsApi
import tv.twitch.gql.SyncedSettingsSetEmoteAnimationsMutation
import tv.twitch.gql.type.SetEmoteAnimationsEnabledInput

/**
 * Keeps no state: every call builds its own mutation from the boolean passed in, so false sends
 * SetEmoteAnimationsEnabledInput(false).
 */
class AnimatedEmotesSettingsApiImpl @Inject constructor(
    private val gqlService: GraphQlService
) : AnimatedEmotesSettingsApi {

    /**
     * Emits the setting the server reports back; a payload without it keeps the requested value.
     */
    override fun setAnimatedEmotesEnabledPreference(animatedEmotesEnabled: Boolean): Single<Boolean> =
        gqlService.singleForMutation(
            SyncedSettingsSetEmoteAnimationsMutation(SetEmoteAnimationsEnabledInput(animatedEmotesEnabled)),
            { data -> data.setEmoteAnimationsEnabled?.isEmoteAnimationsEnabled ?: animatedEmotesEnabled }
        )
}
