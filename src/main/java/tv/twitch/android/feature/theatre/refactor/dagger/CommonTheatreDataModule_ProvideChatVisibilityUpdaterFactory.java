/*
 * Supplies a DataUpdater of ChatVisibility that the module's provideChatVisibilityUpdater method
 * builds from a StateObserverRepository of ChatVisibility. That is the same repository type the
 * chat visibility DataProvider is built from.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.chat.ChatVisibility;

public final class CommonTheatreDataModule_ProvideChatVisibilityUpdaterFactory implements Factory<DataUpdater<ChatVisibility>> {
  private final CommonTheatreDataModule module;

  private final Provider<StateObserverRepository<ChatVisibility>> repositoryProvider;

  public CommonTheatreDataModule_ProvideChatVisibilityUpdaterFactory(
      CommonTheatreDataModule module,
      Provider<StateObserverRepository<ChatVisibility>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is resolved first and the module is called afterwards. A failure while
   * resolving it propagates before the module method runs.
   */
  @Override
  public DataUpdater<ChatVisibility> get() {
    return provideChatVisibilityUpdater(module, repositoryProvider.get());
  }

  public static CommonTheatreDataModule_ProvideChatVisibilityUpdaterFactory create(
      CommonTheatreDataModule module,
      Provider<StateObserverRepository<ChatVisibility>> repositoryProvider) {
    return new CommonTheatreDataModule_ProvideChatVisibilityUpdaterFactory(module, repositoryProvider);
  }

  /**
   * A null returned by the module method becomes a NullPointerException here instead of being
   * injected.
   */
  public static DataUpdater<ChatVisibility> provideChatVisibilityUpdater(
      CommonTheatreDataModule instance, StateObserverRepository<ChatVisibility> repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatVisibilityUpdater(repository));
  }
}
