/*
 * Builds SearchFollowBottomSheetPresenter objects for the Dagger graph from ten providers, one for
 * each constructor argument. The constructor, or the static create method, stores the providers.
 * get then pulls one value from each and hands them to newInstance in constructor order, and
 * newInstance performs the actual construction. newInstance can also be called directly with
 * ready-made values, bypassing the providers entirely.
 */
package tv.twitch.android.search.bottomsheet;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.SnackbarHelperWrapper;
import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.api.pub.schedules.ScheduleApi;
import tv.twitch.android.shared.experiments.ExperimentHelperImpl;
import tv.twitch.android.shared.search.SearchTracker;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegateProvider;

/**
 * Holds providers rather than values, so no dependency is resolved until get is invoked, and each
 * invocation resolves all of them again.
 */
public final class SearchFollowBottomSheetPresenter_Factory implements Factory<SearchFollowBottomSheetPresenter> {
  /**
   * The ten provider fields are final and set only in the constructor. Their order mirrors the
   * presenter's constructor parameters, and get relies on that order when forwarding the resolved
   * values.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ExtraViewContainer> extraViewContainerProvider;

  private final Provider<SearchFollowBottomSheetViewFactory> searchFollowBottomSheetViewFactoryProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<ScheduleApi> scheduleApiProvider;

  private final Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider;

  private final Provider<ExperimentHelperImpl> experimentHelperProvider;

  private final Provider<SearchTracker> searchTrackerProvider;

  /**
   * Although its wrapped type has Provider in its name, it is unwrapped with get like every other
   * dependency, and the resulting instance is passed to the presenter as a plain argument.
   */
  private final Provider<BottomSheetBehaviorViewDelegateProvider> bottomSheetBehaviorViewDelegateProvider;

  public SearchFollowBottomSheetPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ExtraViewContainer> extraViewContainerProvider,
      Provider<SearchFollowBottomSheetViewFactory> searchFollowBottomSheetViewFactoryProvider,
      Provider<TheatreRouter> theatreRouterProvider, Provider<ProfileRouter> profileRouterProvider,
      Provider<ScheduleApi> scheduleApiProvider,
      Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider,
      Provider<ExperimentHelperImpl> experimentHelperProvider,
      Provider<SearchTracker> searchTrackerProvider,
      Provider<BottomSheetBehaviorViewDelegateProvider> bottomSheetBehaviorViewDelegateProvider) {
    this.activityProvider = activityProvider;
    this.extraViewContainerProvider = extraViewContainerProvider;
    this.searchFollowBottomSheetViewFactoryProvider = searchFollowBottomSheetViewFactoryProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.scheduleApiProvider = scheduleApiProvider;
    this.snackbarHelperWrapperProvider = snackbarHelperWrapperProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.searchTrackerProvider = searchTrackerProvider;
    this.bottomSheetBehaviorViewDelegateProvider = bottomSheetBehaviorViewDelegateProvider;
  }

  /**
   * Each call asks every provider for a value and constructs a new presenter with new, so repeated
   * calls yield distinct presenter objects even when a provider hands back the same dependency
   * each time.
   */
  @Override
  public SearchFollowBottomSheetPresenter get() {
    // Arguments are evaluated left to right. If a provider's get throws, the exception propagates,
    // no presenter is created, and the providers after it in the list are never consulted.
    return newInstance(activityProvider.get(), extraViewContainerProvider.get(), searchFollowBottomSheetViewFactoryProvider.get(), theatreRouterProvider.get(), profileRouterProvider.get(), scheduleApiProvider.get(), snackbarHelperWrapperProvider.get(), experimentHelperProvider.get(), searchTrackerProvider.get(), bottomSheetBehaviorViewDelegateProvider.get());
  }

  /**
   * Wraps the constructor and performs no validation of the providers. A null provider therefore
   * surfaces as a NullPointerException only when get is later called, not here.
   */
  public static SearchFollowBottomSheetPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ExtraViewContainer> extraViewContainerProvider,
      Provider<SearchFollowBottomSheetViewFactory> searchFollowBottomSheetViewFactoryProvider,
      Provider<TheatreRouter> theatreRouterProvider, Provider<ProfileRouter> profileRouterProvider,
      Provider<ScheduleApi> scheduleApiProvider,
      Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider,
      Provider<ExperimentHelperImpl> experimentHelperProvider,
      Provider<SearchTracker> searchTrackerProvider,
      Provider<BottomSheetBehaviorViewDelegateProvider> bottomSheetBehaviorViewDelegateProvider) {
    return new SearchFollowBottomSheetPresenter_Factory(activityProvider, extraViewContainerProvider, searchFollowBottomSheetViewFactoryProvider, theatreRouterProvider, profileRouterProvider, scheduleApiProvider, snackbarHelperWrapperProvider, experimentHelperProvider, searchTrackerProvider, bottomSheetBehaviorViewDelegateProvider);
  }

  /**
   * Takes already-resolved values. The viewFactory argument fills the presenter's
   * SearchFollowBottomSheetViewFactory slot, and every argument is passed through unchecked, so
   * nulls reach the presenter constructor as-is.
   */
  public static SearchFollowBottomSheetPresenter newInstance(FragmentActivity activity,
      ExtraViewContainer extraViewContainer, SearchFollowBottomSheetViewFactory viewFactory,
      TheatreRouter theatreRouter, ProfileRouter profileRouter, ScheduleApi scheduleApi,
      SnackbarHelperWrapper snackbarHelperWrapper, ExperimentHelperImpl experimentHelper,
      SearchTracker searchTracker,
      BottomSheetBehaviorViewDelegateProvider bottomSheetBehaviorViewDelegateProvider) {
    return new SearchFollowBottomSheetPresenter(activity, extraViewContainer, viewFactory, theatreRouter, profileRouter, scheduleApi, snackbarHelperWrapper, experimentHelper, searchTracker, bottomSheetBehaviorViewDelegateProvider);
  }
}
