/*
 * Assembles GuestStarDebugMetadataBarPresenter for Dagger from six dependencies: the hosting
 * FragmentActivity, a chat debug container, a bottom sheet view delegate, a build config helper,
 * the community debug preferences and the debug guest star pub-sub client. The factory stores only
 * providers, so nothing is resolved until get() runs; each get() then resolves all six and passes
 * them to newInstance. Because create and the constructor take the providers by position, adding
 * or reordering a presenter dependency needs matching edits to the fields, both parameter lists
 * and the get() call.
 */
package tv.twitch.android.shared.gueststar;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.provider.chat.IChatDebugContainer;
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences;
import tv.twitch.android.shared.gueststar.network.pubsub.GuestStarDebugChannelPubSubClient;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;

public final class GuestStarDebugMetadataBarPresenter_Factory implements Factory<GuestStarDebugMetadataBarPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<IChatDebugContainer> chatDebugContainerProvider;

  private final Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  private final Provider<CommunityDebugSharedPreferences> debugPrefsProvider;

  /**
   * Typed as the concrete debug client, not the IGuestStarChannelPubSubClient interface chosen in
   * GuestStarModule, so this presenter always receives the debug client type.
   */
  private final Provider<GuestStarDebugChannelPubSubClient> guestStarDebugChannelPubSubClientProvider;

  public GuestStarDebugMetadataBarPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<IChatDebugContainer> chatDebugContainerProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<CommunityDebugSharedPreferences> debugPrefsProvider,
      Provider<GuestStarDebugChannelPubSubClient> guestStarDebugChannelPubSubClientProvider) {
    this.activityProvider = activityProvider;
    this.chatDebugContainerProvider = chatDebugContainerProvider;
    this.bottomSheetViewDelegateProvider = bottomSheetViewDelegateProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.debugPrefsProvider = debugPrefsProvider;
    this.guestStarDebugChannelPubSubClientProvider = guestStarDebugChannelPubSubClientProvider;
  }

  /**
   * Resolution follows the constructor's parameter order. If any provider throws, no presenter is
   * built and the exception reaches the caller of get().
   */
  @Override
  public GuestStarDebugMetadataBarPresenter get() {
    return newInstance(activityProvider.get(), chatDebugContainerProvider.get(), bottomSheetViewDelegateProvider.get(), buildConfigUtilProvider.get(), debugPrefsProvider.get(), guestStarDebugChannelPubSubClientProvider.get());
  }

  public static GuestStarDebugMetadataBarPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<IChatDebugContainer> chatDebugContainerProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<CommunityDebugSharedPreferences> debugPrefsProvider,
      Provider<GuestStarDebugChannelPubSubClient> guestStarDebugChannelPubSubClientProvider) {
    return new GuestStarDebugMetadataBarPresenter_Factory(activityProvider, chatDebugContainerProvider, bottomSheetViewDelegateProvider, buildConfigUtilProvider, debugPrefsProvider, guestStarDebugChannelPubSubClientProvider);
  }

  /**
   * Direct construction path shared with get(). No provider is involved here, so the caller is
   * responsible for resolving each dependency first.
   */
  public static GuestStarDebugMetadataBarPresenter newInstance(FragmentActivity activity,
      IChatDebugContainer chatDebugContainer, BottomSheetBehaviorViewDelegate bottomSheetViewDelegate,
      BuildConfigUtil buildConfigUtil, CommunityDebugSharedPreferences debugPrefs,
      GuestStarDebugChannelPubSubClient guestStarDebugChannelPubSubClient) {
    return new GuestStarDebugMetadataBarPresenter(activity, chatDebugContainer, bottomSheetViewDelegate, buildConfigUtil, debugPrefs, guestStarDebugChannelPubSubClient);
  }
}
