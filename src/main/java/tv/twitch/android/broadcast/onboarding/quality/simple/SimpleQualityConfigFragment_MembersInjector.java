/*
 * Fills the presenter and broadcasting-experiment fields of a SimpleQualityConfigFragment that
 * already exists, rather than constructing one. injectMembers takes one value from each provider
 * and writes it through the two static setters. The setters are public and static, so other
 * injection code can set a single field without this object. The fields are assigned directly, so
 * they must stay non-private and non-final in the fragment for this code to compile.
 */
package tv.twitch.android.broadcast.onboarding.quality.simple;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment;

public final class SimpleQualityConfigFragment_MembersInjector implements MembersInjector<SimpleQualityConfigFragment> {
  private final Provider<SimpleQualityConfigPresenter> presenterProvider;

  private final Provider<MobileBroadcastingExperiment> broadcastingExperimentProvider;

  public SimpleQualityConfigFragment_MembersInjector(Provider<SimpleQualityConfigPresenter> presenterProvider, Provider<MobileBroadcastingExperiment> broadcastingExperimentProvider) {
    this.presenterProvider = presenterProvider;
    this.broadcastingExperimentProvider = broadcastingExperimentProvider;
  }

  public static MembersInjector<SimpleQualityConfigFragment> create(Provider<SimpleQualityConfigPresenter> presenterProvider, Provider<MobileBroadcastingExperiment> broadcastingExperimentProvider) {
    return new SimpleQualityConfigFragment_MembersInjector(presenterProvider, broadcastingExperimentProvider);
  }

  @Override
  public void injectMembers(SimpleQualityConfigFragment instance) {
    // The presenter is set before the experiment, and neither value is null-checked here, so a
    // null from a provider lands in the field as is.
    injectPresenter(instance, presenterProvider.get());
    injectBroadcastingExperiment(instance, broadcastingExperimentProvider.get());
  }

  @InjectedFieldSignature("tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigFragment.presenter")
  public static void injectPresenter(SimpleQualityConfigFragment instance,
      SimpleQualityConfigPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The annotation names the exact field being written, so it must be kept in step if the
   * fragment's field is renamed.
   */
  @InjectedFieldSignature("tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigFragment.broadcastingExperiment")
  public static void injectBroadcastingExperiment(SimpleQualityConfigFragment instance,
      MobileBroadcastingExperiment broadcastingExperiment) {
    instance.broadcastingExperiment = broadcastingExperiment;
  }
}
