/*
 * Builds MiniExperimentParamProvider objects from a Context, the TwitchAccountManager, a
 * UniqueDeviceIdentifier and a CrashReporterUtil. get asks the four providers for values in
 * constructor order and passes them to newInstance, so each call yields a new parameter provider.
 * MiniExperimentParamProvider is also a dependency of both ExperimentHelperImpl_Factory and
 * MiniExperimentFetcher_Factory.
 */
package tv.twitch.android.shared.experiments;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.util.UniqueDeviceIdentifier;

public final class MiniExperimentParamProvider_Factory implements Factory<MiniExperimentParamProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<UniqueDeviceIdentifier> uniqueDeviceIdentifierProvider;

  private final Provider<CrashReporterUtil> crashReporterProvider;

  public MiniExperimentParamProvider_Factory(Provider<Context> contextProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<UniqueDeviceIdentifier> uniqueDeviceIdentifierProvider,
      Provider<CrashReporterUtil> crashReporterProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.uniqueDeviceIdentifierProvider = uniqueDeviceIdentifierProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public MiniExperimentParamProvider get() {
    // This factory caches nothing, so each get makes four provider calls. Any sharing of the
    // device identifier or account manager comes from their own bindings.
    return newInstance(contextProvider.get(), accountManagerProvider.get(), uniqueDeviceIdentifierProvider.get(), crashReporterProvider.get());
  }

  public static MiniExperimentParamProvider_Factory create(Provider<Context> contextProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<UniqueDeviceIdentifier> uniqueDeviceIdentifierProvider,
      Provider<CrashReporterUtil> crashReporterProvider) {
    return new MiniExperimentParamProvider_Factory(contextProvider, accountManagerProvider, uniqueDeviceIdentifierProvider, crashReporterProvider);
  }

  /**
   * The direct construction path, which get also uses, takes its arguments in constructor order.
   */
  public static MiniExperimentParamProvider newInstance(Context context,
      TwitchAccountManager accountManager, UniqueDeviceIdentifier uniqueDeviceIdentifier,
      CrashReporterUtil crashReporter) {
    return new MiniExperimentParamProvider(context, accountManager, uniqueDeviceIdentifier, crashReporter);
  }
}
