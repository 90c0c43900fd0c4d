/*
 * Exposes the ITheatreSubscriptionPresenter that
 * DefaultSubscriptionTheatreModule.provideSubscriptionPresenter builds from a
 * SubscriptionPresenterFactory. get() resolves the factory from presenterFactoryProvider and
 * passes it, with the stored module, to the static provideSubscriptionPresenter, which forwards
 * the call and rejects a null result.
 */
package tv.twitch.android.feature.theatre.dagger.module.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.SubscriptionPresenterFactory;
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter;

public final class DefaultSubscriptionTheatreModule_ProvideSubscriptionPresenterFactory implements Factory<ITheatreSubscriptionPresenter> {
  private final DefaultSubscriptionTheatreModule module;

  private final Provider<SubscriptionPresenterFactory> presenterFactoryProvider;

  public DefaultSubscriptionTheatreModule_ProvideSubscriptionPresenterFactory(DefaultSubscriptionTheatreModule module, Provider<SubscriptionPresenterFactory> presenterFactoryProvider) {
    this.module = module;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public ITheatreSubscriptionPresenter get() {
    // The SubscriptionPresenterFactory is fetched on each call, so whether two get() calls share
    // one instance depends on how its provider is scoped, not on this class.
    return provideSubscriptionPresenter(module, presenterFactoryProvider.get());
  }

  public static DefaultSubscriptionTheatreModule_ProvideSubscriptionPresenterFactory create(DefaultSubscriptionTheatreModule module, Provider<SubscriptionPresenterFactory> presenterFactoryProvider) {
    return new DefaultSubscriptionTheatreModule_ProvideSubscriptionPresenterFactory(module, presenterFactoryProvider);
  }

  public static ITheatreSubscriptionPresenter provideSubscriptionPresenter(DefaultSubscriptionTheatreModule instance, SubscriptionPresenterFactory presenterFactory) {
    // A null presenter from the module becomes a NullPointerException here rather than reaching
    // the injector.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionPresenter(presenterFactory));
  }
}
