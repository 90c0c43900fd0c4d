/*
 * Provides the Guest Star channel id taken from the current Playable, a debug-events flag, and the
 * pub-sub client chosen by that flag. The debug client replaces the real one only when both the
 * build's debug config and the community debug preference are enabled.
 */
package tv.twitch.android.shared.gueststar

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.models.Playable
import tv.twitch.android.models.getChannelId
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences
import tv.twitch.android.shared.gueststar.network.pubsub.GuestStarChannelPubSubClient
import tv.twitch.android.shared.gueststar.network.pubsub.GuestStarDebugChannelPubSubClient
import tv.twitch.android.shared.gueststar.network.pubsub.IGuestStarChannelPubSubClient

@Module
class GuestStarModule {
    @Provides
    @Named("GuestStarChannelId")
    fun provideChannelId(playable: Playable): Int = playable.getChannelId()

    @Provides
    @Named("GuestStarDebugEventsEnabled")
    fun provideGuestStarDebugEventsEnabled(
        communityDebugSharedPreferences: Provider<CommunityDebugSharedPreferences>
    ): Boolean = BuildConfigUtil.isDebugConfigEnabled() &&
        communityDebugSharedPreferences.get().isGuestStarDebugEnabled

    @Provides
    fun provideGuestStarPubSubClient(
        @Named("GuestStarDebugEventsEnabled") debugEventsEnabled: Boolean,
        debugGuestStarPubSubClient: Provider<GuestStarDebugChannelPubSubClient>,
        guestStarPubSubClient: Provider<GuestStarChannelPubSubClient>
    ): IGuestStarChannelPubSubClient {
        // Both clients arrive as Providers, so only the selected one is obtained here and the
        // other is never requested.
        return if (debugEventsEnabled) {
            debugGuestStarPubSubClient.get()
        } else {
            guestStarPubSubClient.get()
        }
    }
}
