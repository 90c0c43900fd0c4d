/*
 * Dagger bindings for the creator home fragment's graph. They bind the activity feed router
 * implementation and supply the screen names, the fragment's arguments, the current user's channel
 * and the feed configuration.
 */
package tv.twitch.android.feature.creator.main.dagger

import android.os.Bundle

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.creator.main.home.CreatorHomeFragment
import tv.twitch.android.feature.creator.main.home.CreatorHomePresenter
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.activityfeed.routers.ActivityFeedRouter
import tv.twitch.android.shared.activityfeed.routers.ActivityFeedRouterImpl
import tv.twitch.android.shared.activityfeed.ui.ActivityFeedConfiguration
import tv.twitch.android.models.ModelDependencyNames

@Module
internal abstract class CreatorHomeFragmentModule {

    @Binds
    abstract fun provideActivityFeedRouter(impl: ActivityFeedRouterImpl): ActivityFeedRouter

    companion object {

        /**
         * The sub-screen name is bound to null here, while chat gets its own fixed screen and
         * sub-screen names below.
         */
        @Provides
        @Named(ModelDependencyNames.SubScreenName)
        fun provideSubScreenName(): String? = null

        @Provides
        @Named("chatScreenName")
        fun provideChatViewScreenName(): String = "creator_home"

        @Provides
        @Named("chatSubScreenName")
        fun provideChatSubScreenName(): String = "creator_mode_home"

        /**
         * Falls back to an empty Bundle when the fragment has no arguments, so anything that
         * injects the Bundle never receives null.
         */
        @Provides
        fun provideArgs(fragment: CreatorHomeFragment): Bundle = fragment.arguments ?: Bundle()

        /**
         * The signed-in user's model is supplied as the ChannelInfo, so channel-scoped
         * dependencies resolve to the user's own channel.
         */
        @Provides
        fun provideChannelInfo(accountManager: TwitchAccountManager): ChannelInfo =
            accountManager.getUserModel()

        @Provides
        fun provideActivityFeedConfiguration(): ActivityFeedConfiguration = CreatorHomePresenter.configuration
    }
}
