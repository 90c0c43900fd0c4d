/*
 * Assembles HypeTrainExpandedPresenter from seven dependencies: the activity, the expanded view
 * delegate factory, the chat user dialog, the emote reward adapter binder, the web view router,
 * the emote fetcher and the tracker. The factory keeps one provider per dependency and resolves
 * them only when get() runs, not when the factory is built. Both get() and direct callers end in
 * newInstance, the single place that fixes the presenter's constructor argument order.
 */
package tv.twitch.android.shared.hypetrain.ongoing.expanded;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatUserDialog;
import tv.twitch.android.routing.routers.WebViewRouter;
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher;
import tv.twitch.android.shared.hypetrain.analytics.HypeTrainTracker;

public final class HypeTrainExpandedPresenter_Factory implements Factory<HypeTrainExpandedPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<HypeTrainExpandedViewDelegate.Factory> viewDelegateFactoryProvider;

  private final Provider<IChatUserDialog> chatUserDialogProvider;

  private final Provider<HypeTrainEmoteRewardAdapterBinder> adapterBinderProvider;

  private final Provider<WebViewRouter> webViewRouterProvider;

  private final Provider<EmoteFetcher> emoteFetcherProvider;

  private final Provider<HypeTrainTracker> trackerProvider;

  /**
   * Only stores the providers without calling them, so building this factory creates none of the
   * seven dependencies; parameter order matches create() and newInstance.
   */
  public HypeTrainExpandedPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<HypeTrainExpandedViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<IChatUserDialog> chatUserDialogProvider,
      Provider<HypeTrainEmoteRewardAdapterBinder> adapterBinderProvider,
      Provider<WebViewRouter> webViewRouterProvider, Provider<EmoteFetcher> emoteFetcherProvider,
      Provider<HypeTrainTracker> trackerProvider) {
    this.activityProvider = activityProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.chatUserDialogProvider = chatUserDialogProvider;
    this.adapterBinderProvider = adapterBinderProvider;
    this.webViewRouterProvider = webViewRouterProvider;
    this.emoteFetcherProvider = emoteFetcherProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HypeTrainExpandedPresenter get() {
    // Each call queries every provider once, in constructor argument order, and always constructs
    // a new presenter; nothing is cached here, so sharing of the underlying dependencies is
    // decided by the providers alone.
    return newInstance(activityProvider.get(), viewDelegateFactoryProvider.get(), chatUserDialogProvider.get(), adapterBinderProvider.get(), webViewRouterProvider.get(), emoteFetcherProvider.get(), trackerProvider.get());
  }

  public static HypeTrainExpandedPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<HypeTrainExpandedViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<IChatUserDialog> chatUserDialogProvider,
      Provider<HypeTrainEmoteRewardAdapterBinder> adapterBinderProvider,
      Provider<WebViewRouter> webViewRouterProvider, Provider<EmoteFetcher> emoteFetcherProvider,
      Provider<HypeTrainTracker> trackerProvider) {
    // Same effect as calling the constructor, with the providers passed through unchanged.
    return new HypeTrainExpandedPresenter_Factory(activityProvider, viewDelegateFactoryProvider, chatUserDialogProvider, adapterBinderProvider, webViewRouterProvider, emoteFetcherProvider, trackerProvider);
  }

  /**
   * Builds the presenter from already-resolved objects; if the presenter constructor's parameter
   * list changes, this signature, get() and the provider fields must change with it.
   */
  public static HypeTrainExpandedPresenter newInstance(FragmentActivity activity,
      HypeTrainExpandedViewDelegate.Factory viewDelegateFactory,
      IChatUserDialog chatUserDialog, HypeTrainEmoteRewardAdapterBinder adapterBinder,
      WebViewRouter webViewRouter, EmoteFetcher emoteFetcher, HypeTrainTracker tracker) {
    return new HypeTrainExpandedPresenter(activity, viewDelegateFactory, chatUserDialog, adapterBinder, webViewRouter, emoteFetcher, tracker);
  }
}
