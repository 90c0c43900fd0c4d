/*
 * Declares an enabled check and a current variant that may be null.
 */
package tv.twitch.android.provider.experiments.helpers

interface TheatreOverlaySubscribeButtonExperiment {

    fun isExperimentEnabled(): Boolean
    fun getCurrentExperimentVariant(): TheatreOverlaySubscribeButtonExperimentVariants?
}
