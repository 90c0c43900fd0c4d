/*
 * Holds only the Apollo schema descriptor for the Panel interface type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.InterfaceType

class Panel {
    companion object {
        val type: InterfaceType = InterfaceType(
                name = "Panel"
        )
    }
}
