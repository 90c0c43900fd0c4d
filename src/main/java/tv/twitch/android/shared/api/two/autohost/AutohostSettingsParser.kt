/*
 * Converts the payloads of the autohost queries and mutations into the app's channel, priority and
 * settings models, with no network access or state of its own. Every public method follows a
 * nullable chain from the response root and gives an empty list or null when any link is missing.
 * All channel lists go through parseChannel and all settings through parseSettings, so a change to
 * either mapping reaches every operation that carries that fragment. Priority is read in two
 * places with the same strategy mapping, and the two must be kept in step.
 */
package tv.twitch.android.shared.api.two.autohost

import javax.inject.Inject
import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel
import tv.twitch.android.shared.api.pub.channelprefs.AutohostPriority
import tv.twitch.gql.AddAutohostChannelsMutation
import tv.twitch.gql.AutohostListQuery
import tv.twitch.gql.AutohostPriorityQuery
import tv.twitch.gql.AutohostRecommendationsQuery
import tv.twitch.gql.AutohostSettingsMutation
import tv.twitch.gql.AutohostSettingsQuery
import tv.twitch.gql.SetAutohostChannelsMutation
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsModel
import tv.twitch.gql.fragment.AutohostChannelFragment
import tv.twitch.gql.fragment.AutohostSettingsFragment
import tv.twitch.gql.type.AutohostSettingsStrategy

class AutohostSettingsParser @Inject constructor() {

    /**
     * The list query's nodes are non-null elements, so plain map is used; a missing user or
     * connection gives an empty list.
     */
    fun parseAutohostList(data: AutohostListQuery.Data): List<AutohostChannelModel> =
        data.currentUser?.autohostChannels?.nodes.orEmpty().map { parseChannel(it.autohostChannelFragment) }

    /**
     * Unlike the list query, this mutation's node list may hold null entries, and those are
     * dropped instead of being mapped.
     */
    fun parseAddAutohostChannels(data: AddAutohostChannelsMutation.Data): List<AutohostChannelModel> =
        data.addAutohostChannels?.user?.autohostChannels?.nodes.orEmpty()
            .mapNotNull { node -> node?.let { parseChannel(it.autohostChannelFragment) } }

    fun parseSetAutohostChannels(data: SetAutohostChannelsMutation.Data): List<AutohostChannelModel> =
        data.setAutohostChannels?.user?.autohostChannels?.nodes.orEmpty().map { parseChannel(it.autohostChannelFragment) }

    /**
     * Null recommendations are skipped, so the result can be shorter than the list the server
     * sent.
     */
    fun parseHostRecommendations(data: AutohostRecommendationsQuery.Data): List<AutohostChannelModel> =
        data.currentUser?.hostRecommendations.orEmpty()
            .mapNotNull { recommendation -> recommendation?.let { parseChannel(it.autohostChannelFragment) } }

    /**
     * Null when the user has no autohost settings or the server names a strategy the app does
     * not know.
     */
    fun parseAutohostPriority(data: AutohostPriorityQuery.Data): AutohostPriority? =
        when (data.currentUser?.autohostSettings?.strategy) {
            // The when runs on a nullable value, so the else branch covers a missing user, missing
            // settings and every other strategy value.
            AutohostSettingsStrategy.ORDERED -> AutohostPriority.Ordered
            AutohostSettingsStrategy.RANDOM -> AutohostPriority.Random
            else -> null
        }

    /**
     * Null when the user, settings or fragment is absent; otherwise the fragment goes through
     * parseSettings.
     */
    fun parseAutohostSettings(data: AutohostSettingsQuery.Data): AutohostSettingsModel? =
        data.currentUser?.autohostSettings?.autohostSettingsFragment?.let(::parseSettings)

    fun parseUpdatedAutohostSettings(data: AutohostSettingsMutation.Data): AutohostSettingsModel? =
        data.updateAutohostSettings?.user?.autohostSettings?.autohostSettingsFragment?.let(::parseSettings)

    /**
     * Reads the strategy from the settings fragment the mutation returns and maps it the same way
     * as parseAutohostPriority, so the two must change together.
     */
    fun parseUpdatedAutohostPriority(data: AutohostSettingsMutation.Data): AutohostPriority? =
        when (data.updateAutohostSettings?.user?.autohostSettings?.autohostSettingsFragment?.strategy) {
            AutohostSettingsStrategy.ORDERED -> AutohostPriority.Ordered
            AutohostSettingsStrategy.RANDOM -> AutohostPriority.Random
            else -> null
        }

    /**
     * The server keeps "deprioritize prerecorded videos"; the app's switch is its opposite.
     */
    private fun parseSettings(fragment: AutohostSettingsFragment): AutohostSettingsModel =
        AutohostSettingsModel(
            isAutohostingEnabled = fragment.enabled,
            isTeamAutohostingEnabled = fragment.teamHost,
            isPrerecordedAutohostingEnabled = !fragment.deprioritizeVodcast
        )

    /**
     * Copies the fields one to one, with the fragment's id becoming userId.
     */
    private fun parseChannel(fragment: AutohostChannelFragment): AutohostChannelModel =
        AutohostChannelModel(
            userId = fragment.id,
            displayName = fragment.displayName,
            profileImageUrl = fragment.profileImageURL
        )
}
