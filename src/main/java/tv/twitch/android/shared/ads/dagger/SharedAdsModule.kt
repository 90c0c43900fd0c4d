/*
 * Binds IAdTracker to CompositeAdTracker and chooses which implementation backs
 * IClientVideoAdPresenter, based on a binary experiment.
 */
package tv.twitch.android.shared.ads.dagger

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.ads.tracking.CompositeAdTracker
import tv.twitch.android.shared.ads.tracking.IAdTracker
import tv.twitch.android.shared.ads.vaes.ClientVideoAdPresenter
import tv.twitch.android.shared.ads.vaes.IClientVideoAdPresenter
import tv.twitch.android.shared.ads.vaes.RxClientVideoAdPresenter

@Module
abstract class SharedAdsModule {

    @Binds
    abstract fun bindsIAdTracker(compositeAdTracker: CompositeAdTracker) : IAdTracker

    companion object {
        /**
         * The experiment is checked each time this binding is provided. Because both
         * implementations arrive as Providers, only the chosen one is constructed.
         */
        @Provides
        fun provideClientVideoAdPresenter(
            experimentHelper: ExperimentHelper,
            clientVideoAdPresenter: Provider<ClientVideoAdPresenter>,
            rxClientVideoAdPresenter: Provider<RxClientVideoAdPresenter>
        ): IClientVideoAdPresenter = if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.ADS_RX_CLIENT_VIDEO_AD_PRESENTER)) {
            rxClientVideoAdPresenter.get()
        } else {
            clientVideoAdPresenter.get()
        }
    }
}
