/*
 * Supplies an Optional AudioAdsPresenter for VOD playback from VodAdsModule. get() and the static
 * method both call the module with no other inputs.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.audio.ads.AudioAdsPresenter;
import tv.twitch.android.util.Optional;

public final class VodAdsModule_ProvideOptionalAudioAdsPresenterFactory implements Factory<Optional<AudioAdsPresenter>> {
  private final VodAdsModule module;

  public VodAdsModule_ProvideOptionalAudioAdsPresenterFactory(VodAdsModule module) {
    this.module = module;
  }

  @Override
  public Optional<AudioAdsPresenter> get() {
    return provideOptionalAudioAdsPresenter(module);
  }

  public static VodAdsModule_ProvideOptionalAudioAdsPresenterFactory create(VodAdsModule module) {
    return new VodAdsModule_ProvideOptionalAudioAdsPresenterFactory(module);
  }

  public static Optional<AudioAdsPresenter> provideOptionalAudioAdsPresenter(VodAdsModule instance) {
    // Callers must handle an empty Optional themselves; only a null Optional reference is rejected
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideOptionalAudioAdsPresenter());
  }
}
