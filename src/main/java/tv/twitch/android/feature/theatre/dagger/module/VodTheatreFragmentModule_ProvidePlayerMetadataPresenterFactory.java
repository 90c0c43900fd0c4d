/*
 * Exposes the IPlayerMetadataPresenter that
 * VodTheatreFragmentModule.providePlayerMetadataPresenter returns for an
 * ExtendedPlayerMetadataPresenter. get() resolves the extended presenter from its provider. It
 * then passes it, with the stored module, to the static providePlayerMetadataPresenter, which
 * forwards the call and null-checks the result.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.metadata.ExtendedPlayerMetadataPresenter;
import tv.twitch.android.feature.theatre.metadata.IPlayerMetadataPresenter;

public final class VodTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory implements Factory<IPlayerMetadataPresenter> {
  private final VodTheatreFragmentModule module;

  private final Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider;

  public VodTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory(VodTheatreFragmentModule module, Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider) {
    this.module = module;
    this.extendedPlayerMetadataPresenterProvider = extendedPlayerMetadataPresenterProvider;
  }

  @Override
  public IPlayerMetadataPresenter get() {
    // The extended presenter is resolved before the module method runs, so a failure in its
    // provider surfaces here and the module is never called.
    return providePlayerMetadataPresenter(module, extendedPlayerMetadataPresenterProvider.get());
  }

  public static VodTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory create(VodTheatreFragmentModule module, Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider) {
    return new VodTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory(module, extendedPlayerMetadataPresenterProvider);
  }

  public static IPlayerMetadataPresenter providePlayerMetadataPresenter(VodTheatreFragmentModule instance, ExtendedPlayerMetadataPresenter extendedPlayerMetadataPresenter) {
    // A null result from the module raises a NullPointerException through checkNotNullFromProvides
    // instead of reaching the injector.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerMetadataPresenter(extendedPlayerMetadataPresenter));
  }
}
