/*
 * Supplies a DataProvider of SubscriptionChannelModel from LiveCommerceDataModule, not from the
 * chat module. It resolves a RefactorExperimentProvider wrapping a
 * LiveSubscriptionsChannelProvider and passes it to provideSubscriptionsChannelProvider.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.refactor.datasource.LiveSubscriptionsChannelProvider;
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveCommerceDataModule_ProvideSubscriptionsChannelProviderFactory implements Factory<DataProvider<SubscriptionChannelModel>> {
  private final LiveCommerceDataModule module;

  /**
   * The Provider yields the wrapper, not a LiveSubscriptionsChannelProvider. Reaching the inner
   * provider is left to the module method, and resolution is deferred until get() runs.
   */
  private final Provider<RefactorExperimentProvider<LiveSubscriptionsChannelProvider>> providerProvider;

  public LiveCommerceDataModule_ProvideSubscriptionsChannelProviderFactory(
      LiveCommerceDataModule module,
      Provider<RefactorExperimentProvider<LiveSubscriptionsChannelProvider>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataProvider<SubscriptionChannelModel> get() {
    // Each call resolves the wrapper again and asks the module again; this class stores no result,
    // so reuse depends on scoping elsewhere.
    return provideSubscriptionsChannelProvider(module, providerProvider.get());
  }

  public static LiveCommerceDataModule_ProvideSubscriptionsChannelProviderFactory create(
      LiveCommerceDataModule module,
      Provider<RefactorExperimentProvider<LiveSubscriptionsChannelProvider>> providerProvider) {
    return new LiveCommerceDataModule_ProvideSubscriptionsChannelProviderFactory(module, providerProvider);
  }

  /**
   * Static path taking an already-resolved wrapper; it gives the same result as get() without a
   * Provider lookup.
   */
  public static DataProvider<SubscriptionChannelModel> provideSubscriptionsChannelProvider(
      LiveCommerceDataModule instance,
      RefactorExperimentProvider<LiveSubscriptionsChannelProvider> provider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null subscriptions provider.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsChannelProvider(provider));
  }
}
