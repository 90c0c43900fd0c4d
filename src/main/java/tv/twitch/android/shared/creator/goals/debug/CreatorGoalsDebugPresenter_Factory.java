/*
 * Builds CreatorGoalsDebugPresenter objects for Dagger from seven providers, one per constructor
 * argument. The static create method and the constructor only store the providers. Each get call
 * then asks every provider for a value and hands the seven values to newInstance, which calls the
 * presenter constructor directly. The argument order in get, newInstance and the presenter
 * constructor must stay the same, because several arguments are resolved here by position alone.
 */
package tv.twitch.android.shared.creator.goals.debug;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.provider.chat.IChatDebugContainer;
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile;
import tv.twitch.android.shared.creator.goals.data.CreatorGoalsDebugDataSource;
import tv.twitch.android.shared.creator.goals.details.SubGoalDetailDialogPresenter;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;

public final class CreatorGoalsDebugPresenter_Factory implements Factory<CreatorGoalsDebugPresenter> {
  /**
   * Providers are kept instead of resolved values, so no dependency is requested until a presenter
   * is actually asked for through get.
   */
  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  private final Provider<CommerceDebugSharedPreferenceFile> debugPrefsProvider;

  private final Provider<CreatorGoalsDebugViewDelegate.Factory> viewDelegateFactoryProvider;

  private final Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider;

  private final Provider<IChatDebugContainer> chatDebugContainerProvider;

  private final Provider<SubGoalDetailDialogPresenter> subGoalDetailDialogPresenterProvider;

  private final Provider<CreatorGoalsDebugDataSource> debugDataSourceProvider;

  /**
   * Only stores the providers and invokes none of them, so building the factory never creates any
   * of the seven dependencies.
   */
  public CreatorGoalsDebugPresenter_Factory(Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<CommerceDebugSharedPreferenceFile> debugPrefsProvider,
      Provider<CreatorGoalsDebugViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider,
      Provider<IChatDebugContainer> chatDebugContainerProvider,
      Provider<SubGoalDetailDialogPresenter> subGoalDetailDialogPresenterProvider,
      Provider<CreatorGoalsDebugDataSource> debugDataSourceProvider) {
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.debugPrefsProvider = debugPrefsProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.bottomSheetViewDelegateProvider = bottomSheetViewDelegateProvider;
    this.chatDebugContainerProvider = chatDebugContainerProvider;
    this.subGoalDetailDialogPresenterProvider = subGoalDetailDialogPresenterProvider;
    this.debugDataSourceProvider = debugDataSourceProvider;
  }

  @Override
  public CreatorGoalsDebugPresenter get() {
    // Every call invokes all seven providers in field order and constructs a new presenter.
    // Whether two presenters share a dependency depends on how that provider is scoped, not on
    // this method.
    return newInstance(buildConfigUtilProvider.get(), debugPrefsProvider.get(), viewDelegateFactoryProvider.get(), bottomSheetViewDelegateProvider.get(), chatDebugContainerProvider.get(), subGoalDetailDialogPresenterProvider.get(), debugDataSourceProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same seven providers in the same
   * order.
   */
  public static CreatorGoalsDebugPresenter_Factory create(
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<CommerceDebugSharedPreferenceFile> debugPrefsProvider,
      Provider<CreatorGoalsDebugViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider,
      Provider<IChatDebugContainer> chatDebugContainerProvider,
      Provider<SubGoalDetailDialogPresenter> subGoalDetailDialogPresenterProvider,
      Provider<CreatorGoalsDebugDataSource> debugDataSourceProvider) {
    return new CreatorGoalsDebugPresenter_Factory(buildConfigUtilProvider, debugPrefsProvider, viewDelegateFactoryProvider, bottomSheetViewDelegateProvider, chatDebugContainerProvider, subGoalDetailDialogPresenterProvider, debugDataSourceProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build a presenter without any
   * providers. No argument is checked here, so a null is passed straight to the presenter
   * constructor.
   */
  public static CreatorGoalsDebugPresenter newInstance(BuildConfigUtil buildConfigUtil,
      CommerceDebugSharedPreferenceFile debugPrefs,
      CreatorGoalsDebugViewDelegate.Factory viewDelegateFactory,
      BottomSheetBehaviorViewDelegate bottomSheetViewDelegate,
      IChatDebugContainer chatDebugContainer,
      SubGoalDetailDialogPresenter subGoalDetailDialogPresenter,
      CreatorGoalsDebugDataSource debugDataSource) {
    return new CreatorGoalsDebugPresenter(buildConfigUtil, debugPrefs, viewDelegateFactory, bottomSheetViewDelegate, chatDebugContainer, subGoalDetailDialogPresenter, debugDataSource);
  }
}
