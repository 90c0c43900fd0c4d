/*
 * When Dagger asks for one of the three subscription-related APIs, a provider here chooses between
 * a debug and a real implementation by reading a toggle in the commerce debug preferences. The
 * providers sit in a companion object, so Dagger calls them without an instance of the module.
 * None is scoped, so the toggle is read again for each injection. Changing it affects only objects
 * injected afterwards; objects already holding an API keep the implementation they got.
 */
package tv.twitch.android.app.consumer.dagger

import dagger.Lazy
import dagger.Module
import dagger.Provides
import tv.twitch.android.api.PurchasableOfferApiImpl
import tv.twitch.android.api.PurchaseApiImpl
import tv.twitch.android.api.SubscriptionApiImpl
import tv.twitch.android.api.subscriptions.DebugSubscriptionApiImpl
import tv.twitch.android.shared.billing.pub.api.PurchaseApi
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile
import tv.twitch.android.shared.subscriptions.debug.DebugPurchasableOfferApiImpl
import tv.twitch.android.shared.subscriptions.debug.DebugPurchaseApiImpl
import tv.twitch.android.shared.subscriptions.pub.PurchasableOfferApi
import tv.twitch.android.shared.subscriptions.pub.SubscriptionApi

/**
 * The subscription APIs, each served by its debug implementation while the commerce debug settings
 * turn that on, else by the real one. Only the chosen implementation is built.
 */
@Module
class SubscriptionsDebugModule {
    companion object {
        /**
         * The preferences file is Lazy as well, so it too is built only when this provider runs.
         */
        @Provides
        fun provideSubscriptionApi(
            subscriptionApiImpl: Lazy<SubscriptionApiImpl>,
            debugSubscriptionApiImpl: Lazy<DebugSubscriptionApiImpl>,
            commerceDebugSharedPrefs: Lazy<CommerceDebugSharedPreferenceFile>
        ): SubscriptionApi =
            if (commerceDebugSharedPrefs.get().isDebugSubscriptionApiEnabled) debugSubscriptionApiImpl.get() else subscriptionApiImpl.get()

        @Provides
        fun providePurchaseApi(
            purchaseApiImpl: Lazy<PurchaseApiImpl>,
            debugPurchaseApiImpl: Lazy<DebugPurchaseApiImpl>,
            commerceDebugSharedPrefs: Lazy<CommerceDebugSharedPreferenceFile>
        ): PurchaseApi =
            if (commerceDebugSharedPrefs.get().isDebugPurchaseApiEnabled) debugPurchaseApiImpl.get() else purchaseApiImpl.get()

        @Provides
        fun providePurchasableOfferApi(
            purchasableApiImpl: Lazy<PurchasableOfferApiImpl>,
            debugPurchasableApiImpl: Lazy<DebugPurchasableOfferApiImpl>,
            commerceDebugSharedPrefs: Lazy<CommerceDebugSharedPreferenceFile>
        ): PurchasableOfferApi =
            if (commerceDebugSharedPrefs.get().isDebugPurchaseApiEnabled) debugPurchasableApiImpl.get() else purchasableApiImpl.get()
    }
}
