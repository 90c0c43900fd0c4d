/*
 * Assembles AgeGatingOverlayPresenter objects from five injected providers through Dagger's
 * Factory interface. On each get() call, every provider is read once and its value goes in the
 * same position to newInstance, which calls the presenter constructor. The factory holds no
 * presenter, so each call yields a distinct instance. create wraps the providers in a factory, and
 * newInstance can build a presenter without any providers.
 */
package tv.twitch.android.shared.age.gating;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibility;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibilityUpdate;

public final class AgeGatingOverlayPresenter_Factory implements Factory<AgeGatingOverlayPresenter> {
  private final Provider<AgeGatingManager> ageGatingManagerProvider;

  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<AgeGatingViewDelegateFactory> viewDelegateFactoryProvider;

  /**
   * Reading theatre watch eligibility and pushing eligibility updates are injected as two separate
   * providers: one yields a DataProvider of TheatreWatchEligibility, the other a DataUpdater of
   * TheatreWatchEligibilityUpdate.
   */
  private final Provider<DataProvider<TheatreWatchEligibility>> watchEligibilityProvider;

  private final Provider<DataUpdater<TheatreWatchEligibilityUpdate>> watchEligibilityUpdaterProvider;

  public AgeGatingOverlayPresenter_Factory(
      Provider<AgeGatingManager> ageGatingManagerProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<AgeGatingViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<DataProvider<TheatreWatchEligibility>> watchEligibilityProvider,
      Provider<DataUpdater<TheatreWatchEligibilityUpdate>> watchEligibilityUpdaterProvider) {
    this.ageGatingManagerProvider = ageGatingManagerProvider;
    this.playerModeProvider = playerModeProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.watchEligibilityProvider = watchEligibilityProvider;
    this.watchEligibilityUpdaterProvider = watchEligibilityUpdaterProvider;
  }

  @Override
  public AgeGatingOverlayPresenter get() {
    // All five providers are resolved at call time, not at construction, so a provider that fails
    // only surfaces here.
    return newInstance(ageGatingManagerProvider.get(), playerModeProvider.get(), viewDelegateFactoryProvider.get(), watchEligibilityProvider.get(), watchEligibilityUpdaterProvider.get());
  }

  public static AgeGatingOverlayPresenter_Factory create(
      Provider<AgeGatingManager> ageGatingManagerProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<AgeGatingViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<DataProvider<TheatreWatchEligibility>> watchEligibilityProvider,
      Provider<DataUpdater<TheatreWatchEligibilityUpdate>> watchEligibilityUpdaterProvider) {
    return new AgeGatingOverlayPresenter_Factory(ageGatingManagerProvider, playerModeProvider, viewDelegateFactoryProvider, watchEligibilityProvider, watchEligibilityUpdaterProvider);
  }

  /**
   * Arguments pass straight through in the order the presenter constructor takes them: manager,
   * player mode, view delegate factory, eligibility reader, then eligibility updater.
   */
  public static AgeGatingOverlayPresenter newInstance(AgeGatingManager ageGatingManager,
      PlayerModeProvider playerModeProvider, AgeGatingViewDelegateFactory viewDelegateFactory,
      DataProvider<TheatreWatchEligibility> watchEligibility,
      DataUpdater<TheatreWatchEligibilityUpdate> watchEligibilityUpdater) {
    return new AgeGatingOverlayPresenter(ageGatingManager, playerModeProvider, viewDelegateFactory, watchEligibility, watchEligibilityUpdater);
  }
}
