/*
 * Builds BroadcastViewPresenter instances from eleven providers. As in BroadcastManager_Factory,
 * get resolves the providers in parameter order and passes the values to newInstance, which calls
 * the constructor, so each get returns a new presenter. ToastUtil is the one exception: get wraps
 * its provider in DoubleCheck.lazy instead of resolving it. The presenter therefore receives a
 * Lazy that calls the provider on its first get and returns that same instance afterwards. No
 * ToastUtil is created for a presenter that never calls get on the Lazy.
 */
package tv.twitch.android.broadcast.irl;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.broadcast.BroadcastTracker;
import tv.twitch.android.broadcast.irl.ingest.IngestTestViewPresenter;
import tv.twitch.android.broadcast.irl.overlay.BroadcastPlayerOverlayPresenter;
import tv.twitch.android.broadcast.onboarding.config.IrlBroadcastConfigViewPresenter;
import tv.twitch.android.models.UserModel;
import tv.twitch.android.shared.broadcast.ui.IrlBroadcastPreviewPresenter;
import tv.twitch.android.shared.chat.ChatViewPresenter;
import tv.twitch.android.util.ToastUtil;

public final class BroadcastViewPresenter_Factory implements Factory<BroadcastViewPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<BroadcastTracker> broadcastTrackerProvider;

  private final Provider<IrlBroadcastConfigViewPresenter> broadcastConfigViewPresenterProvider;

  private final Provider<BroadcastPlayerOverlayPresenter> broadcastPlayerOverlayPresenterProvider;

  /**
   * ChatViewPresenter is also injected into BroadcastFragment, which registers it for lifecycle
   * events and sends back presses to it first; whether that is the same instance this presenter
   * gets depends on the provider's binding.
   */
  private final Provider<ChatViewPresenter> chatViewPresenterProvider;

  private final Provider<Experience.Helper> experienceHelperProvider;

  private final Provider<IngestTestViewPresenter> ingestTestViewPresenterProvider;

  private final Provider<IrlBroadcastPreviewPresenter> irlBroadcastPreviewPresenterProvider;

  /**
   * Despite the field name, it yields OrientationEventListenerWrapper, a type that
   * OrientationEventListenerWrapper_Factory builds from the activity.
   */
  private final Provider<OrientationEventListenerWrapper> orientationEventListenerProvider;

  /**
   * The only provider that get does not call directly; it is wrapped in a Lazy there.
   */
  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<UserModel> userModelProvider;

  public BroadcastViewPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<BroadcastTracker> broadcastTrackerProvider,
      Provider<IrlBroadcastConfigViewPresenter> broadcastConfigViewPresenterProvider,
      Provider<BroadcastPlayerOverlayPresenter> broadcastPlayerOverlayPresenterProvider,
      Provider<ChatViewPresenter> chatViewPresenterProvider,
      Provider<Experience.Helper> experienceHelperProvider,
      Provider<IngestTestViewPresenter> ingestTestViewPresenterProvider,
      Provider<IrlBroadcastPreviewPresenter> irlBroadcastPreviewPresenterProvider,
      Provider<OrientationEventListenerWrapper> orientationEventListenerProvider,
      Provider<ToastUtil> toastUtilProvider, Provider<UserModel> userModelProvider) {
    this.activityProvider = activityProvider;
    this.broadcastTrackerProvider = broadcastTrackerProvider;
    this.broadcastConfigViewPresenterProvider = broadcastConfigViewPresenterProvider;
    this.broadcastPlayerOverlayPresenterProvider = broadcastPlayerOverlayPresenterProvider;
    this.chatViewPresenterProvider = chatViewPresenterProvider;
    this.experienceHelperProvider = experienceHelperProvider;
    this.ingestTestViewPresenterProvider = ingestTestViewPresenterProvider;
    this.irlBroadcastPreviewPresenterProvider = irlBroadcastPreviewPresenterProvider;
    this.orientationEventListenerProvider = orientationEventListenerProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public BroadcastViewPresenter get() {
    // DoubleCheck.lazy makes a new Lazy on every get, so the once-only caching holds within one
    // presenter, not across presenters; the other ten values are fetched eagerly here.
    return newInstance(activityProvider.get(), broadcastTrackerProvider.get(), broadcastConfigViewPresenterProvider.get(), broadcastPlayerOverlayPresenterProvider.get(), chatViewPresenterProvider.get(), experienceHelperProvider.get(), ingestTestViewPresenterProvider.get(), irlBroadcastPreviewPresenterProvider.get(), orientationEventListenerProvider.get(), DoubleCheck.lazy(toastUtilProvider), userModelProvider.get());
  }

  public static BroadcastViewPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<BroadcastTracker> broadcastTrackerProvider,
      Provider<IrlBroadcastConfigViewPresenter> broadcastConfigViewPresenterProvider,
      Provider<BroadcastPlayerOverlayPresenter> broadcastPlayerOverlayPresenterProvider,
      Provider<ChatViewPresenter> chatViewPresenterProvider,
      Provider<Experience.Helper> experienceHelperProvider,
      Provider<IngestTestViewPresenter> ingestTestViewPresenterProvider,
      Provider<IrlBroadcastPreviewPresenter> irlBroadcastPreviewPresenterProvider,
      Provider<OrientationEventListenerWrapper> orientationEventListenerProvider,
      Provider<ToastUtil> toastUtilProvider, Provider<UserModel> userModelProvider) {
    return new BroadcastViewPresenter_Factory(activityProvider, broadcastTrackerProvider, broadcastConfigViewPresenterProvider, broadcastPlayerOverlayPresenterProvider, chatViewPresenterProvider, experienceHelperProvider, ingestTestViewPresenterProvider, irlBroadcastPreviewPresenterProvider, orientationEventListenerProvider, toastUtilProvider, userModelProvider);
  }

  /**
   * Unlike get, this takes an already built Lazy<ToastUtil>, so a direct caller decides when, or
   * whether, a ToastUtil is created.
   */
  public static BroadcastViewPresenter newInstance(FragmentActivity activity,
      BroadcastTracker broadcastTracker,
      IrlBroadcastConfigViewPresenter broadcastConfigViewPresenter,
      BroadcastPlayerOverlayPresenter broadcastPlayerOverlayPresenter,
      ChatViewPresenter chatViewPresenter, Experience.Helper experienceHelper,
      IngestTestViewPresenter ingestTestViewPresenter,
      IrlBroadcastPreviewPresenter irlBroadcastPreviewPresenter,
      OrientationEventListenerWrapper orientationEventListener, Lazy<ToastUtil> toastUtilLazy,
      UserModel userModel) {
    return new BroadcastViewPresenter(activity, broadcastTracker, broadcastConfigViewPresenter, broadcastPlayerOverlayPresenter, chatViewPresenter, experienceHelper, ingestTestViewPresenter, irlBroadcastPreviewPresenter, orientationEventListener, toastUtilLazy, userModel);
  }
}
