/*
 * Builds a DataUpdater of SubscriptionPresenterModel for Dagger by passing a SharedEventDispatcher
 * to the module's provideSubscriptionProductUpdater method. It takes the same dispatcher type as
 * the matching provider factory. Each get call asks the dispatcher Provider again and calls the
 * module again, so instance reuse is decided by that Provider's scope.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.subscriptions.models.SubscriptionPresenterModel;

public final class SubscriptionsDataModule_ProvideSubscriptionProductUpdaterFactory implements Factory<DataUpdater<SubscriptionPresenterModel>> {

    private final SubscriptionsDataModule module;

    /**
     * Resolved lazily, inside get, rather than at construction time.
     */
    private final Provider<SharedEventDispatcher<SubscriptionPresenterModel>> dispatcherProvider;

    public SubscriptionsDataModule_ProvideSubscriptionProductUpdaterFactory(SubscriptionsDataModule subscriptionsDataModule, Provider<SharedEventDispatcher<SubscriptionPresenterModel>> provider) {
        this.module = subscriptionsDataModule;
        this.dispatcherProvider = provider;
    }

    @Override // javax.inject.Provider
    public DataUpdater<SubscriptionPresenterModel> get() {
        // The module is called on every invocation, and no result is kept.
        return provideSubscriptionProductUpdater(this.module, this.dispatcherProvider.get());
    }

    public static SubscriptionsDataModule_ProvideSubscriptionProductUpdaterFactory create(SubscriptionsDataModule subscriptionsDataModule, Provider<SharedEventDispatcher<SubscriptionPresenterModel>> provider) {
        return new SubscriptionsDataModule_ProvideSubscriptionProductUpdaterFactory(subscriptionsDataModule, provider);
    }

    public static DataUpdater<SubscriptionPresenterModel> provideSubscriptionProductUpdater(SubscriptionsDataModule subscriptionsDataModule, SharedEventDispatcher<SubscriptionPresenterModel> sharedEventDispatcher) {
        // A null from the module method becomes a NullPointerException here instead of reaching
        // the caller.
        return Preconditions.checkNotNullFromProvides(subscriptionsDataModule.provideSubscriptionProductUpdater(sharedEventDispatcher));
    }
}
