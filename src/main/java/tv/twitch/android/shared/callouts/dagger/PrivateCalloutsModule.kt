/*
 * Decides which private-callouts pubsub client the graph injects. A named Boolean is true only
 * when debug config is on and the community debug preference for private callouts is set. The
 * client provider reads that Boolean and returns either the debug client or the real one, and Lazy
 * keeps the unchosen client from being built.
 */
package tv.twitch.android.shared.callouts.dagger

import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.shared.callouts.data.DebugPrivateCalloutsPubSubClient
import tv.twitch.android.shared.callouts.data.IPrivateCalloutsPubSubClient
import tv.twitch.android.shared.callouts.data.PrivateCalloutsPubSubClient
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences

@Module
class PrivateCalloutsModule {
    @Named
    @Provides
    fun providePrivateCalloutsDebugEventsEnabled(communityDebugSharedPreferences: Lazy<CommunityDebugSharedPreferences>): Boolean {
        // Because && short-circuits, the preferences object is not fetched through Lazy when debug
        // config is off.
        return BuildConfigUtil.isDebugConfigEnabled()
            && communityDebugSharedPreferences.get().isPrivateCalloutsDebugEnabled
    }

    @Provides
    fun providePrivateCalloutsPubSubClient(
        @Named isPrivateCalloutsDebugEnabled: Boolean,
        privateCalloutsDebugClient: Lazy<DebugPrivateCalloutsPubSubClient>,
        privateCalloutsClient: Lazy<PrivateCalloutsPubSubClient>
    ): IPrivateCalloutsPubSubClient {
        return if (isPrivateCalloutsDebugEnabled) {
            privateCalloutsDebugClient.get()
        } else {
            privateCalloutsClient.get()
        }
    }
}
