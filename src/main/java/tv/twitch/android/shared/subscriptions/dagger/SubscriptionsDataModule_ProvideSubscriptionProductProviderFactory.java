/*
 * Supplies Dagger with a DataProvider of SubscriptionPresenterModel by handing a
 * SharedEventDispatcher to the module's provideSubscriptionProductProvider method. The module is
 * fixed at construction. The dispatcher is fetched from its Provider on each get call, so whether
 * the same dispatcher is reused depends only on how that Provider is scoped.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.subscriptions.models.SubscriptionPresenterModel;

public final class SubscriptionsDataModule_ProvideSubscriptionProductProviderFactory implements Factory<DataProvider<SubscriptionPresenterModel>> {

    private final SubscriptionsDataModule module;

    /**
     * Kept as a Provider, not a resolved instance, so the dispatcher is not created before the
     * first get call.
     */
    private final Provider<SharedEventDispatcher<SubscriptionPresenterModel>> dispatcherProvider;

    public SubscriptionsDataModule_ProvideSubscriptionProductProviderFactory(SubscriptionsDataModule subscriptionsDataModule, Provider<SharedEventDispatcher<SubscriptionPresenterModel>> provider) {
        this.module = subscriptionsDataModule;
        this.dispatcherProvider = provider;
    }

    @Override // javax.inject.Provider
    public DataProvider<SubscriptionPresenterModel> get() {
        // Nothing is cached here, so each call runs the module method again.
        return provideSubscriptionProductProvider(this.module, this.dispatcherProvider.get());
    }

    public static SubscriptionsDataModule_ProvideSubscriptionProductProviderFactory create(SubscriptionsDataModule subscriptionsDataModule, Provider<SharedEventDispatcher<SubscriptionPresenterModel>> provider) {
        return new SubscriptionsDataModule_ProvideSubscriptionProductProviderFactory(subscriptionsDataModule, provider);
    }

    public static DataProvider<SubscriptionPresenterModel> provideSubscriptionProductProvider(SubscriptionsDataModule subscriptionsDataModule, SharedEventDispatcher<SubscriptionPresenterModel> sharedEventDispatcher) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers get a non-null provider or an exception.
        return Preconditions.checkNotNullFromProvides(subscriptionsDataModule.provideSubscriptionProductProvider(sharedEventDispatcher));
    }
}
