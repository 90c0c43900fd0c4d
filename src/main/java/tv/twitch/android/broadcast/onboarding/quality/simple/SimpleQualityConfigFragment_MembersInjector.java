package tv.twitch.android.broadcast.onboarding.quality.simple;

import dagger.MembersInjector;

import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment;

/**
 * Each setter writes straight to the fragment's field with no null check. Those fields must stay
 * visible to this package.
 */
public final class SimpleQualityConfigFragment_MembersInjector implements MembersInjector<SimpleQualityConfigFragment> {
  public static void injectPresenter(SimpleQualityConfigFragment instance,
      SimpleQualityConfigPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBroadcastingExperiment(SimpleQualityConfigFragment instance,
      MobileBroadcastingExperiment broadcastingExperiment) {
    instance.broadcastingExperiment = broadcastingExperiment;
  }
}
