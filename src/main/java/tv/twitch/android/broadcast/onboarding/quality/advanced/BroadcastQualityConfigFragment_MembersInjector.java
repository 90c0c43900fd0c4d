/*
 * Fills the broadcastingExperiment and presenter fields of an existing
 * BroadcastQualityConfigFragment. injectMembers pulls one value from each provider and hands them
 * to the two static inject methods, which assign the fields directly; because another class writes
 * them, those fields cannot be private.
 */
package tv.twitch.android.broadcast.onboarding.quality.advanced;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment;

public final class BroadcastQualityConfigFragment_MembersInjector implements MembersInjector<BroadcastQualityConfigFragment> {
  private final Provider<MobileBroadcastingExperiment> broadcastingExperimentProvider;

  private final Provider<BroadcastQualityConfigPresenter> presenterProvider;

  public BroadcastQualityConfigFragment_MembersInjector(Provider<MobileBroadcastingExperiment> broadcastingExperimentProvider, Provider<BroadcastQualityConfigPresenter> presenterProvider) {
    this.broadcastingExperimentProvider = broadcastingExperimentProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BroadcastQualityConfigFragment> create(Provider<MobileBroadcastingExperiment> broadcastingExperimentProvider, Provider<BroadcastQualityConfigPresenter> presenterProvider) {
    return new BroadcastQualityConfigFragment_MembersInjector(broadcastingExperimentProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BroadcastQualityConfigFragment instance) {
    // The experiment is assigned before the presenter is even requested; calling injectMembers
    // again replaces both fields with newly provided values.
    injectBroadcastingExperiment(instance, broadcastingExperimentProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes, tying the
   * method to BroadcastQualityConfigFragment.presenter.
   */
  @InjectedFieldSignature("tv.twitch.android.broadcast.onboarding.quality.advanced.BroadcastQualityConfigFragment.presenter")
  public static void injectPresenter(BroadcastQualityConfigFragment instance,
      BroadcastQualityConfigPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("tv.twitch.android.broadcast.onboarding.quality.advanced.BroadcastQualityConfigFragment.broadcastingExperiment")
  public static void injectBroadcastingExperiment(BroadcastQualityConfigFragment instance,
      MobileBroadcastingExperiment broadcastingExperiment) {
    // Plain field write with no null check, so whatever the caller passes, null included, is
    // stored as is.
    instance.broadcastingExperiment = broadcastingExperiment;
  }
}
