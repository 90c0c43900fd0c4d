/*
 * Wraps an AudioAdsPresenter in an Optional through LiveAdsModule. get() first takes a presenter
 * from the injected provider, then passes it to the module, and the module's Optional result is
 * null-checked.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.audio.ads.AudioAdsPresenter;
import tv.twitch.android.util.Optional;

public final class LiveAdsModule_ProvideOptionalAudioAdsPresenterFactory implements Factory<Optional<AudioAdsPresenter>> {
  private final LiveAdsModule module;

  /**
   * Asked once per get() call; whether that yields a new presenter or a shared one depends on how
   * the provider is bound.
   */
  private final Provider<AudioAdsPresenter> audioAdsPresenterProvider;

  public LiveAdsModule_ProvideOptionalAudioAdsPresenterFactory(LiveAdsModule module,
      Provider<AudioAdsPresenter> audioAdsPresenterProvider) {
    this.module = module;
    this.audioAdsPresenterProvider = audioAdsPresenterProvider;
  }

  @Override
  public Optional<AudioAdsPresenter> get() {
    return provideOptionalAudioAdsPresenter(module, audioAdsPresenterProvider.get());
  }

  public static LiveAdsModule_ProvideOptionalAudioAdsPresenterFactory create(LiveAdsModule module,
      Provider<AudioAdsPresenter> audioAdsPresenterProvider) {
    return new LiveAdsModule_ProvideOptionalAudioAdsPresenterFactory(module, audioAdsPresenterProvider);
  }

  /**
   * Only the Optional itself must be non-null; an empty Optional is a non-null object and passes
   * the check.
   */
  public static Optional<AudioAdsPresenter> provideOptionalAudioAdsPresenter(LiveAdsModule module,
      AudioAdsPresenter audioAdsPresenter) {
    return Preconditions.checkNotNullFromProvides(module.provideOptionalAudioAdsPresenter(audioAdsPresenter));
  }
}
