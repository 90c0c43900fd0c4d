package tv.twitch.android.broadcast.onboarding.quality.advanced;

import dagger.MembersInjector;

import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment;

/**
 * These setters write straight into the fragment's fields. They have to run before the fragment
 * reads presenter or broadcastingExperiment.
 */
public final class BroadcastQualityConfigFragment_MembersInjector implements MembersInjector<BroadcastQualityConfigFragment> {
  public static void injectPresenter(BroadcastQualityConfigFragment instance,
      BroadcastQualityConfigPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBroadcastingExperiment(BroadcastQualityConfigFragment instance,
      MobileBroadcastingExperiment broadcastingExperiment) {
    instance.broadcastingExperiment = broadcastingExperiment;
  }
}
