/*
 * Supplies the DataProvider of ChatVisibility by passing a StateObserverRepository of
 * ChatVisibility to the module's provideChatVisibilityProvider method. get() resolves the
 * repository and calls the module through the static helper, which rejects a null result.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.chat.ChatVisibility;

public final class CommonTheatreDataModule_ProvideChatVisibilityProviderFactory implements Factory<DataProvider<ChatVisibility>> {
  private final CommonTheatreDataModule module;

  private final Provider<StateObserverRepository<ChatVisibility>> repositoryProvider;

  public CommonTheatreDataModule_ProvideChatVisibilityProviderFactory(
      CommonTheatreDataModule module,
      Provider<StateObserverRepository<ChatVisibility>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is fetched again on every call. Whether this provider and the chat visibility
   * updater see the same repository depends on what that repository's Provider returns.
   */
  @Override
  public DataProvider<ChatVisibility> get() {
    return provideChatVisibilityProvider(module, repositoryProvider.get());
  }

  public static CommonTheatreDataModule_ProvideChatVisibilityProviderFactory create(
      CommonTheatreDataModule module,
      Provider<StateObserverRepository<ChatVisibility>> repositoryProvider) {
    return new CommonTheatreDataModule_ProvideChatVisibilityProviderFactory(module, repositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * null never reaches injected code. Otherwise it returns the value unchanged.
   */
  public static DataProvider<ChatVisibility> provideChatVisibilityProvider(
      CommonTheatreDataModule instance,
      StateObserverRepository<ChatVisibility> repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatVisibilityProvider(repository));
  }
}
