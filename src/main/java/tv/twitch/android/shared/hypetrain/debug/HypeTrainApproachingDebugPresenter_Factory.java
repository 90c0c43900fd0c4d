/*
 * Builds HypeTrainApproachingDebugPresenter objects for Dagger from five dependencies: the
 * activity, the debug view delegate factory, a bottom sheet view delegate, the chat debug
 * container and the debug hype train data source. The constructor only stores the five providers.
 * No value is resolved until get() runs, and get() hands the values to newInstance, which holds
 * the one presenter constructor call. create() is a static alias for the constructor, so both ways
 * of building the factory store the providers the same way.
 */
package tv.twitch.android.shared.hypetrain.debug;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatDebugContainer;
import tv.twitch.android.shared.hypetrain.data.DebugHypeTrainDataSource;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;

public final class HypeTrainApproachingDebugPresenter_Factory implements Factory<HypeTrainApproachingDebugPresenter> {
  /**
   * Each provider field is final and is read only in get(). The constructor does no null check, so
   * a null provider fails only when get() first uses it.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<HypeTrainApproachingDebugViewDelegate.Factory> viewDelegateFactoryProvider;

  private final Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider;

  private final Provider<IChatDebugContainer> chatDebugContainerProvider;

  private final Provider<DebugHypeTrainDataSource> debugDataSourceProvider;

  public HypeTrainApproachingDebugPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<HypeTrainApproachingDebugViewDelegate.Factory> viewDelegateFactoryProvider, Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider, Provider<IChatDebugContainer> chatDebugContainerProvider, Provider<DebugHypeTrainDataSource> debugDataSourceProvider) {
    this.activityProvider = activityProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.bottomSheetViewDelegateProvider = bottomSheetViewDelegateProvider;
    this.chatDebugContainerProvider = chatDebugContainerProvider;
    this.debugDataSourceProvider = debugDataSourceProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in field order, from
   * the activity to the data source. If one throws, the later providers are never asked and no
   * presenter is built.
   */
  @Override
  public HypeTrainApproachingDebugPresenter get() {
    return newInstance(activityProvider.get(), viewDelegateFactoryProvider.get(), bottomSheetViewDelegateProvider.get(), chatDebugContainerProvider.get(), debugDataSourceProvider.get());
  }

  public static HypeTrainApproachingDebugPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<HypeTrainApproachingDebugViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider,
      Provider<IChatDebugContainer> chatDebugContainerProvider,
      Provider<DebugHypeTrainDataSource> debugDataSourceProvider) {
    return new HypeTrainApproachingDebugPresenter_Factory(activityProvider, viewDelegateFactoryProvider, bottomSheetViewDelegateProvider, chatDebugContainerProvider, debugDataSourceProvider);
  }

  /**
   * Takes values that are already resolved and passes them, in the same order as get(), straight
   * to the presenter constructor, so no provider is involved.
   */
  public static HypeTrainApproachingDebugPresenter newInstance(
      FragmentActivity activity,
      HypeTrainApproachingDebugViewDelegate.Factory viewDelegateFactory,
      BottomSheetBehaviorViewDelegate bottomSheetViewDelegate,
      IChatDebugContainer chatDebugContainer, DebugHypeTrainDataSource debugDataSource) {
    return new HypeTrainApproachingDebugPresenter(activity, viewDelegateFactory, bottomSheetViewDelegate, chatDebugContainer, debugDataSource);
  }
}
