/*
 * Exposes the IPlayerMetadataPresenter that
 * WatchPartyTheatreFragmentModule.providePlayerMetadataPresenter returns for an
 * ExtendedPlayerMetadataPresenter. get() obtains the extended presenter from
 * extendedPlayerMetadataPresenterProvider. It then hands it, with the stored module, to the static
 * providePlayerMetadataPresenter, which forwards the call and refuses a null result.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.metadata.ExtendedPlayerMetadataPresenter;
import tv.twitch.android.feature.theatre.metadata.IPlayerMetadataPresenter;

public final class WatchPartyTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory implements Factory<IPlayerMetadataPresenter> {
  private final WatchPartyTheatreFragmentModule module;

  private final Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider;

  public WatchPartyTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory(WatchPartyTheatreFragmentModule module, Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider) {
    this.module = module;
    this.extendedPlayerMetadataPresenterProvider = extendedPlayerMetadataPresenterProvider;
  }

  @Override
  public IPlayerMetadataPresenter get() {
    // The provider is asked on each get() instead of at construction, so the extended presenter is
    // only resolved once this value is actually requested.
    return providePlayerMetadataPresenter(module, extendedPlayerMetadataPresenterProvider.get());
  }

  public static WatchPartyTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory create(WatchPartyTheatreFragmentModule module, Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider) {
    return new WatchPartyTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory(module, extendedPlayerMetadataPresenterProvider);
  }

  public static IPlayerMetadataPresenter providePlayerMetadataPresenter(WatchPartyTheatreFragmentModule instance, ExtendedPlayerMetadataPresenter extendedPlayerMetadataPresenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null; otherwise
    // the same object is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerMetadataPresenter(extendedPlayerMetadataPresenter));
  }
}
