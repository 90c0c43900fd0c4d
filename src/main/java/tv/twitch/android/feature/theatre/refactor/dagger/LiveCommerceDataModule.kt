/*
 * Exposes the subscription channel model for a live theatre. It asks RefactorExperimentProvider
 * for a LiveSubscriptionsChannelProvider and leaves the fallback choice to provideOrEmpty. The
 * element type is nullable, so consumers must allow for a missing subscription channel.
 */
package tv.twitch.android.feature.theatre.refactor.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.feature.theatre.refactor.datasource.LiveSubscriptionsChannelProvider
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider
import tv.twitch.android.shared.theatre.data.pub.refactor.provideOrEmpty

@Module
class LiveCommerceDataModule {

    @Provides
    fun provideSubscriptionsChannelProvider(
        provider: RefactorExperimentProvider<LiveSubscriptionsChannelProvider>
    ): DataProvider<SubscriptionChannelModel?> = provider.provideOrEmpty()
}
