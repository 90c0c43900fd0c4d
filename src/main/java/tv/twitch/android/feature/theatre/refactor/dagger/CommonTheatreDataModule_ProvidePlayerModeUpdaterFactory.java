/*
 * Supplies a DataUpdater of PlayerMode from a PlayerModeRepository via the module's
 * providePlayerModeUpdater method. The same repository type also backs the PlayerModeProvider
 * factory.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.feature.theatre.refactor.datasource.PlayerModeRepository;
import tv.twitch.android.models.player.PlayerMode;

public final class CommonTheatreDataModule_ProvidePlayerModeUpdaterFactory implements Factory<DataUpdater<PlayerMode>> {
  private final CommonTheatreDataModule module;

  private final Provider<PlayerModeRepository> repositoryProvider;

  public CommonTheatreDataModule_ProvidePlayerModeUpdaterFactory(
      CommonTheatreDataModule module, Provider<PlayerModeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Whether the updater and the PlayerModeProvider work on one repository depends on what the
   * repository's Provider returns across calls.
   */
  @Override
  public DataUpdater<PlayerMode> get() {
    return providePlayerModeUpdater(module, repositoryProvider.get());
  }

  public static CommonTheatreDataModule_ProvidePlayerModeUpdaterFactory create(
      CommonTheatreDataModule module, Provider<PlayerModeRepository> repositoryProvider) {
    return new CommonTheatreDataModule_ProvidePlayerModeUpdaterFactory(module, repositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module method returns null;
   * otherwise it returns the updater unchanged.
   */
  public static DataUpdater<PlayerMode> providePlayerModeUpdater(CommonTheatreDataModule instance,
      PlayerModeRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerModeUpdater(repository));
  }
}
