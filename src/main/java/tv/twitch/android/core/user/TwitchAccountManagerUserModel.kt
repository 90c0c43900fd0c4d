package tv.twitch.android.core.user

import tv.twitch.android.models.UserModel

/**
 * The stored account as a [UserModel].
 */
internal fun TwitchAccountManager.toUserModel(): UserModel = UserModel(
    id = userId,
    name = username.orEmpty(),
    displayName = displayName.orEmpty(),
    profileImageUrl = logo.orEmpty(),
    hasTurbo = hasTurbo,
    emailVerified = isEmailVerified
)
