/*
 * Builds IvsIngestTester objects for dependency injection by pulling a Context, a
 * StreamKeyProvider and an IvsBroadcastingExperiment from three providers. It passes them, in that
 * order, to the tester's constructor. The instance path runs from get() through the providers to
 * newInstance, while create only wraps the providers in a new factory. The factory stores no built
 * tester, so each get() call yields a new one.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.ingest;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.StreamKeyProvider;
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment;

public final class IvsIngestTester_Factory implements Factory<IvsIngestTester> {
  private final Provider<Context> contextProvider;

  private final Provider<StreamKeyProvider> streamKeyProvider;

  private final Provider<IvsBroadcastingExperiment> ivsBroadcastExperimentProvider;

  public IvsIngestTester_Factory(Provider<Context> contextProvider,
      Provider<StreamKeyProvider> streamKeyProvider,
      Provider<IvsBroadcastingExperiment> ivsBroadcastExperimentProvider) {
    this.contextProvider = contextProvider;
    this.streamKeyProvider = streamKeyProvider;
    this.ivsBroadcastExperimentProvider = ivsBroadcastExperimentProvider;
  }

  /**
   * Calls each provider once per invocation, left to right, so a provider that throws stops
   * construction before any tester exists.
   */
  @Override
  public IvsIngestTester get() {
    return newInstance(contextProvider.get(), streamKeyProvider.get(), ivsBroadcastExperimentProvider.get());
  }

  public static IvsIngestTester_Factory create(Provider<Context> contextProvider,
      Provider<StreamKeyProvider> streamKeyProvider,
      Provider<IvsBroadcastingExperiment> ivsBroadcastExperimentProvider) {
    return new IvsIngestTester_Factory(contextProvider, streamKeyProvider, ivsBroadcastExperimentProvider);
  }

  public static IvsIngestTester newInstance(Context context, StreamKeyProvider streamKeyProvider,
      IvsBroadcastingExperiment ivsBroadcastExperiment) {
    return new IvsIngestTester(context, streamKeyProvider, ivsBroadcastExperiment);
  }
}
