/*
 * Copies the fields of a default profile panel into a ProfilePanelModel, one to one.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.models.ProfilePanelModel
import tv.twitch.gql.ProfilePanelsQuery
import tv.twitch.gql.type.PanelType

class ProfilePanelModelParser @Inject constructor() {
    /**
     * The kind comes from the panelType argument's toString, not from the panel itself.
     */
    fun parseProfilePanelModel(panel: ProfilePanelsQuery.OnDefaultPanel, panelType: PanelType): ProfilePanelModel {
        return ProfilePanelModel(
            description = panel.description,
            kind = panelType.toString(),
            linkURL = panel.linkURL,
            title = panel.title,
            imageURL = panel.imageURL
        )
    }
}
