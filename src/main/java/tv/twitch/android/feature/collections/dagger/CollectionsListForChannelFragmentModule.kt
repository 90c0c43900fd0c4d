/*
 * Builds the channel collections screen's graph from a ChannelInfo passed in the fragment
 * arguments under "channelInfo". The channel id and the screen name are both derived from that one
 * unqualified ChannelInfo binding.
 */
package tv.twitch.android.feature.collections.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.feature.collections.channel.CollectionsListForChannelFragment
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.analytics.ProfileTrackerHelper

@Module
class CollectionsListForChannelFragmentModule {

    @Provides
    fun provideChannelInfo(fragment: CollectionsListForChannelFragment): ChannelInfo {
        // If there are no arguments or the key is missing, this throws IllegalStateException, so
        // the fragment cannot be injected without a channel.
        return fragment.arguments?.getParcelable<ChannelInfo>(
            "channelInfo"
        ) ?: throw IllegalStateException("Must launch CollectionsListForChannelFragment with a ChannelInfo model")
    }

    @Provides
    @Named(IntentExtras.IntegerChannelId)
    fun provideChannelId(channelInfo: ChannelInfo) = channelInfo.id

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(channelInfo: ChannelInfo, profileTrackerHelper: ProfileTrackerHelper): String =
        profileTrackerHelper.getScreenName(channelInfo.id)
}
