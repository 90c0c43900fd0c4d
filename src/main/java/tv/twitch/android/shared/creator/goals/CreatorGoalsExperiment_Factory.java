/*
 * Supplies CreatorGoalsExperiment objects to Dagger. get() pulls an ExperimentHelper from the held
 * provider and hands it to newInstance, which calls the constructor. create only wraps a provider
 * in a new factory, and nothing is cached, so every get() builds a new experiment object.
 */
package tv.twitch.android.shared.creator.goals;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class CreatorGoalsExperiment_Factory implements Factory<CreatorGoalsExperiment> {
    private final Provider<ExperimentHelper> experimentHelperProvider;

    public CreatorGoalsExperiment_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
        this.experimentHelperProvider = experimentHelperProvider;
    }

    @Override
    public CreatorGoalsExperiment get() {
        return newInstance(this.experimentHelperProvider.get());
    }

    public static CreatorGoalsExperiment_Factory create(Provider<ExperimentHelper> experimentHelperProvider) {
        return new CreatorGoalsExperiment_Factory(experimentHelperProvider);
    }

    /**
     * This is the only place that calls the constructor, so get() and any direct caller build the
     * object the same way.
     */
    public static CreatorGoalsExperiment newInstance(ExperimentHelper experimentHelper) {
        return new CreatorGoalsExperiment(experimentHelper);
    }
}
