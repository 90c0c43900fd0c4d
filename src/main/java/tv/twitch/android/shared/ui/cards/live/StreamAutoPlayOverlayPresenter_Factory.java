/*
 * Dagger factory that builds a StreamAutoPlayOverlayPresenter from a FragmentActivity and a
 * StreamBadgeHelper. create or the constructor only stores the two providers. get resolves both
 * and passes them to newInstance, which calls the presenter constructor directly and can also be
 * used without any providers.
 */
package tv.twitch.android.shared.ui.cards.live;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ui.elements.util.StreamBadgeHelper;

public final class StreamAutoPlayOverlayPresenter_Factory implements Factory<StreamAutoPlayOverlayPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<StreamBadgeHelper> streamBadgeHelperProvider;

  public StreamAutoPlayOverlayPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<StreamBadgeHelper> streamBadgeHelperProvider) {
    this.activityProvider = activityProvider;
    this.streamBadgeHelperProvider = streamBadgeHelperProvider;
  }

  @Override
  public StreamAutoPlayOverlayPresenter get() {
    // The activity is resolved before the badge helper, and each call yields a new presenter
    // rather than a cached one.
    return newInstance(activityProvider.get(), streamBadgeHelperProvider.get());
  }

  public static StreamAutoPlayOverlayPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<StreamBadgeHelper> streamBadgeHelperProvider) {
    return new StreamAutoPlayOverlayPresenter_Factory(activityProvider, streamBadgeHelperProvider);
  }

  public static StreamAutoPlayOverlayPresenter newInstance(FragmentActivity activity,
      StreamBadgeHelper streamBadgeHelper) {
    return new StreamAutoPlayOverlayPresenter(activity, streamBadgeHelper);
  }
}
