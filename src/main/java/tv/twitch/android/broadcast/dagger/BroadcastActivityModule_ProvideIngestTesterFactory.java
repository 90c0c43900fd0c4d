/*
 * Chooses the IngestTester implementation. get() resolves the IvsBroadcastingExperiment
 * immediately, but it passes the TwitchSdkIngestTester and IvsIngestTester bindings to the module
 * as unresolved Providers. Neither tester is built by this factory. The module can resolve only
 * the one it selects from the experiment, so the other one's dependencies need never be created.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.ingest.IngestTester;
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment;
import tv.twitch.android.sdk.broadcast.TwitchSdkIngestTester;
import tv.twitch.android.shared.broadcast.ivs.sdk.ingest.IvsIngestTester;

public final class BroadcastActivityModule_ProvideIngestTesterFactory implements Factory<IngestTester> {
  private final BroadcastActivityModule module;

  private final Provider<IvsBroadcastingExperiment> ivsBroadcastingExperimentProvider;

  /**
   * Kept as a Provider and never called here, so building this factory doesn't construct the
   * tester.
   */
  private final Provider<TwitchSdkIngestTester> twitchSdkIngestTesterProvider;

  private final Provider<IvsIngestTester> ivsIngestTesterProvider;

  public BroadcastActivityModule_ProvideIngestTesterFactory(BroadcastActivityModule module,
      Provider<IvsBroadcastingExperiment> ivsBroadcastingExperimentProvider,
      Provider<TwitchSdkIngestTester> twitchSdkIngestTesterProvider,
      Provider<IvsIngestTester> ivsIngestTesterProvider) {
    this.module = module;
    this.ivsBroadcastingExperimentProvider = ivsBroadcastingExperimentProvider;
    this.twitchSdkIngestTesterProvider = twitchSdkIngestTesterProvider;
    this.ivsIngestTesterProvider = ivsIngestTesterProvider;
  }

  @Override
  public IngestTester get() {
    // Only the experiment is read eagerly; both tester providers are forwarded untouched so the
    // module can resolve just the one it picks.
    return provideIngestTester(module, ivsBroadcastingExperimentProvider.get(), twitchSdkIngestTesterProvider, ivsIngestTesterProvider);
  }

  public static BroadcastActivityModule_ProvideIngestTesterFactory create(
      BroadcastActivityModule module,
      Provider<IvsBroadcastingExperiment> ivsBroadcastingExperimentProvider,
      Provider<TwitchSdkIngestTester> twitchSdkIngestTesterProvider,
      Provider<IvsIngestTester> ivsIngestTesterProvider) {
    return new BroadcastActivityModule_ProvideIngestTesterFactory(module, ivsBroadcastingExperimentProvider, twitchSdkIngestTesterProvider, ivsIngestTesterProvider);
  }

  /**
   * Takes Providers rather than instances, so a caller outside the graph must supply both, even
   * though the module may call only one of them.
   */
  public static IngestTester provideIngestTester(BroadcastActivityModule module,
      IvsBroadcastingExperiment ivsBroadcastingExperiment,
      Provider<TwitchSdkIngestTester> twitchSdkIngestTesterProvider,
      Provider<IvsIngestTester> ivsIngestTesterProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideIngestTester(ivsBroadcastingExperiment, twitchSdkIngestTesterProvider, ivsIngestTesterProvider));
  }
}
