/*
 * Returns an instance from the injected Provider only while the refactored live theatre experiment
 * is enabled, and an empty Optional otherwise, so the provider's get() is reached only in the
 * enabled branch.
 */
package tv.twitch.android.shared.theatre.data.pub.refactor

import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.provider.experiments.helpers.LiveTheatreRefactorExperiment
import tv.twitch.android.util.Optional

class RefactorExperimentProvider<T> @Inject constructor(
    private val refactoringExperiment: LiveTheatreRefactorExperiment,
    private val provider: Provider<T>
) {
    fun provideOptional(): Optional<T> {
        if (refactoringExperiment.isRefactoredTheatreEnabled()) {
            return Optional.of(provider.get())
        }
        return Optional.empty()
    }
}
