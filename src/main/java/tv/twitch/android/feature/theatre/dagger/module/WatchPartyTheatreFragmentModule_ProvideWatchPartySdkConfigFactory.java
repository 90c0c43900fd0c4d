/*
 * Builds the watch party SdkConfig for injection. get() pulls the current FragmentActivity and
 * UniqueDeviceIdentifier from their providers and hands them, with the module, to the static
 * provideWatchPartySdkConfig, which delegates to the module and rejects a null result.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.watchpartysdk.SdkConfig;
import tv.twitch.android.util.UniqueDeviceIdentifier;

public final class WatchPartyTheatreFragmentModule_ProvideWatchPartySdkConfigFactory implements Factory<SdkConfig> {
  /**
   * Module instance whose provide method does the actual construction; this class adds no logic of
   * its own.
   */
  private final WatchPartyTheatreFragmentModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<UniqueDeviceIdentifier> deviceIdProvider;

  public WatchPartyTheatreFragmentModule_ProvideWatchPartySdkConfigFactory(
      WatchPartyTheatreFragmentModule module, Provider<FragmentActivity> activityProvider,
      Provider<UniqueDeviceIdentifier> deviceIdProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public SdkConfig get() {
    // Both providers are queried on every call, activity first, so each get() passes whatever they
    // return at that moment.
    return provideWatchPartySdkConfig(module, activityProvider.get(), deviceIdProvider.get());
  }

  public static WatchPartyTheatreFragmentModule_ProvideWatchPartySdkConfigFactory create(
      WatchPartyTheatreFragmentModule module, Provider<FragmentActivity> activityProvider,
      Provider<UniqueDeviceIdentifier> deviceIdProvider) {
    return new WatchPartyTheatreFragmentModule_ProvideWatchPartySdkConfigFactory(module, activityProvider, deviceIdProvider);
  }

  public static SdkConfig provideWatchPartySdkConfig(WatchPartyTheatreFragmentModule module,
      FragmentActivity activity, UniqueDeviceIdentifier deviceId) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null config.
    return Preconditions.checkNotNullFromProvides(module.provideWatchPartySdkConfig(activity, deviceId));
  }
}
