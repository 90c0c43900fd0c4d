/*
 * Supplies the SharedEventDispatcher of TheatreChatRequest, which LiveChatDataModule creates with
 * no inputs. The TheatreChatRequest provider and updater factories consume it only wrapped in a
 * RefactorExperimentProvider, not directly.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest;

public final class LiveChatDataModule_ProvideTheatreChatRequestDispatcherFactory implements Factory<SharedEventDispatcher<TheatreChatRequest>> {
  private final LiveChatDataModule module;

  public LiveChatDataModule_ProvideTheatreChatRequestDispatcherFactory(LiveChatDataModule module) {
    this.module = module;
  }

  @Override
  public SharedEventDispatcher<TheatreChatRequest> get() {
    // There is nothing to resolve, and each call delegates straight to the module with no caching
    // in this class.
    return provideTheatreChatRequestDispatcher(module);
  }

  public static LiveChatDataModule_ProvideTheatreChatRequestDispatcherFactory create(
      LiveChatDataModule module) {
    return new LiveChatDataModule_ProvideTheatreChatRequestDispatcherFactory(module);
  }

  public static SharedEventDispatcher<TheatreChatRequest> provideTheatreChatRequestDispatcher(
      LiveChatDataModule instance) {
    // Throws NullPointerException if the module returns null, so no null dispatcher is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreChatRequestDispatcher());
  }
}
