/*
 * Builds CreatorPinnedChatMessageViewDelegateFactory objects for Dagger by taking a
 * FragmentActivity and a CoreDateUtil from two injected providers and passing them to the
 * constructor. The static create method wraps the providers in a factory. get resolves both
 * providers on each call. newInstance does the construction, so it can also be called directly
 * when both values are already in hand.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.viewdelegatefactory;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class CreatorPinnedChatMessageViewDelegateFactory_Factory implements Factory<CreatorPinnedChatMessageViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public CreatorPinnedChatMessageViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider, Provider<CoreDateUtil> coreDateUtilProvider) {
    this.activityProvider = activityProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public CreatorPinnedChatMessageViewDelegateFactory get() {
    // Each call resolves both providers again, activity first, and builds a new object; nothing is
    // cached here.
    return newInstance(activityProvider.get(), coreDateUtilProvider.get());
  }

  public static CreatorPinnedChatMessageViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<CoreDateUtil> coreDateUtilProvider) {
    return new CreatorPinnedChatMessageViewDelegateFactory_Factory(activityProvider, coreDateUtilProvider);
  }

  public static CreatorPinnedChatMessageViewDelegateFactory newInstance(FragmentActivity activity,
      CoreDateUtil coreDateUtil) {
    return new CreatorPinnedChatMessageViewDelegateFactory(activity, coreDateUtil);
  }
}
