/*
 * Dagger module for the ordinary theatre: it asks the shared factory for a subscription presenter
 * built with the Default theatre config and reports that the overlay subscription experience is
 * supported in landscape.
 */
package tv.twitch.android.feature.theatre.dagger.module.subscription

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.shared.subscriptions.SubscriptionPresenterFactory
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter

@Module
class DefaultSubscriptionTheatreModule {
    @Provides fun provideSubscriptionPresenter(presenterFactory: SubscriptionPresenterFactory): ITheatreSubscriptionPresenter =
        presenterFactory.createSubscriptionPresenter(SubscriptionPresenterFactory.TheatreConfig.Default)

    @Provides @Named("overlaySubscriptionExperienceInLandscapeSupported") fun providesOverlaySubscriptionExperienceInLandscapeSupported() = true
}
