/*
 * Provides values shared by theatre-mode fragments: fixed screen names, feature toggles set to
 * true, the subscription screen and overlay config, and two values read from the arguments Bundle.
 * ViewInfo is unwrapped from a Parceler wrapper when present, and the deep-link flag defaults to
 * false when absent.
 */
package tv.twitch.android.feature.theatre.dagger.module

import android.os.Bundle

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.parceler.Parcels

import tv.twitch.android.feature.theatre.common.ViewInfo
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.shared.api.pub.IVideoBookmarkApi
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductViewDelegate
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional

@Module
class CommonTheatreModeFragmentModule {

    @Provides
    @Named("streamMarkerMedium")
    fun provideStreamMarkerMedium(): IVideoBookmarkApi.BookmarkMedium = IVideoBookmarkApi.BookmarkMedium.CHAT

    /**
     * Checks containsKey first, so a missing "viewInfo" key yields an empty Optional without any
     * unwrap call; a present key is expected to hold a Parceler-wrapped ViewInfo.
     */
    @Provides
    fun provideViewInfo(args: Bundle): Optional<ViewInfo> =
        (if (args.containsKey("viewInfo")) {
            Parcels.unwrap<ViewInfo>(args.getParcelable("viewInfo"))
        } else null).toOptional()

    @Provides
    fun provideSubscriptionScreen(): SubscriptionScreen = SubscriptionScreen.THEATRE_MODE

    @Provides
    fun provideSubscriptionViewDelegateConfig(): SubscriptionProductViewDelegate.Config =
        SubscriptionProductViewDelegate.Config.Overlay

    /**
     * getBoolean returns false when "fromDeepLink" is absent.
     */
    @Provides
    @Named("isFromDeepLink")
    fun provideIsFromDeepLink(arguments: Bundle): Boolean =
        arguments.getBoolean("fromDeepLink")

    @Provides
    @Named("chatScreenName")
    fun provideChatViewScreenName(): String = "theater_mode"

    @Provides
    @Named("chatSubScreenName")
    fun provideChatViewSubScreen(): String = "chat"

    @Provides
    @Named("RaidsEnabled")
    fun provideRaidsEnabled(): Boolean = true

    @Provides
    @Named(ModelDependencyNames.ScreenNameForFilterableContent)
    fun provideScreenNameForFilterableContent(): String = "theatre"

    @Provides
    @Named("StreamMarkerEnabled")
    fun provideStreamMarkerEnabled(): Boolean = true

    @Provides
    @Named("ShouldShowResubNotificationPinnedMessage")
    fun providesShouldShowResubNotificationPinnedMessage(): Boolean = true
}
