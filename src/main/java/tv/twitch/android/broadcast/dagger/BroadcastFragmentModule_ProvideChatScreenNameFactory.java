/*
 * Maps one String binding, the screen name, to another String through the module's
 * provideChatScreenName. A null result is rejected. Both ends are plain Strings, so which String
 * binding feeds this factory is decided where the component wires it.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastFragmentModule_ProvideChatScreenNameFactory implements Factory<String> {
  private final BroadcastFragmentModule module;

  private final Provider<String> screenNameProvider;

  public BroadcastFragmentModule_ProvideChatScreenNameFactory(BroadcastFragmentModule module,
      Provider<String> screenNameProvider) {
    this.module = module;
    this.screenNameProvider = screenNameProvider;
  }

  @Override
  public String get() {
    return provideChatScreenName(module, screenNameProvider.get());
  }

  public static BroadcastFragmentModule_ProvideChatScreenNameFactory create(
      BroadcastFragmentModule module, Provider<String> screenNameProvider) {
    return new BroadcastFragmentModule_ProvideChatScreenNameFactory(module, screenNameProvider);
  }

  /**
   * Null from the module throws NullPointerException; the input string itself is not checked here.
   */
  public static String provideChatScreenName(BroadcastFragmentModule module, String screenName) {
    return Preconditions.checkNotNullFromProvides(module.provideChatScreenName(screenName));
  }
}
