/*
 * Supplies ProfileApiImpl to Dagger, combining the GraphQL service, the profile home and profile
 * card parsers, and the freeform tags experiment helper. create wraps the four providers. get()
 * resolves each one per call and passes them to newInstance in the order service, home parser,
 * card parser, experiment, yielding a new API object each time.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ProfileCardParser;
import tv.twitch.android.api.parsers.ProfileHomeParser;
import tv.twitch.android.network.graphql.GraphQlService;
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment;

public final class ProfileApiImpl_Factory implements Factory<ProfileApiImpl> {
    /**
     * Fields are declared alphabetically, not in constructor order; the constructor and get() fix
     * the order in which values reach ProfileApiImpl.
     */
    private final Provider<FreeformTagsExperiment> freeformTagsExperimentProvider;
    private final Provider<GraphQlService> graphQlServiceProvider;
    private final Provider<ProfileHomeParser> homeParserProvider;
    private final Provider<ProfileCardParser> profileCardParserProvider;

    public ProfileApiImpl_Factory(Provider<GraphQlService> provider, Provider<ProfileHomeParser> provider2, Provider<ProfileCardParser> provider3, Provider<FreeformTagsExperiment> provider4) {
        this.graphQlServiceProvider = provider;
        this.homeParserProvider = provider2;
        this.profileCardParserProvider = provider3;
        // The experiment helper is resolved on each get(), like the other dependencies, and passed
        // last.
        this.freeformTagsExperimentProvider = provider4;
    }

    @Override // javax.inject.Provider
    public ProfileApiImpl get() {
        return newInstance(this.graphQlServiceProvider.get(), this.homeParserProvider.get(), this.profileCardParserProvider.get(), this.freeformTagsExperimentProvider.get());
    }

    public static ProfileApiImpl_Factory create(Provider<GraphQlService> provider, Provider<ProfileHomeParser> provider2, Provider<ProfileCardParser> provider3, Provider<FreeformTagsExperiment> provider4) {
        return new ProfileApiImpl_Factory(provider, provider2, provider3, provider4);
    }

    public static ProfileApiImpl newInstance(GraphQlService graphQlService, ProfileHomeParser profileHomeParser, ProfileCardParser profileCardParser, FreeformTagsExperiment freeformTagsExperiment) {
        return new ProfileApiImpl(graphQlService, profileHomeParser, profileCardParser, freeformTagsExperiment);
    }
}
