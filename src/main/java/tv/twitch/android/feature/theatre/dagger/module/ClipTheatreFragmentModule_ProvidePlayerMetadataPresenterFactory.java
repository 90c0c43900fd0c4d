/*
 * Binds IPlayerMetadataPresenter for clip theatre. get() obtains an
 * ExtendedPlayerMetadataPresenter from its provider and passes it to
 * ClipTheatreFragmentModule.providePlayerMetadataPresenter, whose return value becomes the
 * binding.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.metadata.ExtendedPlayerMetadataPresenter;
import tv.twitch.android.feature.theatre.metadata.IPlayerMetadataPresenter;

public final class ClipTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory implements Factory<IPlayerMetadataPresenter> {
  private final ClipTheatreFragmentModule module;

  /**
   * This is held as a Provider rather than an instance, so the extended presenter is requested
   * only when get() runs.
   */
  private final Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider;

  public ClipTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory(ClipTheatreFragmentModule module, Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider) {
    this.module = module;
    this.extendedPlayerMetadataPresenterProvider = extendedPlayerMetadataPresenterProvider;
  }

  @Override
  public IPlayerMetadataPresenter get() {
    // The dependency is resolved first and then handed to the static method, so the module method
    // never sees the Provider itself.
    return providePlayerMetadataPresenter(module, extendedPlayerMetadataPresenterProvider.get());
  }

  public static ClipTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory create(ClipTheatreFragmentModule module, Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider) {
    return new ClipTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory(module, extendedPlayerMetadataPresenterProvider);
  }

  public static IPlayerMetadataPresenter providePlayerMetadataPresenter(ClipTheatreFragmentModule instance, ExtendedPlayerMetadataPresenter extendedPlayerMetadataPresenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // missing presenter therefore fails here, at injection time, rather than later where the
    // interface is used.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerMetadataPresenter(extendedPlayerMetadataPresenter));
  }
}
