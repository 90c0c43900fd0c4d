/*
 * Builds CreatorModeExperimentImpl objects for Dagger. The factory holds three providers, and each
 * get() call pulls one account manager, one experiment helper and one login manager from them. It
 * passes the three, in that order, to newInstance, which calls the constructor. create only wraps
 * the providers in a new factory, and newInstance can also be called directly with ready-made
 * dependencies.
 */
package tv.twitch.android.feature.creator.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.login.components.pub.ILoginManager;

public final class CreatorModeExperimentImpl_Factory implements Factory<CreatorModeExperimentImpl> {
  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<ILoginManager> loginManagerProvider;

  public CreatorModeExperimentImpl_Factory(Provider<TwitchAccountManager> accountManagerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ILoginManager> loginManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public CreatorModeExperimentImpl get() {
    // The providers are read on every call, so their scoping alone decides whether the
    // dependencies are shared or fresh, while each call here returns a new
    // CreatorModeExperimentImpl.
    return newInstance(accountManagerProvider.get(), experimentHelperProvider.get(), loginManagerProvider.get());
  }

  public static CreatorModeExperimentImpl_Factory create(
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ILoginManager> loginManagerProvider) {
    return new CreatorModeExperimentImpl_Factory(accountManagerProvider, experimentHelperProvider, loginManagerProvider);
  }

  public static CreatorModeExperimentImpl newInstance(TwitchAccountManager accountManager,
      ExperimentHelper experimentHelper, ILoginManager loginManager) {
    return new CreatorModeExperimentImpl(accountManager, experimentHelper, loginManager);
  }
}
