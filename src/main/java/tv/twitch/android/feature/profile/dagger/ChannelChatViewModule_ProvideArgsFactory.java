/*
 * Supplies the fragment's argument Bundle to the graph. get fetches the fragment from its provider
 * and passes it to the module's provideArgs. The result is checked for null before it is returned.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment;

public final class ChannelChatViewModule_ProvideArgsFactory implements Factory<Bundle> {
  private final ChannelChatViewModule module;

  private final Provider<ChannelChatViewFragment> fragmentProvider;

  public ChannelChatViewModule_ProvideArgsFactory(ChannelChatViewModule module,
      Provider<ChannelChatViewFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is requested on every call and nothing is cached, so the module method runs
    // once per get.
    return provideArgs(module, fragmentProvider.get());
  }

  public static ChannelChatViewModule_ProvideArgsFactory create(ChannelChatViewModule module,
      Provider<ChannelChatViewFragment> fragmentProvider) {
    return new ChannelChatViewModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(ChannelChatViewModule instance,
      ChannelChatViewFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null. As
    // a result, a missing Bundle fails here at injection time instead of reaching the code that
    // consumes it.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
