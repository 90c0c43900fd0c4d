/*
 * Supplies the StateObserverRepository of ChatVisibility straight from the module's
 * provideChatVisibilityStateObserver method. Because that method takes no arguments, this factory
 * holds only the module and no Providers.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.chat.ChatVisibility;

public final class CommonTheatreDataModule_ProvideChatVisibilityStateObserverFactory implements Factory<StateObserverRepository<ChatVisibility>> {
  private final CommonTheatreDataModule module;

  public CommonTheatreDataModule_ProvideChatVisibilityStateObserverFactory(
      CommonTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public StateObserverRepository<ChatVisibility> get() {
    return provideChatVisibilityStateObserver(module);
  }

  public static CommonTheatreDataModule_ProvideChatVisibilityStateObserverFactory create(
      CommonTheatreDataModule module) {
    return new CommonTheatreDataModule_ProvideChatVisibilityStateObserverFactory(module);
  }

  /**
   * Each call goes to the module method again, so what repeated calls return is decided by the
   * module. A null result is turned into a NullPointerException by checkNotNullFromProvides.
   */
  public static StateObserverRepository<ChatVisibility> provideChatVisibilityStateObserver(
      CommonTheatreDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatVisibilityStateObserver());
  }
}
