/*
 * Decides from experiment membership whether GraphQL traffic goes over Cronet, whether it uses
 * HTTP/3 and whether it targets the CDN endpoint. Users in the restricted locale of the LATAM
 * experiment are judged by that experiment's groups, and everyone else by the global experiment's
 * groups. The "active_12.7_cdn_http3" group is ORed into both the Cronet and the CDN answers, so
 * whenever useHttp3ForGql is true the other two are true as well. Every call asks ExperimentHelper
 * again, and no state is kept between calls.
 */
package tv.twitch.android.api.graphql

import javax.inject.Inject
import tv.twitch.android.network.graphql.cronet.CronetExperimentProvider
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class TwitchCronetExperimentProvider @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : CronetExperimentProvider {
    /**
     * Standalone membership is checked first and wins outright, even for a user in no variant.
     * Example: a LATAM-locale user only in "active_12.7_cdn_http3" gets true here, true for HTTP/3
     * and true for the CDN.
     */
    override fun useCronetForGql(): Boolean {
        return when {
            isInStandaloneCronet() -> true
            isInLatam() -> latamExperimentUseCronet() || latamExperimentUseHttp3()
            else -> globalExperimentUseCronet() || globalExperimentUseHttp3()
        }
    }

    /**
     * The standalone experiment is not consulted here, so a standalone user outside the HTTP/3
     * group gets Cronet without HTTP/3.
     */
    override fun useHttp3ForGql(): Boolean {
        return when {
            isInLatam() -> latamExperimentUseHttp3()
            else -> globalExperimentUseHttp3()
        }
    }

    /**
     * The CDN is used by the "cdn_cronet" group and also by the HTTP/3 group. The "prod_cronet"
     * group keeps the regular endpoint.
     */
    override fun useCdnEndpoint(): Boolean {
        return when {
            isInLatam() -> latamExperimentUseCdn() || latamExperimentUseHttp3()
            else -> globalExperimentUseCdn() || globalExperimentUseHttp3()
        }
    }

    /**
     * This reads its own binary experiment, apart from the routing decisions above.
     */
    override fun checkForGooglePlayCronet(): Boolean {
        return experimentHelper.isInOnGroupForBinaryExperiment(experiment = Experiment.GOOGLE_PLAY_CRONET_CHECK)
    }

    // -- Standalone cronet --
    private fun isInStandaloneCronet() =
        experimentHelper.isInOnGroupForBinaryExperiment(experiment = Experiment.LATAM_CRONET)

    // -- Latam cronet/http3 experiment --
    private fun isInLatam() =
        experimentHelper.isInRestrictedLocaleForExperiment(experiment = Experiment.HTTP3_WITH_CRONET_LATAM)

    /**
     * The HTTP/3 group is not counted here, because useCronetForGql ORs it in separately.
     */
    private fun latamExperimentUseCronet(): Boolean {
        // Users in both variants will be using cronet
        return experimentHelper.isInGroupForMultiVariantExperiment(
            experiment = Experiment.HTTP3_WITH_CRONET_LATAM,
            group = "active_12.7_prod_cronet"
        ) || experimentHelper.isInGroupForMultiVariantExperiment(
            experiment = Experiment.HTTP3_WITH_CRONET_LATAM,
            group = "active_12.7_cdn_cronet"
        )
    }

    private fun latamExperimentUseHttp3(): Boolean {
        return experimentHelper.isInGroupForMultiVariantExperiment(
            experiment = Experiment.HTTP3_WITH_CRONET_LATAM,
            group = "active_12.7_cdn_http3"
        )
    }

    /**
     * This group also satisfies latamExperimentUseCronet, so its users get both Cronet and the
     * CDN.
     */
    private fun latamExperimentUseCdn(): Boolean {
        return experimentHelper.isInGroupForMultiVariantExperiment(
            experiment = Experiment.HTTP3_WITH_CRONET_LATAM,
            group = "active_12.7_cdn_cronet"
        )
    }

    // -- Global cronet/http3 experiment --
    private fun globalExperimentUseCronet(): Boolean {
        // Users in both variants will be using cronet
        return experimentHelper.isInGroupForMultiVariantExperiment(
            experiment = Experiment.HTTP3_WITH_CRONET_GLOBAL,
            group = "active_12.7_prod_cronet"
        ) || experimentHelper.isInGroupForMultiVariantExperiment(
            experiment = Experiment.HTTP3_WITH_CRONET_GLOBAL,
            group = "active_12.7_cdn_cronet"
        )
    }

    private fun globalExperimentUseHttp3(): Boolean {
        return experimentHelper.isInGroupForMultiVariantExperiment(
            experiment = Experiment.HTTP3_WITH_CRONET_GLOBAL,
            group = "active_12.7_cdn_http3"
        )
    }

    /**
     * This mirrors the LATAM CDN check against the global experiment.
     */
    private fun globalExperimentUseCdn(): Boolean {
        return experimentHelper.isInGroupForMultiVariantExperiment(
            experiment = Experiment.HTTP3_WITH_CRONET_GLOBAL,
            group = "active_12.7_cdn_cronet"
        )
    }
}
