package tv.twitch.android.feature.theatre.dagger.module.subscription

import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.subscriptions.dagger.SubscriptionsDataModule
import tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog

/**
 * What the theatre's subscription screens share: they are opened from the player.
 */
@Module(includes = [SubscriptionsDataModule::class])
class BaseSubscriptionTheatreModule {
    @Provides
    fun provideSubscriptionReferral(): SubscriptionInfoDialog.Referrer = SubscriptionInfoDialog.Referrer.Player
}
