/*
 * Builds the StreamPlayerPresenter for the single-stream live theatre from an AdsPlayerPresenter.
 * get() resolves the ads presenter from its provider, and the static helper then asks the module
 * to produce the player presenter from it and rejects a null result. Each get() call repeats both
 * steps, since this class caches neither value.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.AdsPlayerPresenter;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;

public final class LiveTheatreFragmentModule_ProvideSingleStreamPlayerPresenterFactory implements Factory<StreamPlayerPresenter> {
  private final LiveTheatreFragmentModule module;

  /**
   * Resolving this provider is the only dependency lookup done before the module is called.
   */
  private final Provider<AdsPlayerPresenter> adsPlayerPresenterProvider;

  public LiveTheatreFragmentModule_ProvideSingleStreamPlayerPresenterFactory(LiveTheatreFragmentModule module,
      Provider<AdsPlayerPresenter> adsPlayerPresenterProvider) {
    this.module = module;
    this.adsPlayerPresenterProvider = adsPlayerPresenterProvider;
  }

  @Override
  public StreamPlayerPresenter get() {
    return provideSingleStreamPlayerPresenter(module, adsPlayerPresenterProvider.get());
  }

  public static LiveTheatreFragmentModule_ProvideSingleStreamPlayerPresenterFactory create(LiveTheatreFragmentModule module,
      Provider<AdsPlayerPresenter> adsPlayerPresenterProvider) {
    return new LiveTheatreFragmentModule_ProvideSingleStreamPlayerPresenterFactory(module, adsPlayerPresenterProvider);
  }

  /**
   * Callable without a factory instance; a null from the module triggers a NullPointerException
   * rather than being returned.
   */
  public static StreamPlayerPresenter provideSingleStreamPlayerPresenter(LiveTheatreFragmentModule instance,
      AdsPlayerPresenter adsPlayerPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSingleStreamPlayerPresenter(adsPlayerPresenter));
  }
}
