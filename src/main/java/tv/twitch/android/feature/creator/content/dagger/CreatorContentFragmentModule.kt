/*
 * Provides the creator content graph's bindings as companion-object providers. The channel is
 * taken from the signed-in account rather than from arguments, and the screen name is fixed. The
 * sub-screen name, game name and feed tracker are bound to null so that nullable dependencies
 * still resolve.
 */
package tv.twitch.android.feature.creator.content.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.creator.content.CreatorContentFragment
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.clips.list.ClipsFeedListTracker
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.util.IntentExtras

@Module
internal abstract class CreatorContentFragmentModule {

    companion object {

        @Provides
        fun provideArgs(fragment: CreatorContentFragment): Bundle {
            // Falls back to an empty Bundle, so consumers never receive a null arguments object.
            return fragment.arguments ?: Bundle()
        }

        @Provides
        fun provideChannelInfo(accountManager: TwitchAccountManager): ChannelInfo {
            // The current account's user model is bound as the ChannelInfo, so the screen always
            // shows the signed-in user's own channel.
            return accountManager.getUserModel()
        }

        @Provides
        @Named(ModelDependencyNames.ScreenName)
        fun provideScreenName(): String {
            // This is a constant string, unlike the collection modules, which derive the name via
            // ProfileTrackerHelper.
            return "creator_content"
        }

        @Provides
        @Named(ModelDependencyNames.SubScreenName)
        fun provideSubScreenName(): String? {
            return null
        }

        @Provides
        @Named(IntentExtras.StringGameName)
        fun provideGameName(): String? {
            return null
        }

        /**
         * The nullable return type lets dependents accept the absence of a tracker.
         */
        @Provides
        fun provideClipsFeedListTracker(): ClipsFeedListTracker? {
            return null
        }
    }
}
