/*
 * Exposes the ITheatreSubscriptionPresenter that
 * SquadSubscriptionTheatreModule.provideSubscriptionPresenter builds from a
 * SubscriptionPresenterFactory and a MultiStreamLauncherModel. get() resolves both from their
 * providers. It then passes them, with the stored module, to the static
 * provideSubscriptionPresenter, which forwards the call and rejects a null result.
 */
package tv.twitch.android.feature.theatre.dagger.module.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.streams.MultiStreamLauncherModel;
import tv.twitch.android.shared.subscriptions.SubscriptionPresenterFactory;
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter;

public final class SquadSubscriptionTheatreModule_ProvideSubscriptionPresenterFactory implements Factory<ITheatreSubscriptionPresenter> {
  private final SquadSubscriptionTheatreModule module;

  private final Provider<SubscriptionPresenterFactory> presenterFactoryProvider;

  /**
   * This field holds a provider, not a model, so the launcher model is looked up again on every
   * get().
   */
  private final Provider<MultiStreamLauncherModel> multiStreamLauncherModelProvider;

  public SquadSubscriptionTheatreModule_ProvideSubscriptionPresenterFactory(SquadSubscriptionTheatreModule module, Provider<SubscriptionPresenterFactory> presenterFactoryProvider, Provider<MultiStreamLauncherModel> multiStreamLauncherModelProvider) {
    this.module = module;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.multiStreamLauncherModelProvider = multiStreamLauncherModelProvider;
  }

  @Override
  public ITheatreSubscriptionPresenter get() {
    // Arguments are evaluated left to right, so the presenter factory is resolved before the
    // launcher model; if either provider throws, the module method is never reached.
    return provideSubscriptionPresenter(module, presenterFactoryProvider.get(), multiStreamLauncherModelProvider.get());
  }

  public static SquadSubscriptionTheatreModule_ProvideSubscriptionPresenterFactory create(SquadSubscriptionTheatreModule module, Provider<SubscriptionPresenterFactory> presenterFactoryProvider, Provider<MultiStreamLauncherModel> multiStreamLauncherModelProvider) {
    return new SquadSubscriptionTheatreModule_ProvideSubscriptionPresenterFactory(module, presenterFactoryProvider, multiStreamLauncherModelProvider);
  }

  public static ITheatreSubscriptionPresenter provideSubscriptionPresenter(SquadSubscriptionTheatreModule instance, SubscriptionPresenterFactory presenterFactory, MultiStreamLauncherModel multiStreamLauncherModel) {
    // checkNotNullFromProvides turns a null presenter into a NullPointerException. The launcher
    // model is passed on as received, with no check of its own here.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionPresenter(presenterFactory, multiStreamLauncherModel));
  }
}
