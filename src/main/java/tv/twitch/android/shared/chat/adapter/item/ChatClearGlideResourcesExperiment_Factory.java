/*
 * Builds ChatClearGlideResourcesExperiment objects for Dagger. The factory keeps an
 * ExperimentHelper provider, and get() pulls one helper from it and hands it to newInstance, which
 * calls the constructor.
 */
package tv.twitch.android.shared.chat.adapter.item;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class ChatClearGlideResourcesExperiment_Factory implements Factory<ChatClearGlideResourcesExperiment> {
    private final Provider<ExperimentHelper> experimentHelperProvider;

    public ChatClearGlideResourcesExperiment_Factory(Provider<ExperimentHelper> provider) {
        this.experimentHelperProvider = provider;
    }

    /**
     * Each call constructs a new experiment object, and whether the helper is shared depends on
     * the provider.
     */
    public ChatClearGlideResourcesExperiment get() {
        return newInstance(this.experimentHelperProvider.get());
    }

    public static ChatClearGlideResourcesExperiment_Factory create(Provider<ExperimentHelper> provider) {
        return new ChatClearGlideResourcesExperiment_Factory(provider);
    }

    public static ChatClearGlideResourcesExperiment newInstance(ExperimentHelper experimentHelper) {
        return new ChatClearGlideResourcesExperiment(experimentHelper);
    }
}
