/*
 * Supplies the PlayerModeProvider binding from a PlayerModeRepository via the module's
 * providePlayerModeProvider method. The same repository type also backs the PlayerMode updater
 * factory.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.refactor.datasource.PlayerModeRepository;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class CommonTheatreDataModule_ProvidePlayerModeProviderFactory implements Factory<PlayerModeProvider> {
  private final CommonTheatreDataModule module;

  private final Provider<PlayerModeRepository> repositoryProvider;

  public CommonTheatreDataModule_ProvidePlayerModeProviderFactory(
      CommonTheatreDataModule module, Provider<PlayerModeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the repository on each call and then asks the module for the provider. Any exception
   * from either step propagates to the caller.
   */
  @Override
  public PlayerModeProvider get() {
    return providePlayerModeProvider(module, repositoryProvider.get());
  }

  public static CommonTheatreDataModule_ProvidePlayerModeProviderFactory create(
      CommonTheatreDataModule module, Provider<PlayerModeRepository> repositoryProvider) {
    return new CommonTheatreDataModule_ProvidePlayerModeProviderFactory(module, repositoryProvider);
  }

  /**
   * A null from the module method is turned into a NullPointerException rather than being
   * injected.
   */
  public static PlayerModeProvider providePlayerModeProvider(CommonTheatreDataModule instance,
      PlayerModeRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerModeProvider(repository));
  }
}
