/*
 * Assembles ChatUserDialogPresenter instances from nine injected Providers covering routing, the
 * activity, toasts, chat user lookup and parsing, the dialog's ChatUserDialogInfo, gift
 * subscription actions, blocking and tracking. Each provider is kept unresolved in a field and
 * read only inside get(). get() passes the values, in constructor order, to newInstance and from
 * there to the presenter constructor. create does the same job as the constructor, and newInstance
 * builds a presenter from plain values for callers that already hold them.
 */
package tv.twitch.android.shared.chat.chatuserdialog;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.ChatUserApi;
import tv.twitch.android.provider.chat.ChatUserParser;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.analytics.theatre.ChatUserDialogTracker;
import tv.twitch.android.shared.blocking.BlockedUsersManager;
import tv.twitch.android.util.ToastUtil;

public final class ChatUserDialogPresenter_Factory implements Factory<ChatUserDialogPresenter> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<ChatUserApi> chatUserApiProvider;

  /**
   * Supplies the ChatUserDialogInfo for the dialog. Because it is read on each get() call, every
   * presenter is built with the value the provider returns at that moment.
   */
  private final Provider<ChatUserDialogInfo> infoProvider;

  /**
   * Provides a StandardGiftSubscriptionUserAction, which
   * StandardGiftSubscriptionUserAction_Factory can build from a GiftSubscriptionPurchaser.
   */
  private final Provider<StandardGiftSubscriptionUserAction> giftSubUserActionProvider;

  private final Provider<ChatUserParser> chatUserParserProvider;

  /**
   * The blocked users manager is passed straight through to the presenter; this factory adds no
   * logic around it.
   */
  private final Provider<BlockedUsersManager> blockedUsersManagerProvider;

  private final Provider<ChatUserDialogTracker> chatUserDialogTrackerProvider;

  public ChatUserDialogPresenter_Factory(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<FragmentActivity> activityProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<ChatUserApi> chatUserApiProvider, Provider<ChatUserDialogInfo> infoProvider,
      Provider<StandardGiftSubscriptionUserAction> giftSubUserActionProvider,
      Provider<ChatUserParser> chatUserParserProvider,
      Provider<BlockedUsersManager> blockedUsersManagerProvider,
      Provider<ChatUserDialogTracker> chatUserDialogTrackerProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.activityProvider = activityProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.chatUserApiProvider = chatUserApiProvider;
    this.infoProvider = infoProvider;
    this.giftSubUserActionProvider = giftSubUserActionProvider;
    this.chatUserParserProvider = chatUserParserProvider;
    this.blockedUsersManagerProvider = blockedUsersManagerProvider;
    this.chatUserDialogTrackerProvider = chatUserDialogTrackerProvider;
  }

  @Override
  public ChatUserDialogPresenter get() {
    // Every call resolves all nine providers afresh and returns a new presenter. Nothing is cached
    // in this factory, so whether presenters share a dependency depends only on what the providers
    // return.
    return newInstance(fragmentRouterProvider.get(), activityProvider.get(), toastUtilProvider.get(), chatUserApiProvider.get(), infoProvider.get(), giftSubUserActionProvider.get(), chatUserParserProvider.get(), blockedUsersManagerProvider.get(), chatUserDialogTrackerProvider.get());
  }

  public static ChatUserDialogPresenter_Factory create(
      Provider<IFragmentRouter> fragmentRouterProvider, Provider<FragmentActivity> activityProvider,
      Provider<ToastUtil> toastUtilProvider, Provider<ChatUserApi> chatUserApiProvider,
      Provider<ChatUserDialogInfo> infoProvider,
      Provider<StandardGiftSubscriptionUserAction> giftSubUserActionProvider,
      Provider<ChatUserParser> chatUserParserProvider,
      Provider<BlockedUsersManager> blockedUsersManagerProvider,
      Provider<ChatUserDialogTracker> chatUserDialogTrackerProvider) {
    return new ChatUserDialogPresenter_Factory(fragmentRouterProvider, activityProvider, toastUtilProvider, chatUserApiProvider, infoProvider, giftSubUserActionProvider, chatUserParserProvider, blockedUsersManagerProvider, chatUserDialogTrackerProvider);
  }

  /**
   * Arguments go to the constructor unchanged and in the same order, with no null checks here.
   */
  public static ChatUserDialogPresenter newInstance(IFragmentRouter fragmentRouter,
      FragmentActivity activity, ToastUtil toastUtil, ChatUserApi chatUserApi,
      ChatUserDialogInfo info, StandardGiftSubscriptionUserAction giftSubUserAction,
      ChatUserParser chatUserParser, BlockedUsersManager blockedUsersManager,
      ChatUserDialogTracker chatUserDialogTracker) {
    return new ChatUserDialogPresenter(fragmentRouter, activity, toastUtil, chatUserApi, info, giftSubUserAction, chatUserParser, blockedUsersManager, chatUserDialogTracker);
  }
}
