/*
 * Obtains the ProfileFragmentsViewModel for the chat fragment. get resolves the fragment and hands
 * it to the module's provideProfileViewModel, and the result is checked for null before it is
 * returned.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ProfileFragmentsViewModel;
import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment;

public final class ChannelChatViewModule_ProvideProfileViewModelFactory implements Factory<ProfileFragmentsViewModel> {
  private final ChannelChatViewModule module;

  private final Provider<ChannelChatViewFragment> fragmentProvider;

  public ChannelChatViewModule_ProvideProfileViewModelFactory(ChannelChatViewModule module,
      Provider<ChannelChatViewFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileFragmentsViewModel get() {
    // This binding needs the fragment instance itself, so it can only be resolved where the graph
    // can supply a ChannelChatViewFragment. The module method runs again on each call.
    return provideProfileViewModel(module, fragmentProvider.get());
  }

  public static ChannelChatViewModule_ProvideProfileViewModelFactory create(
      ChannelChatViewModule module, Provider<ChannelChatViewFragment> fragmentProvider) {
    return new ChannelChatViewModule_ProvideProfileViewModelFactory(module, fragmentProvider);
  }

  public static ProfileFragmentsViewModel provideProfileViewModel(ChannelChatViewModule instance,
      ChannelChatViewFragment fragment) {
    // A null view model from the module stops injection with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileViewModel(fragment));
  }
}
