/*
 * Binds IPlayerMetadataPresenter for live theatre. get() obtains an
 * ExtendedPlayerMetadataPresenter from its provider and passes it to
 * LiveTheatreFragmentModule.providePlayerMetadataPresenter, whose return value is what injection
 * receives.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.metadata.ExtendedPlayerMetadataPresenter;
import tv.twitch.android.feature.theatre.metadata.IPlayerMetadataPresenter;

public final class LiveTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory implements Factory<IPlayerMetadataPresenter> {
  private final LiveTheatreFragmentModule module;

  /**
   * This is held as a Provider, so the extended presenter is requested only when get() runs, once
   * per call.
   */
  private final Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider;

  public LiveTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory(LiveTheatreFragmentModule module, Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider) {
    this.module = module;
    this.extendedPlayerMetadataPresenterProvider = extendedPlayerMetadataPresenterProvider;
  }

  @Override
  public IPlayerMetadataPresenter get() {
    // The presenter is resolved first and then passed to the static method, so the module method
    // sees a concrete instance.
    return providePlayerMetadataPresenter(module, extendedPlayerMetadataPresenterProvider.get());
  }

  public static LiveTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory create(LiveTheatreFragmentModule module, Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider) {
    return new LiveTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory(module, extendedPlayerMetadataPresenterProvider);
  }

  public static IPlayerMetadataPresenter providePlayerMetadataPresenter(LiveTheatreFragmentModule instance, ExtendedPlayerMetadataPresenter extendedPlayerMetadataPresenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A null
    // binding therefore stops injection here rather than surfacing later where the presenter is
    // used.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerMetadataPresenter(extendedPlayerMetadataPresenter));
  }
}
