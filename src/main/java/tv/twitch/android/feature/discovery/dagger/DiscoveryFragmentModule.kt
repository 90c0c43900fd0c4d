/*
 * Supplies Dagger bindings for the discovery screen: an empty argument Bundle, fixed page and
 * screen names, a user-education presenter for the discover type, autoplay as the player request
 * type, and false for two named player flags.
 */
package tv.twitch.android.feature.discovery.dagger

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.onboarding.UserEducationType
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.onboarding.OnboardingManager
import tv.twitch.android.shared.onboarding.usereducation.UserEducationPresenter

@Module
class DiscoveryFragmentModule {

    /**
     * Always a new empty Bundle, so anything reading arguments from this binding finds no keys.
     */
    @Provides
    fun provideArgs() = Bundle()

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String {
        // Calls providePageName directly, so the screen name and the page name stay the same
        // string, "discover".
        return providePageName()
    }

    @Provides
    fun providesUserEducationPresenter(
        activity: FragmentActivity,
        dialogRouter: DialogRouter,
        onboardingManager: OnboardingManager
    ) = UserEducationPresenter(activity, dialogRouter, onboardingManager, UserEducationType.DISCOVER)

    @Provides
    fun provideVideoRequestPlayerType() = VideoRequestPlayerType.AUTOPLAY

    @Provides
    @Named("fromDeepLink")
    fun provideIsFromDeepLink(arguments: Bundle) = arguments.getBoolean("fromDeepLink")

    @Named(ModelDependencyNames.ForceExoplayer)
    @Provides
    fun provideForceExoplayer() = false

    @Named(ModelDependencyNames.NielsenS2SEnabled)
    @Provides
    fun provideNielsenS2SEnabled() = false

    @Named(ModelDependencyNames.PageName)
    @Provides
    fun providePageName() = "discover"

    @Named(ModelDependencyNames.SubScreenName)
    @Provides
    fun provideSubScreenName(): String? = null
}
