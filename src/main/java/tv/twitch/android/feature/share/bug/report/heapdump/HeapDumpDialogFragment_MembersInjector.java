/*
 * Sets the presenter field of a HeapDumpDialogFragment from a stored provider. injectMembers
 * fetches one presenter per call and writes it through the static injectPresenter.
 */
package tv.twitch.android.feature.share.bug.report.heapdump;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeapDumpDialogFragment_MembersInjector
    implements MembersInjector<HeapDumpDialogFragment> {
  @Override
  public void injectMembers(HeapDumpDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<HeapDumpDebugPresenter> presenterProvider;

  public HeapDumpDialogFragment_MembersInjector(
      Provider<HeapDumpDebugPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(HeapDumpDialogFragment instance,
      HeapDumpDebugPresenter presenter) {
    // Plain assignment with no null check.
    instance.presenter = presenter;
  }
}
