/*
 * Delegates conversion of a user-model fragment to the injected CoreUserModelParser and adds no
 * logic of its own.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.core.apollo.schema.CoreUserModelParser
import tv.twitch.android.models.UserModel
import tv.twitch.gql.fragment.UserModelFragment

class UserModelParser @Inject constructor(
    private val parser: CoreUserModelParser
) {
    fun fromUserModelFragment(data: UserModelFragment): UserModel =
        parser.fromUserModelFragment(data)
}
