package tv.twitch.android.broadcast.irl;

import dagger.MembersInjector;

import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment;
import tv.twitch.android.shared.chat.ChatViewPresenter;

/**
 * Writes injected values straight into the fragment's fields, so those fields must stay
 * non-private and in this package.
 */
public final class BroadcastFragment_MembersInjector implements MembersInjector<BroadcastFragment> {

  public static void injectMManager(BroadcastFragment instance, BroadcastManager mManager) {
    instance.mManager = mManager;
  }

  public static void injectMViewPresenter(BroadcastFragment instance,
      BroadcastViewPresenter mViewPresenter) {
    instance.mViewPresenter = mViewPresenter;
  }

  public static void injectMChatViewPresenter(BroadcastFragment instance,
      ChatViewPresenter mChatViewPresenter) {
    instance.mChatViewPresenter = mChatViewPresenter;
  }

  public static void injectMHasCollapsibleActionBar(BroadcastFragment instance,
      HasCollapsibleActionBar mHasCollapsibleActionBar) {
    instance.mHasCollapsibleActionBar = mHasCollapsibleActionBar;
  }

  public static void injectMIvsBroadcastingExperiment(BroadcastFragment instance,
      IvsBroadcastingExperiment mIvsBroadcastingExperiment) {
    instance.mIvsBroadcastingExperiment = mIvsBroadcastingExperiment;
  }
}
