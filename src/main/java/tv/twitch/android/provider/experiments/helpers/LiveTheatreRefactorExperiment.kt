package tv.twitch.android.provider.experiments.helpers

/**
 * This is a single flag for the refactored theatre, with no variant details exposed.
 */
interface LiveTheatreRefactorExperiment {
    /**
     * Whether the user is in the refactored theatre experiment
     */
    fun isRefactoredTheatreEnabled(): Boolean
}
