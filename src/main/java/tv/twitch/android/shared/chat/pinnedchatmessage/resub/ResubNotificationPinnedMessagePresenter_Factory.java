/*
 * Builds ResubNotificationPinnedMessagePresenter objects for dependency injection from seven
 * javax.inject Providers, which are stored at construction and resolved only when get runs. get
 * queries every provider once, in constructor-parameter order, and passes the results to
 * newInstance, which invokes the presenter constructor. create is a static route to the same
 * factory constructor. The only state is the final provider fields, so repeated get calls each
 * return a distinct presenter.
 */
package tv.twitch.android.shared.chat.pinnedchatmessage.resub;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.provider.chat.ResubNotificationApi;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile;
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;

public final class ResubNotificationPinnedMessagePresenter_Factory implements Factory<ResubNotificationPinnedMessagePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  private final Provider<ResubNotificationApi> resubNotificationApiProvider;

  /**
   * Holds a boxed Boolean that get unboxes for the presenter's boolean flag, so a null value
   * raises NullPointerException and no presenter is made.
   */
  private final Provider<Boolean> shouldShowResubNotificationPinnedMessageProvider;

  private final Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider;

  private final Provider<CommerceDebugSharedPreferenceFile> debugPreferencesProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  /**
   * Stores references only, and none of the seven providers is called until get.
   */
  public ResubNotificationPinnedMessagePresenter_Factory(Provider<Context> contextProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<ResubNotificationApi> resubNotificationApiProvider,
      Provider<Boolean> shouldShowResubNotificationPinnedMessageProvider,
      Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider,
      Provider<CommerceDebugSharedPreferenceFile> debugPreferencesProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider) {
    this.contextProvider = contextProvider;
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
    this.resubNotificationApiProvider = resubNotificationApiProvider;
    this.shouldShowResubNotificationPinnedMessageProvider = shouldShowResubNotificationPinnedMessageProvider;
    this.communityHighlightUpdaterProvider = communityHighlightUpdaterProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
  }

  @Override
  public ResubNotificationPinnedMessagePresenter get() {
    // Arguments are evaluated left to right, so contextProvider is resolved first and
    // buildConfigUtilProvider last. An exception from any provider stops the chain and leaves the
    // later providers uncalled.
    return newInstance(contextProvider.get(), chatConnectionControllerProvider.get(), resubNotificationApiProvider.get(), shouldShowResubNotificationPinnedMessageProvider.get(), communityHighlightUpdaterProvider.get(), debugPreferencesProvider.get(), buildConfigUtilProvider.get());
  }

  public static ResubNotificationPinnedMessagePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<ResubNotificationApi> resubNotificationApiProvider,
      Provider<Boolean> shouldShowResubNotificationPinnedMessageProvider,
      Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider,
      Provider<CommerceDebugSharedPreferenceFile> debugPreferencesProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider) {
    return new ResubNotificationPinnedMessagePresenter_Factory(contextProvider, chatConnectionControllerProvider, resubNotificationApiProvider, shouldShowResubNotificationPinnedMessageProvider, communityHighlightUpdaterProvider, debugPreferencesProvider, buildConfigUtilProvider);
  }

  /**
   * Lets callers build the presenter from values they already hold, skipping the providers. The
   * positional argument list must stay aligned with the presenter constructor's parameters.
   */
  public static ResubNotificationPinnedMessagePresenter newInstance(Context context,
      ChatConnectionController chatConnectionController,
      ResubNotificationApi resubNotificationApi,
      boolean shouldShowResubNotificationPinnedMessage,
      CommunityHighlightUpdater communityHighlightUpdater,
      CommerceDebugSharedPreferenceFile debugPreferences, BuildConfigUtil buildConfigUtil) {
    return new ResubNotificationPinnedMessagePresenter(context, chatConnectionController, resubNotificationApi, shouldShowResubNotificationPinnedMessage, communityHighlightUpdater, debugPreferences, buildConfigUtil);
  }
}
