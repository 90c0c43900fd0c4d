/*
 * Builds ActivityLogSender objects from seven providers: app context, account manager, build
 * config, build info, debug info, spade info and experiments info. The constructor and the static
 * create() only store the providers. get() asks every provider for a value and forwards all seven
 * to newInstance, which calls the ActivityLogSender constructor. Callers that already hold the
 * values can call newInstance directly and skip the providers.
 */
package tv.twitch.android.feature.share.bug.report;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.share.bug.report.providers.BuildInfoProvider;
import tv.twitch.android.feature.share.bug.report.providers.ExperimentsInfoProvider;
import tv.twitch.android.feature.share.bug.report.providers.SpadeInfoProvider;
import tv.twitch.android.util.DebugInfoProvider;

public final class ActivityLogSender_Factory implements Factory<ActivityLogSender> {
  /**
   * Supplies the Context passed on as appContext; the factory adds no check on which Context it
   * is.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  /**
   * Its name matches the BuildInfoProvider type it yields; it holds a provider of that class.
   */
  private final Provider<BuildInfoProvider> buildInfoProvider;

  /**
   * Yields a DebugInfoProvider even though the field and parameter are named
   * debugSettingsInfoProvider.
   */
  private final Provider<DebugInfoProvider> debugSettingsInfoProvider;

  private final Provider<SpadeInfoProvider> spadeInfoProvider;

  private final Provider<ExperimentsInfoProvider> experimentsInfoProvider;

  public ActivityLogSender_Factory(Provider<Context> appContextProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<BuildInfoProvider> buildInfoProvider,
      Provider<DebugInfoProvider> debugSettingsInfoProvider,
      Provider<SpadeInfoProvider> spadeInfoProvider,
      Provider<ExperimentsInfoProvider> experimentsInfoProvider) {
    this.appContextProvider = appContextProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.debugSettingsInfoProvider = debugSettingsInfoProvider;
    this.spadeInfoProvider = spadeInfoProvider;
    this.experimentsInfoProvider = experimentsInfoProvider;
  }

  @Override
  public ActivityLogSender get() {
    // All seven providers are called on every get(), so each sender receives whatever each
    // provider returns at that moment; nothing is kept between calls.
    return newInstance(appContextProvider.get(), twitchAccountManagerProvider.get(), buildConfigUtilProvider.get(), buildInfoProvider.get(), debugSettingsInfoProvider.get(), spadeInfoProvider.get(), experimentsInfoProvider.get());
  }

  public static ActivityLogSender_Factory create(Provider<Context> appContextProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<BuildInfoProvider> buildInfoProvider,
      Provider<DebugInfoProvider> debugSettingsInfoProvider,
      Provider<SpadeInfoProvider> spadeInfoProvider,
      Provider<ExperimentsInfoProvider> experimentsInfoProvider) {
    // Takes the same seven providers in the same order as the constructor and adds nothing beyond
    // the call.
    return new ActivityLogSender_Factory(appContextProvider, twitchAccountManagerProvider, buildConfigUtilProvider, buildInfoProvider, debugSettingsInfoProvider, spadeInfoProvider, experimentsInfoProvider);
  }

  public static ActivityLogSender newInstance(Context appContext,
      TwitchAccountManager twitchAccountManager, BuildConfigUtil buildConfigUtil,
      BuildInfoProvider buildInfoProvider, DebugInfoProvider debugSettingsInfoProvider,
      SpadeInfoProvider spadeInfoProvider, ExperimentsInfoProvider experimentsInfoProvider) {
    // Forwards the seven arguments unchanged and in the order received; the factory neither
    // validates nor copies them.
    return new ActivityLogSender(appContext, twitchAccountManager, buildConfigUtil, buildInfoProvider, debugSettingsInfoProvider, spadeInfoProvider, experimentsInfoProvider);
  }
}
