/*
 * Supplies an RxJava Single<Long> taken from ChatModule.providesChatDisconnectSingle, with no
 * other dependencies. Each get call asks the module again, and subscribing to the Single is left
 * to the code that injects it.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

public final class ChatModule_ProvidesChatDisconnectSingleFactory implements Factory<Single<Long>> {
  private final ChatModule module;

  public ChatModule_ProvidesChatDisconnectSingleFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public Single<Long> get() {
    return providesChatDisconnectSingle(module);
  }

  public static ChatModule_ProvidesChatDisconnectSingleFactory create(ChatModule module) {
    return new ChatModule_ProvidesChatDisconnectSingleFactory(module);
  }

  public static Single<Long> providesChatDisconnectSingle(ChatModule instance) {
    // Rejects a null Single with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesChatDisconnectSingle());
  }
}
