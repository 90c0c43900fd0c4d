/*
 * Exposes the DataUpdater of TheatreChatRequest that EmptyTheatreChatDataModule supplies. get()
 * passes the stored module to the static provide method, which calls the module and null-checks
 * the result.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest;

public final class EmptyTheatreChatDataModule_ProvideTheatreChatRequestUpdaterFactory implements Factory<DataUpdater<TheatreChatRequest>> {
  private final EmptyTheatreChatDataModule module;

  public EmptyTheatreChatDataModule_ProvideTheatreChatRequestUpdaterFactory(
      EmptyTheatreChatDataModule module) {
    this.module = module;
  }

  @Override
  public DataUpdater<TheatreChatRequest> get() {
    return provideTheatreChatRequestUpdater(module);
  }

  public static EmptyTheatreChatDataModule_ProvideTheatreChatRequestUpdaterFactory create(
      EmptyTheatreChatDataModule module) {
    return new EmptyTheatreChatDataModule_ProvideTheatreChatRequestUpdaterFactory(module);
  }

  public static DataUpdater<TheatreChatRequest> provideTheatreChatRequestUpdater(
      EmptyTheatreChatDataModule instance) {
    // Throws NullPointerException when the module returns null. Since nothing is cached, each
    // get() reaches the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreChatRequestUpdater());
  }
}
