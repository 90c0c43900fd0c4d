/*
 * Writes every mini experiment group and remote config feature flag, with override markers, to a
 * temporary text file and reports that file as the attachment. Enabled only in debug or alpha
 * builds. The body call creates the file and stores it in a field, and the file call returns that
 * field, so the body must be requested before the file for the attachment to be present.
 */
package tv.twitch.android.feature.share.bug.report.providers

import android.content.Context
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.provider.experiments.FeatureFlag
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentStore
import tv.twitch.android.shared.experiments.RemoteConfigAccessor
import tv.twitch.android.util.DebugInfoProvider

@Singleton
class ExperimentsInfoProvider @Inject constructor(
    private val experimentStore: ExperimentStore,
    private val remoteConfigAccessor: RemoteConfigAccessor
) : DebugInfoProvider {

    companion object {

    }

    /**
     * Shared between the body and file calls; it holds the file from the most recent body request.
     */
    private var experimentsInfoFile: File? = null

    override fun isEnabled() = (BuildConfigUtil.isDebugConfigEnabled() || BuildConfigUtil.isAlpha())

    override fun debugInfoTitleText() = "Experiments / Feature Flag Info"

    override fun debugInfoBodyText(context: Context): String {
        // Cleared first so a failure creating or writing the new file never leaves a previous file
        // in place as the attachment.
        experimentsInfoFile = null

        File.createTempFile("experiments-and-flags-", ".txt", context.cacheDir).also { file ->
            file.appendText(allExperimentsInfoText())
            experimentsInfoFile = file
        }

        return "See attached file: ${experimentsInfoFile?.name}"
    }

    private fun allExperimentsInfoText(): String {
        StringBuilder().apply {
            appendLine("MiniExperiment")
            // Entries are sorted by experiment name so the listing is stable between reports.
            ExperimentCache.enabledMiniExperimentGroups.entries
                .sortedBy { it.key.experimentName }
                .forEach { (remoteConfigurable, value) ->
                    append(remoteConfigurable.experimentName)
                    // When an override exists, the overridden value is printed in place of the
                    // cached group value and labelled as such.
                    if (experimentStore.hasOverride(remoteConfigurable)) {
                        append(" ~> ${experimentStore.getOverrideValueForExperimentUuid(remoteConfigurable.id)} - overridden value")
                    } else {
                        append(" ~> $value")
                    }
                    appendLine()
                }

            appendLine()
            appendLine("RemoteConfig Feature Flags")
            // Flags are listed in id order; each shows whether its current bucket counts as
            // enabled.
            enumValues<FeatureFlag>()
                .sortedBy { it.id }
                .forEach { featureFlag ->
                    append("${featureFlag.id} ~> ${FeatureFlag.isEnabled(remoteConfigAccessor.getCurrentBucket(featureFlag))}")
                    // For flags, the printed state still comes from the bucket; the override only
                    // adds a label.
                    if (experimentStore.hasOverride(featureFlag)) {
                        append(" - overridden value")
                    }
                    appendLine()
                }

            return toString()
        }
    }

    override fun debugInfoFile(context: Context) = experimentsInfoFile
}
