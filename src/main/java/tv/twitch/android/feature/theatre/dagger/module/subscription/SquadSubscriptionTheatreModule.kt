/*
 * Squad stream counterpart of the default subscription module: the subscription presenter is
 * created with a SquadStream config, and the overlay subscription experience is reported as
 * unsupported in landscape.
 */
package tv.twitch.android.feature.theatre.dagger.module.subscription

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.streams.MultiStreamLauncherModel
import tv.twitch.android.shared.subscriptions.SubscriptionPresenterFactory
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter

@Module
class SquadSubscriptionTheatreModule {
    /**
     * The squad id is used only when the launcher model's type is Squad; for any other type the
     * safe cast yields null, so SquadStream receives a null id.
     */
    @Provides fun provideSubscriptionPresenter(
        presenterFactory: SubscriptionPresenterFactory,
        multiStreamLauncherModel: MultiStreamLauncherModel,
    ): ITheatreSubscriptionPresenter = presenterFactory.createSubscriptionPresenter(
        SubscriptionPresenterFactory.TheatreConfig.SquadStream(
            (multiStreamLauncherModel.type as? MultiStreamLauncherModel.Type.Squad)?.squadId
        ),
    )

    @Provides @Named("overlaySubscriptionExperienceInLandscapeSupported") fun providesOverlaySubscriptionExperienceInLandscapeSupported() = false
}
