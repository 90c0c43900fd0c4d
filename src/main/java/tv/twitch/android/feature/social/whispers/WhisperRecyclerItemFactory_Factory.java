/*
 * Dagger factory for WhisperRecyclerItemFactory. Each get() builds a new item factory. The
 * activity and chat message factory are resolved on every call. The profile icon presenter is
 * passed on as its Provider, not as a value.
 */
package tv.twitch.android.feature.social.whispers;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.chat.messagefactory.ChatMessageFactory;
import tv.twitch.android.shared.user.impl.UserProfileIconPresenter;

public final class WhisperRecyclerItemFactory_Factory implements Factory<WhisperRecyclerItemFactory> {
  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<ChatMessageFactory> chatMessageFactoryProvider;

  private final Provider<UserProfileIconPresenter> userProfileIconPresenterProvider;

  public WhisperRecyclerItemFactory_Factory(Provider<FragmentActivity> fragmentActivityProvider,
      Provider<ChatMessageFactory> chatMessageFactoryProvider,
      Provider<UserProfileIconPresenter> userProfileIconPresenterProvider) {
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.chatMessageFactoryProvider = chatMessageFactoryProvider;
    this.userProfileIconPresenterProvider = userProfileIconPresenterProvider;
  }

  @Override
  public WhisperRecyclerItemFactory get() {
    // userProfileIconPresenterProvider is passed as the Provider itself, so
    // WhisperRecyclerItemFactory receives a source of presenters rather than one presenter fixed
    // at construction.
    return newInstance(fragmentActivityProvider.get(), chatMessageFactoryProvider.get(), userProfileIconPresenterProvider);
  }

  /**
   * Only wraps the three providers; nothing is resolved until get() is called.
   */
  public static WhisperRecyclerItemFactory_Factory create(
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<ChatMessageFactory> chatMessageFactoryProvider,
      Provider<UserProfileIconPresenter> userProfileIconPresenterProvider) {
    return new WhisperRecyclerItemFactory_Factory(fragmentActivityProvider, chatMessageFactoryProvider, userProfileIconPresenterProvider);
  }

  /**
   * Lets callers that already hold resolved values build the item factory without going through
   * the providers.
   */
  public static WhisperRecyclerItemFactory newInstance(FragmentActivity fragmentActivity,
      ChatMessageFactory chatMessageFactory,
      Provider<UserProfileIconPresenter> userProfileIconPresenterProvider) {
    return new WhisperRecyclerItemFactory(fragmentActivity, chatMessageFactory, userProfileIconPresenterProvider);
  }
}
