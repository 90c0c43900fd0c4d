package tv.twitch.android.shared.subscriptions.dagger

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import tv.twitch.android.shared.subscriptions.api.LegacyAmazonSubscriptionApi
import tv.twitch.android.shared.subscriptions.db.GiftSubscriptionPurchaseDao
import tv.twitch.android.shared.subscriptions.db.SubscriptionDatabase
import tv.twitch.android.shared.subscriptions.db.SubscriptionPurchaseDao
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionDatabase

/**
 * The subscription part's storage and its legacy web checkout service. Every provider lives on the
 * companion, so Dagger calls them without an instance of the module.
 */
@Module
abstract class SubscriptionsModule {

    @Module
    companion object {
        /**
         * The legacy checkout endpoints sit under the Kraken host.
         */
        @Provides
        fun provideAmazonSubscriptionService(
            @Named("KrakenRetrofit") retrofit: Retrofit
        ): LegacyAmazonSubscriptionApi.AmazonSubscriptionService =
            retrofit.create(LegacyAmazonSubscriptionApi.AmazonSubscriptionService::class.java)

        @Provides
        fun provideSubscriptionDatabase(context: Context): ISubscriptionDatabase =
            SubscriptionDatabase.getInstance(context)

        @Provides
        fun provideSubscriptionPurchaseDao(context: Context): SubscriptionPurchaseDao =
            SubscriptionDatabase.getInstance(context).subscriptionPurchaseDao()

        @Provides
        fun provideGiftSubscriptionPurchaseDao(context: Context): GiftSubscriptionPurchaseDao =
            SubscriptionDatabase.getInstance(context).giftSubscriptionPurchaseDao()
    }
}
