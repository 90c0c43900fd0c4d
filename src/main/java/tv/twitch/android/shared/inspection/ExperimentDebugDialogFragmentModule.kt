/*
 * Supplies the debug dialog's dependencies: the full list of configurables to show, built from
 * every Experiment, then every ChannelExperiment, then every FeatureFlag value, and the fragment
 * itself as the DialogDismissDelegate, so the presenter's dismiss call closes this dialog.
 */
package tv.twitch.android.shared.inspection

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.provider.experiments.ChannelExperiment
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.FeatureFlag
import tv.twitch.android.provider.experiments.RemoteConfigurable

@Module
class ExperimentDebugDialogFragmentModule {

    @Provides
    @Named
    fun provideLocalExperiments(): List<RemoteConfigurable> {
        val experiments: MutableList<RemoteConfigurable> = mutableListOf()
        experiments.addAll(Experiment.values())
        experiments.addAll(ChannelExperiment.values())
        experiments.addAll(FeatureFlag.values())
        return experiments
    }

    @Provides
    fun provideExperimentDebugDialogFragment(fragment: ExperimentDebugDialogFragment): DialogDismissDelegate {
        return fragment
    }
}
