/*
 * Assembles NielsenS2SPresenter objects for Dagger from twelve injected providers. The constructor
 * only stores them, and each get() asks every provider for a value and passes the twelve results
 * by position to newInstance, which calls the presenter constructor. Because arguments are matched
 * by position, adding or removing a dependency means keeping the fields, the constructor,
 * create(), get() and newInstance in the same order as the presenter constructor.
 */
package tv.twitch.android.shared.nielsen;

import android.content.SharedPreferences;
import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.background.audio.IAudioDeviceManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.analytics.AdIdentifierProvider;
import tv.twitch.android.shared.analytics.AppSessionIdTracker;
import tv.twitch.android.shared.api.pub.adsedge.RequestInfoApi;
import tv.twitch.android.shared.privacy.NielsenVendorGatingProvider;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class NielsenS2SPresenter_Factory implements Factory<NielsenS2SPresenter> {
  private final Provider<AppSessionIdTracker> appSessionIdTrackerProvider;

  private final Provider<NielsenS2SApi> apiProvider;

  private final Provider<AdIdentifierProvider> adIdentifierProvider;

  private final Provider<IAudioDeviceManager> audioDeviceManagerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * Forwards the Bundle as it is, and the factory never reads its contents.
   */
  private final Provider<Bundle> extraArgumentsProvider;

  private final Provider<NielsenVendorGatingProvider> nielsenVendorGatingProvider;

  private final Provider<RequestInfoApi> requestInfoApiProvider;

  private final Provider<SharedPreferences> debugSharedPrefsProvider;

  /**
   * Wraps the flag as a boxed Boolean, while newInstance takes a primitive boolean. Java
   * auto-unboxes the value inside get(), so a null from this provider throws NullPointerException
   * before any presenter is built.
   */
  private final Provider<Boolean> enabledProvider;

  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<NielsenDtvrPresenter> nielsenDtvrPresenterProvider;

  /**
   * Stores every provider without calling it, so no dependency is resolved until get() runs.
   */
  public NielsenS2SPresenter_Factory(Provider<AppSessionIdTracker> appSessionIdTrackerProvider,
      Provider<NielsenS2SApi> apiProvider, Provider<AdIdentifierProvider> adIdentifierProvider,
      Provider<IAudioDeviceManager> audioDeviceManagerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Bundle> extraArgumentsProvider,
      Provider<NielsenVendorGatingProvider> nielsenVendorGatingProvider,
      Provider<RequestInfoApi> requestInfoApiProvider,
      Provider<SharedPreferences> debugSharedPrefsProvider,
      Provider<Boolean> enabledProvider, Provider<PlayerModeProvider> playerModeProvider,
      Provider<NielsenDtvrPresenter> nielsenDtvrPresenterProvider) {
    this.appSessionIdTrackerProvider = appSessionIdTrackerProvider;
    this.apiProvider = apiProvider;
    this.adIdentifierProvider = adIdentifierProvider;
    this.audioDeviceManagerProvider = audioDeviceManagerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.extraArgumentsProvider = extraArgumentsProvider;
    this.nielsenVendorGatingProvider = nielsenVendorGatingProvider;
    this.requestInfoApiProvider = requestInfoApiProvider;
    this.debugSharedPrefsProvider = debugSharedPrefsProvider;
    this.enabledProvider = enabledProvider;
    this.playerModeProvider = playerModeProvider;
    this.nielsenDtvrPresenterProvider = nielsenDtvrPresenterProvider;
  }

  @Override
  public NielsenS2SPresenter get() {
    // Resolves all twelve providers from left to right in argument order on every call, so any
    // side effects of those providers happen in this order. A new presenter is constructed each
    // time.
    return newInstance(appSessionIdTrackerProvider.get(), apiProvider.get(), adIdentifierProvider.get(), audioDeviceManagerProvider.get(), experimentHelperProvider.get(), extraArgumentsProvider.get(), nielsenVendorGatingProvider.get(), requestInfoApiProvider.get(), debugSharedPrefsProvider.get(), enabledProvider.get(), playerModeProvider.get(), nielsenDtvrPresenterProvider.get());
  }

  /**
   * Builds a factory from the same twelve providers in constructor order, and resolves none of
   * them itself.
   */
  public static NielsenS2SPresenter_Factory create(
      Provider<AppSessionIdTracker> appSessionIdTrackerProvider, Provider<NielsenS2SApi> apiProvider,
      Provider<AdIdentifierProvider> adIdentifierProvider,
      Provider<IAudioDeviceManager> audioDeviceManagerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Bundle> extraArgumentsProvider,
      Provider<NielsenVendorGatingProvider> nielsenVendorGatingProvider,
      Provider<RequestInfoApi> requestInfoApiProvider,
      Provider<SharedPreferences> debugSharedPrefsProvider,
      Provider<Boolean> enabledProvider, Provider<PlayerModeProvider> playerModeProvider,
      Provider<NielsenDtvrPresenter> nielsenDtvrPresenterProvider) {
    return new NielsenS2SPresenter_Factory(appSessionIdTrackerProvider, apiProvider, adIdentifierProvider, audioDeviceManagerProvider, experimentHelperProvider, extraArgumentsProvider, nielsenVendorGatingProvider, requestInfoApiProvider, debugSharedPrefsProvider, enabledProvider, playerModeProvider, nielsenDtvrPresenterProvider);
  }

  /**
   * Takes plain values rather than providers, so a caller that already holds the dependencies can
   * build a presenter without a factory. Here enabled is a primitive, unlike its provider.
   */
  public static NielsenS2SPresenter newInstance(AppSessionIdTracker appSessionIdTracker,
      NielsenS2SApi api, AdIdentifierProvider adIdentifierProvider,
      IAudioDeviceManager audioDeviceManager, ExperimentHelper experimentHelper,
      Bundle extraArguments, NielsenVendorGatingProvider nielsenVendorGatingProvider,
      RequestInfoApi requestInfoApi, SharedPreferences debugSharedPrefs, boolean enabled,
      PlayerModeProvider playerModeProvider, NielsenDtvrPresenter nielsenDtvrPresenter) {
    return new NielsenS2SPresenter(appSessionIdTracker, api, adIdentifierProvider, audioDeviceManager, experimentHelper, extraArguments, nielsenVendorGatingProvider, requestInfoApi, debugSharedPrefs, enabled, playerModeProvider, nielsenDtvrPresenter);
  }
}
