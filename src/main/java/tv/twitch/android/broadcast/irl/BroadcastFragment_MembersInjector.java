/*
 * Sets the five @Inject fields of BroadcastFragment from providers held by this injector. The
 * constructor, or create, stores one Provider per field without calling it. injectMembers then
 * calls get on each provider and writes the value straight into the fragment field through the
 * matching static inject method. Because the fields are written directly, they must stay
 * non-private and keep the names recorded in each InjectedFieldSignature. The public static inject
 * methods can also be called alone to set a single field.
 */
package tv.twitch.android.broadcast.irl;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment;
import tv.twitch.android.shared.chat.ChatViewPresenter;

public final class BroadcastFragment_MembersInjector implements MembersInjector<BroadcastFragment> {
  /**
   * Held unresolved; a value is fetched only when injectMembers runs, so whether the fragment gets
   * a fresh or a shared instance depends on how each provider is bound.
   */
  private final Provider<BroadcastManager> mManagerProvider;

  private final Provider<BroadcastViewPresenter> mViewPresenterProvider;

  private final Provider<HasCollapsibleActionBar> mHasCollapsibleActionBarProvider;

  private final Provider<ChatViewPresenter> mChatViewPresenterProvider;

  private final Provider<IvsBroadcastingExperiment> mIvsBroadcastingExperimentProvider;

  public BroadcastFragment_MembersInjector(Provider<BroadcastManager> mManagerProvider, Provider<BroadcastViewPresenter> mViewPresenterProvider, Provider<HasCollapsibleActionBar> mHasCollapsibleActionBarProvider, Provider<ChatViewPresenter> mChatViewPresenterProvider, Provider<IvsBroadcastingExperiment> mIvsBroadcastingExperimentProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mViewPresenterProvider = mViewPresenterProvider;
    this.mHasCollapsibleActionBarProvider = mHasCollapsibleActionBarProvider;
    this.mChatViewPresenterProvider = mChatViewPresenterProvider;
    this.mIvsBroadcastingExperimentProvider = mIvsBroadcastingExperimentProvider;
  }

  /**
   * Static entry point that only forwards to the constructor; no provider is called here.
   */
  public static MembersInjector<BroadcastFragment> create(Provider<BroadcastManager> mManagerProvider, Provider<BroadcastViewPresenter> mViewPresenterProvider, Provider<HasCollapsibleActionBar> mHasCollapsibleActionBarProvider, Provider<ChatViewPresenter> mChatViewPresenterProvider, Provider<IvsBroadcastingExperiment> mIvsBroadcastingExperimentProvider) {
    return new BroadcastFragment_MembersInjector(mManagerProvider, mViewPresenterProvider, mHasCollapsibleActionBarProvider, mChatViewPresenterProvider, mIvsBroadcastingExperimentProvider);
  }

  @Override
  public void injectMembers(BroadcastFragment instance) {
    // One get per field, in this order; if a provider throws, the fields before it are already set
    // and the ones after it stay null.
    injectMManager(instance, mManagerProvider.get());
    injectMViewPresenter(instance, mViewPresenterProvider.get());
    injectMHasCollapsibleActionBar(instance, mHasCollapsibleActionBarProvider.get());
    injectMChatViewPresenter(instance, mChatViewPresenterProvider.get());
    injectMIvsBroadcastingExperiment(instance, mIvsBroadcastingExperimentProvider.get());
  }


  /**
   * The annotation names the fully qualified field this method writes, so it must change together
   * with the field's name.
   */
  @InjectedFieldSignature("tv.twitch.android.broadcast.irl.BroadcastFragment.mManager")
  public static void injectMManager(BroadcastFragment instance, BroadcastManager mManager) {
    // Plain field write with no null check, so a null from the provider is stored as is.
    instance.mManager = mManager;
  }

  @InjectedFieldSignature("tv.twitch.android.broadcast.irl.BroadcastFragment.mViewPresenter")
  public static void injectMViewPresenter(BroadcastFragment instance,
      BroadcastViewPresenter mViewPresenter) {
    instance.mViewPresenter = mViewPresenter;
  }

  @InjectedFieldSignature("tv.twitch.android.broadcast.irl.BroadcastFragment.mChatViewPresenter")
  public static void injectMChatViewPresenter(BroadcastFragment instance,
      ChatViewPresenter mChatViewPresenter) {
    instance.mChatViewPresenter = mChatViewPresenter;
  }

  @InjectedFieldSignature("tv.twitch.android.broadcast.irl.BroadcastFragment.mHasCollapsibleActionBar")
  public static void injectMHasCollapsibleActionBar(BroadcastFragment instance,
      HasCollapsibleActionBar mHasCollapsibleActionBar) {
    instance.mHasCollapsibleActionBar = mHasCollapsibleActionBar;
  }

  @InjectedFieldSignature("tv.twitch.android.broadcast.irl.BroadcastFragment.mIvsBroadcastingExperiment")
  public static void injectMIvsBroadcastingExperiment(BroadcastFragment instance,
      IvsBroadcastingExperiment mIvsBroadcastingExperiment) {
    instance.mIvsBroadcastingExperiment = mIvsBroadcastingExperiment;
  }
}
