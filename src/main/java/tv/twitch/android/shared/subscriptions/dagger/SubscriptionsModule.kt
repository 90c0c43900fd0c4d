/*
 * Maps four public interfaces to their implementations with @Binds, and builds the Kraken checkout
 * service, the database and its two DAOs in the companion's providers.
 */
package tv.twitch.android.shared.subscriptions.dagger

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import tv.twitch.android.shared.subscriptions.api.LegacyAmazonSubscriptionApi
import tv.twitch.android.shared.subscriptions.db.GiftSubscriptionPurchaseDao
import tv.twitch.android.shared.subscriptions.db.SubscriptionDatabase
import tv.twitch.android.shared.subscriptions.db.SubscriptionPurchaseDao
import tv.twitch.android.shared.subscriptions.debug.DebugSubscriptionProductsModelFactory
import tv.twitch.android.shared.subscriptions.network.PaymentTransactionCountApiImpl
import tv.twitch.android.shared.subscriptions.SubscriptionTracker
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionTracker
import tv.twitch.android.shared.subscriptions.pub.IDebugSubscriptionProductsModelFactory
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionDatabase
import tv.twitch.android.shared.subscriptions.pub.api.IPaymentTransactionCountApi
import tv.twitch.android.shared.subscriptions.purchasers.GooglePlaySubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.pub.IGooglePlaySubscriptionPurchaser

/**
 * The subscription part's storage and its legacy web checkout service. Every provider lives on the
 * companion, so Dagger calls them without an instance of the module.
 */
@Module
abstract class SubscriptionsModule {

    @Binds
    abstract fun bindPaymentTransactionCountApi(api: PaymentTransactionCountApiImpl): IPaymentTransactionCountApi

    @Binds
    abstract fun bindSubscriptionTracker(tracker: SubscriptionTracker): ISubscriptionTracker

    @Binds
    abstract fun bindDebugSubscriptionProductsModelFactory(
        factory: DebugSubscriptionProductsModelFactory
    ): IDebugSubscriptionProductsModelFactory

    /**
     * Code that only sees IGooglePlaySubscriptionPurchaser receives the same implementation class
     * that SubscriptionFlowProvider and the eligibility checks inject directly.
     */
    @Binds
    abstract fun bindGooglePlaySubscriptionPurchaser(purchaser: GooglePlaySubscriptionPurchaser): IGooglePlaySubscriptionPurchaser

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

        /**
         * The database comes from SubscriptionDatabase.getInstance rather than being built here.
         */
        @Provides
        fun provideSubscriptionDatabase(context: Context): ISubscriptionDatabase =
            SubscriptionDatabase.getInstance(context)

        /**
         * Calls getInstance again and asks the database it returns for its DAO; the gift DAO below
         * does the same.
         */
        @Provides
        fun provideSubscriptionPurchaseDao(context: Context): SubscriptionPurchaseDao =
            SubscriptionDatabase.getInstance(context).subscriptionPurchaseDao()

        @Provides
        fun provideGiftSubscriptionPurchaseDao(context: Context): GiftSubscriptionPurchaseDao =
            SubscriptionDatabase.getInstance(context).giftSubscriptionPurchaseDao()
    }
}
