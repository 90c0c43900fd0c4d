/*
 * Binds IPlayerMetadataPresenter for hosted theatre. get() resolves an
 * ExtendedPlayerMetadataPresenter and hands it to
 * HostedTheatreFragmentModule.providePlayerMetadataPresenter, whose return value becomes the
 * binding.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.metadata.ExtendedPlayerMetadataPresenter;
import tv.twitch.android.feature.theatre.metadata.IPlayerMetadataPresenter;

public final class HostedTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory implements Factory<IPlayerMetadataPresenter> {
  private final HostedTheatreFragmentModule module;

  /**
   * The dependency is kept as a Provider, so the extended presenter is requested only at the
   * moment get() is called, not when the factory is built.
   */
  private final Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider;

  public HostedTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory(HostedTheatreFragmentModule module, Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider) {
    this.module = module;
    this.extendedPlayerMetadataPresenterProvider = extendedPlayerMetadataPresenterProvider;
  }

  @Override
  public IPlayerMetadataPresenter get() {
    // The dependency is resolved before the static call, so the module method receives a presenter
    // rather than its Provider.
    return providePlayerMetadataPresenter(module, extendedPlayerMetadataPresenterProvider.get());
  }

  public static HostedTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory create(HostedTheatreFragmentModule module, Provider<ExtendedPlayerMetadataPresenter> extendedPlayerMetadataPresenterProvider) {
    return new HostedTheatreFragmentModule_ProvidePlayerMetadataPresenterFactory(module, extendedPlayerMetadataPresenterProvider);
  }

  public static IPlayerMetadataPresenter providePlayerMetadataPresenter(HostedTheatreFragmentModule instance, ExtendedPlayerMetadataPresenter extendedPlayerMetadataPresenter) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // module that yields no presenter therefore fails at injection instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerMetadataPresenter(extendedPlayerMetadataPresenter));
  }
}
