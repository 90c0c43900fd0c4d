/*
 * Builds SubscriptionConfigHelper instances for Dagger. The factory keeps two providers, and each
 * get() reads both, context first, then hands them to newInstance, which runs the constructor.
 * Callers that already hold both dependencies can use newInstance and skip the providers.
 */
package tv.twitch.android.shared.subscriptions.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.PrimeLinkingExperiment;

public final class SubscriptionConfigHelper_Factory implements Factory<SubscriptionConfigHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<PrimeLinkingExperiment> primeLinkingExperimentProvider;

    public SubscriptionConfigHelper_Factory(Provider<Context> contextProvider, Provider<PrimeLinkingExperiment> primeLinkingExperimentProvider) {
        this.contextProvider = contextProvider;
        this.primeLinkingExperimentProvider = primeLinkingExperimentProvider;
    }

    @Override // javax.inject.Provider
    public SubscriptionConfigHelper get() {
        // Both providers are read again on every call, and newInstance always constructs, so each
        // get() returns a new helper. Whether it shares its context or experiment with other
        // objects depends on how those providers are bound.
        return newInstance(this.contextProvider.get(), this.primeLinkingExperimentProvider.get());
    }

    public static SubscriptionConfigHelper_Factory create(Provider<Context> contextProvider, Provider<PrimeLinkingExperiment> primeLinkingExperimentProvider) {
        return new SubscriptionConfigHelper_Factory(contextProvider, primeLinkingExperimentProvider);
    }

    public static SubscriptionConfigHelper newInstance(Context context, PrimeLinkingExperiment primeLinkingExperiment) {
        return new SubscriptionConfigHelper(context, primeLinkingExperiment);
    }
}
