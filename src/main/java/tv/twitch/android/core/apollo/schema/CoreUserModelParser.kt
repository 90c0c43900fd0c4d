/*
 * Builds UserModel instances from GraphQL user fragments. The current-user variant reuses the
 * plain user mapping for the shared fields and then sets emailVerified from account health, which
 * only that fragment carries.
 */
package tv.twitch.android.core.apollo.schema

import javax.inject.Inject
import tv.twitch.android.models.UserModel
import tv.twitch.gql.fragment.CurrentUserModelFragment
import tv.twitch.gql.fragment.UserModelFragment

class CoreUserModelParser @Inject constructor() {

    fun fromCurrentUserModelFragment(data: CurrentUserModelFragment): UserModel {
        return fromUserModelFragment(data.userModelFragment).apply {
            // A missing accountHealth, or a null flag inside it, counts as unverified.
            emailVerified = data.accountHealth?.isVerifiedEmail ?: false
        }
    }

    fun fromUserModelFragment(data: UserModelFragment): UserModel {
        // toInt fails for a non-numeric id. Missing image URLs become empty strings, and null
        // roles give "user".
        return UserModel(
            id = data.id.toInt(),
            name = data.login,
            displayName = data.displayName,
            description = data.description,
            profileImageUrl = data.profileImageURL ?: "",
            offlineImageUrl = data.bannerImageURL ?: "",
            userType = if (data.roles?.isStaff == true) "staff" else "user",
            createdAt = data.createdAt,
            hasTurbo = data.hasTurbo,
            profileColor = data.chatColor,
        )
    }
}
