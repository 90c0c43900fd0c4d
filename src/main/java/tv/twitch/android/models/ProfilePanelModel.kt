/*
 * A plain holder for one profile panel; every field is optional and defaults to null.
 */
package tv.twitch.android.models

class ProfilePanelModel
    constructor(val description: String? = null, val kind: String? = null, val linkURL: String? = null, val title: String? = null, val imageURL: String? = null)
