/*
 * Builds ResubNotificationComposePresenter objects for dependency injection from two javax.inject
 * Providers, one for the resub notification API and one for the pinned-message presenter. get
 * resolves both and passes them to newInstance, which calls the presenter constructor, so every
 * get returns a new compose presenter.
 */
package tv.twitch.android.shared.chat.resubnotificationcompose;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.ResubNotificationApi;
import tv.twitch.android.shared.chat.pinnedchatmessage.resub.ResubNotificationPinnedMessagePresenter;

public final class ResubNotificationComposePresenter_Factory implements Factory<ResubNotificationComposePresenter> {
  private final Provider<ResubNotificationApi> resubNotificationApiProvider;

  /**
   * Because dagger.internal.Factory is itself a Provider, a
   * ResubNotificationPinnedMessagePresenter_Factory can fill this slot. Whether compose presenters
   * then share one pinned-message presenter depends on the provider supplied.
   */
  private final Provider<ResubNotificationPinnedMessagePresenter> resubNotificationPinnedMessagePresenterProvider;

  public ResubNotificationComposePresenter_Factory(
      Provider<ResubNotificationApi> resubNotificationApiProvider,
      Provider<ResubNotificationPinnedMessagePresenter> resubNotificationPinnedMessagePresenterProvider) {
    this.resubNotificationApiProvider = resubNotificationApiProvider;
    this.resubNotificationPinnedMessagePresenterProvider = resubNotificationPinnedMessagePresenterProvider;
  }

  @Override
  public ResubNotificationComposePresenter get() {
    // Following Java's left-to-right argument evaluation, the API provider is resolved before the
    // pinned-message presenter provider.
    return newInstance(resubNotificationApiProvider.get(), resubNotificationPinnedMessagePresenterProvider.get());
  }

  public static ResubNotificationComposePresenter_Factory create(
      Provider<ResubNotificationApi> resubNotificationApiProvider,
      Provider<ResubNotificationPinnedMessagePresenter> resubNotificationPinnedMessagePresenterProvider) {
    return new ResubNotificationComposePresenter_Factory(resubNotificationApiProvider, resubNotificationPinnedMessagePresenterProvider);
  }

  public static ResubNotificationComposePresenter newInstance(ResubNotificationApi resubNotificationApi,
      ResubNotificationPinnedMessagePresenter resubNotificationPinnedMessagePresenter) {
    return new ResubNotificationComposePresenter(resubNotificationApi, resubNotificationPinnedMessagePresenter);
  }
}
