/*
 * Exposes the DataProvider of SubscriptionChannelModel that EmptyCommerceDataModule supplies.
 * get() passes the stored module to the static provide method, which calls the module with no
 * other dependencies and checks the result for null.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel;

public final class EmptyCommerceDataModule_ProvideSubscriptionsChannelProviderFactory implements Factory<DataProvider<SubscriptionChannelModel>> {
  private final EmptyCommerceDataModule module;

  public EmptyCommerceDataModule_ProvideSubscriptionsChannelProviderFactory(
      EmptyCommerceDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<SubscriptionChannelModel> get() {
    return provideSubscriptionsChannelProvider(module);
  }

  public static EmptyCommerceDataModule_ProvideSubscriptionsChannelProviderFactory create(
      EmptyCommerceDataModule module) {
    return new EmptyCommerceDataModule_ProvideSubscriptionsChannelProviderFactory(module);
  }

  public static DataProvider<SubscriptionChannelModel> provideSubscriptionsChannelProvider(
      EmptyCommerceDataModule instance) {
    // A null return from the module becomes a NullPointerException here. The factory keeps no
    // cached value, so each get() calls the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsChannelProvider());
  }
}
