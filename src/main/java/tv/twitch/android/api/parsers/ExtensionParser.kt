/*
 * Flattens a channel's self-installed extensions into ExtensionModelWrapper entries, keeping the
 * query's order and skipping entries whose installation is null. Each entry pairs the extension's
 * client id, version, name and square100 icon URL with two flags: whether the extension state is
 * RELEASED and whether its activation state is ACTIVE.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.extensions.ExtensionModel
import tv.twitch.android.models.extensions.ExtensionModelWrapper
import tv.twitch.android.util.NullableUtils
import tv.twitch.gql.ChannelExtensionsQuery
import tv.twitch.gql.type.ActivationState
import tv.twitch.gql.type.ExtensionState

class ExtensionParser @Inject constructor() {
    fun parseExtension(extensions: ChannelExtensionsQuery.Data): List<ExtensionModelWrapper> {
        // A null channel or a null extension list gives an empty list rather than an error.
        val selfInstalledExtensions = extensions.channel?.selfInstalledExtensions ?: return emptyList()

        val result = mutableListOf<ExtensionModelWrapper>()

        selfInstalledExtensions.forEach { selfInstalledExtension ->
            NullableUtils.ifNotNull(
                selfInstalledExtension.installation
            ) { installation ->
                installation.run {
                    result.add(ExtensionModelWrapper(
                            extensionModel = ExtensionModel(
                                id = extension.clientID,
                                version = extension.version,
                                name = extension.name,
                                iconUrl = extension.iconURLs.square100
                            ),
                            isReleasedExtension = extension.state == ExtensionState.RELEASED,
                            isActive = activationConfig.state == ActivationState.ACTIVE
                        )
                    )
                }
            }
        }

        return result
    }
}
