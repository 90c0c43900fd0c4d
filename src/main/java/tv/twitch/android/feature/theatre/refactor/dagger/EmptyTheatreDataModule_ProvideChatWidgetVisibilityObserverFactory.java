/*
 * Exposes the DataProvider of ChatWidthExperience that EmptyTheatreDataModule returns from
 * provideChatWidgetVisibilityObserver. get() hands the stored module to the static provide method,
 * which calls it and checks the result for null.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.chat.ChatWidthExperience;

public final class EmptyTheatreDataModule_ProvideChatWidgetVisibilityObserverFactory implements Factory<DataProvider<ChatWidthExperience>> {
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvideChatWidgetVisibilityObserverFactory(
      EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<ChatWidthExperience> get() {
    return provideChatWidgetVisibilityObserver(module);
  }

  public static EmptyTheatreDataModule_ProvideChatWidgetVisibilityObserverFactory create(
      EmptyTheatreDataModule module) {
    return new EmptyTheatreDataModule_ProvideChatWidgetVisibilityObserverFactory(module);
  }

  public static DataProvider<ChatWidthExperience> provideChatWidgetVisibilityObserver(
      EmptyTheatreDataModule instance) {
    // A null from the module raises NullPointerException here. No value is cached, so each get()
    // calls the module anew.
    return Preconditions.checkNotNullFromProvides(instance.provideChatWidgetVisibilityObserver());
  }
}
