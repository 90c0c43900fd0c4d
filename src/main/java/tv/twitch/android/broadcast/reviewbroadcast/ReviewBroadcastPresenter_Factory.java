/*
 * Assembles a ReviewBroadcastPresenter from eleven dependencies: the activity, a VOD player
 * presenter, a share helper, the VOD API, the VodModel being reviewed, a confirm-action view
 * delegate, the broadcast tracker, the broadcast's title and category strings, an experience
 * helper and a seekable overlay presenter. The factory only holds providers. get() reads each one
 * once and forwards the values in a fixed order to newInstance, which calls the constructor.
 * create() and newInstance() let other wiring code build the factory or the presenter without an
 * instance of this class.
 */
package tv.twitch.android.broadcast.reviewbroadcast;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.broadcast.BroadcastTracker;
import tv.twitch.android.broadcast.ConfirmActionViewDelegate;
import tv.twitch.android.models.videos.VodModel;
import tv.twitch.android.shared.api.pub.IVodApi;
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayPresenter;
import tv.twitch.android.shared.player.presenters.VodPlayerPresenter;
import tv.twitch.android.shared.share.panel.ShareUtil;

public final class ReviewBroadcastPresenter_Factory implements Factory<ReviewBroadcastPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<VodPlayerPresenter> vodPlayerPresenterProvider;

  private final Provider<ShareUtil.Helper> shareHelperProvider;

  private final Provider<IVodApi> vodApiProvider;

  /**
   * The VodModel comes from a provider like the services do, so the presenter works with whatever
   * VOD the binding supplies at get() time.
   */
  private final Provider<VodModel> vodModelProvider;

  private final Provider<ConfirmActionViewDelegate> confirmActionViewDelegateProvider;

  private final Provider<BroadcastTracker> broadcastTrackerProvider;

  /**
   * Title and category are both plain String providers, so the type system cannot tell them apart,
   * and only their position in the constructor and call lists keeps them straight.
   */
  private final Provider<String> broadcastTitleProvider;

  private final Provider<String> broadcastCategoryProvider;

  private final Provider<Experience.Helper> experienceHelperProvider;

  private final Provider<SeekableOverlayPresenter> seekableOverlayPresenterProvider;

  public ReviewBroadcastPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<VodPlayerPresenter> vodPlayerPresenterProvider,
      Provider<ShareUtil.Helper> shareHelperProvider, Provider<IVodApi> vodApiProvider,
      Provider<VodModel> vodModelProvider,
      Provider<ConfirmActionViewDelegate> confirmActionViewDelegateProvider,
      Provider<BroadcastTracker> broadcastTrackerProvider, Provider<String> broadcastTitleProvider,
      Provider<String> broadcastCategoryProvider, Provider<Experience.Helper> experienceHelperProvider,
      Provider<SeekableOverlayPresenter> seekableOverlayPresenterProvider) {
    this.activityProvider = activityProvider;
    this.vodPlayerPresenterProvider = vodPlayerPresenterProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.vodApiProvider = vodApiProvider;
    this.vodModelProvider = vodModelProvider;
    this.confirmActionViewDelegateProvider = confirmActionViewDelegateProvider;
    this.broadcastTrackerProvider = broadcastTrackerProvider;
    this.broadcastTitleProvider = broadcastTitleProvider;
    this.broadcastCategoryProvider = broadcastCategoryProvider;
    this.experienceHelperProvider = experienceHelperProvider;
    this.seekableOverlayPresenterProvider = seekableOverlayPresenterProvider;
  }

  @Override
  public ReviewBroadcastPresenter get() {
    // Every provider is read on each get(), in declaration order, so each call yields a new
    // presenter built from the values the providers return at that moment.
    return newInstance(activityProvider.get(), vodPlayerPresenterProvider.get(), shareHelperProvider.get(), vodApiProvider.get(), vodModelProvider.get(), confirmActionViewDelegateProvider.get(), broadcastTrackerProvider.get(), broadcastTitleProvider.get(), broadcastCategoryProvider.get(), experienceHelperProvider.get(), seekableOverlayPresenterProvider.get());
  }

  public static ReviewBroadcastPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<VodPlayerPresenter> vodPlayerPresenterProvider,
      Provider<ShareUtil.Helper> shareHelperProvider, Provider<IVodApi> vodApiProvider,
      Provider<VodModel> vodModelProvider,
      Provider<ConfirmActionViewDelegate> confirmActionViewDelegateProvider,
      Provider<BroadcastTracker> broadcastTrackerProvider, Provider<String> broadcastTitleProvider,
      Provider<String> broadcastCategoryProvider, Provider<Experience.Helper> experienceHelperProvider,
      Provider<SeekableOverlayPresenter> seekableOverlayPresenterProvider) {
    // The argument order here must mirror the constructor's, because swapping the two String
    // providers would still compile but would pass the category as the title and the title as the
    // category.
    return new ReviewBroadcastPresenter_Factory(activityProvider, vodPlayerPresenterProvider, shareHelperProvider, vodApiProvider, vodModelProvider, confirmActionViewDelegateProvider, broadcastTrackerProvider, broadcastTitleProvider, broadcastCategoryProvider, experienceHelperProvider, seekableOverlayPresenterProvider);
  }

  public static ReviewBroadcastPresenter newInstance(FragmentActivity activity,
      VodPlayerPresenter vodPlayerPresenter, ShareUtil.Helper shareHelper, IVodApi vodApi, VodModel vodModel,
      ConfirmActionViewDelegate confirmActionViewDelegate, BroadcastTracker broadcastTracker,
      String broadcastTitle, String broadcastCategory, Experience.Helper experienceHelper,
      SeekableOverlayPresenter seekableOverlayPresenter) {
    // The parameters map one to one onto the constructor, with broadcastTitle in eighth place and
    // broadcastCategory in ninth, matching the field order above.
    return new ReviewBroadcastPresenter(activity, vodPlayerPresenter, shareHelper, vodApi, vodModel, confirmActionViewDelegate, broadcastTracker, broadcastTitle, broadcastCategory, experienceHelper, seekableOverlayPresenter);
  }
}
