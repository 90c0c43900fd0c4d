/*
 * Supplies a MiniPlayerStateUpdater by passing an experiment-gated MiniPlayerStateRepository
 * provider to LiveChannelDataModule.provideMiniPlayerStateUpdater. get() resolves the dependency
 * and calls the module on every request, so any single-instance guarantee must come from whatever
 * wraps this factory.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.refactor.datasource.MiniPlayerStateRepository;
import tv.twitch.android.shared.theatre.data.pub.MiniPlayerStateUpdater;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvideMiniPlayerStateUpdaterFactory implements Factory<MiniPlayerStateUpdater> {
  private final LiveChannelDataModule module;

  /**
   * Yields the RefactorExperimentProvider<MiniPlayerStateRepository> that the module turns into
   * the updater.
   */
  private final Provider<RefactorExperimentProvider<MiniPlayerStateRepository>> providerProvider;

  public LiveChannelDataModule_ProvideMiniPlayerStateUpdaterFactory(LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<MiniPlayerStateRepository>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MiniPlayerStateUpdater get() {
    return provideMiniPlayerStateUpdater(module, providerProvider.get());
  }

  /**
   * Only stores its arguments; nothing is resolved until get() runs.
   */
  public static LiveChannelDataModule_ProvideMiniPlayerStateUpdaterFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<MiniPlayerStateRepository>> providerProvider) {
    return new LiveChannelDataModule_ProvideMiniPlayerStateUpdaterFactory(module, providerProvider);
  }

  public static MiniPlayerStateUpdater provideMiniPlayerStateUpdater(LiveChannelDataModule instance,
      RefactorExperimentProvider<MiniPlayerStateRepository> provider) {
    // A null result from the module method fails here with a NullPointerException instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMiniPlayerStateUpdater(provider));
  }
}
