/*
 * Builds the set of ChatCommandInterceptor objects by resolving a ChatCommandInterceptorFactory
 * from its provider and passing it to ChatModule.provideCommandInterceptors. The set is returned
 * as the module makes it; this code neither copies nor filters it. Each get call repeats the
 * provider lookup and the module call.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import tv.twitch.android.shared.chat.command.ChatCommandInterceptor;
import tv.twitch.android.shared.chat.command.ChatCommandInterceptorFactory;

public final class ChatModule_ProvideCommandInterceptorsFactory implements Factory<Set<ChatCommandInterceptor>> {
  private final ChatModule module;

  private final Provider<ChatCommandInterceptorFactory> interceptorFactoryProvider;

  public ChatModule_ProvideCommandInterceptorsFactory(ChatModule module,
      Provider<ChatCommandInterceptorFactory> interceptorFactoryProvider) {
    this.module = module;
    this.interceptorFactoryProvider = interceptorFactoryProvider;
  }

  @Override
  public Set<ChatCommandInterceptor> get() {
    return provideCommandInterceptors(module, interceptorFactoryProvider.get());
  }

  public static ChatModule_ProvideCommandInterceptorsFactory create(ChatModule module,
      Provider<ChatCommandInterceptorFactory> interceptorFactoryProvider) {
    return new ChatModule_ProvideCommandInterceptorsFactory(module, interceptorFactoryProvider);
  }

  public static Set<ChatCommandInterceptor> provideCommandInterceptors(ChatModule instance,
      ChatCommandInterceptorFactory commandInterceptorFactory) {
    // An empty set passes this check; only a null set triggers the NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandInterceptors(commandInterceptorFactory));
  }
}
