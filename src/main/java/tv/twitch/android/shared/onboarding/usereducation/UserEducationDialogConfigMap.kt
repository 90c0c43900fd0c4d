/*
 * Resolves which config a user education dialog shows for a given type. Five types have fixed
 * title, body and icon resources built into a local map, and any other type is looked up among the
 * injected providers keyed by type. Because the class is a singleton, the built-in map is built
 * once and shared.
 */
package tv.twitch.android.shared.onboarding.usereducation

import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.resources.R
import tv.twitch.android.models.onboarding.UserEducationDialogConfig
import tv.twitch.android.models.onboarding.UserEducationImageType
import tv.twitch.android.models.onboarding.UserEducationType

@Singleton
class UserEducationDialogConfigMap @Inject constructor(
    private val configProviders: Map<UserEducationType, @JvmSuppressWildcards UserEducationDialogConfigProvider>
) {
    /**
     * Titles and body texts come from the strings module, while icons come from the resources
     * module. The same three arguments are left null in all five entries.
     */
    private val userEducationTypeToDialogConfig = mapOf(
        UserEducationType.FOLLOWING to UserEducationDialogConfig(
            UserEducationType.FOLLOWING, tv.twitch.android.core.strings.R.string.following_title,
            null, tv.twitch.android.core.strings.R.string.live_user_education, UserEducationImageType.Icon(R.drawable.spot_follow_large), null, null
        ),
        UserEducationType.NOTIFICATION to UserEducationDialogConfig(
            UserEducationType.NOTIFICATION, tv.twitch.android.core.strings.R.string.notifications_title,
            null, tv.twitch.android.core.strings.R.string.notification_user_education, UserEducationImageType.Icon(R.drawable.spot_notification_large),
            null, null
        ),
        UserEducationType.BITS to UserEducationDialogConfig(
            UserEducationType.BITS, tv.twitch.android.core.strings.R.string.bits_user_education_title, null,
            tv.twitch.android.core.strings.R.string.bits_user_education, UserEducationImageType.Icon(R.drawable.spot_bits_large), null, null
        ),
        UserEducationType.EXTENSIONS to UserEducationDialogConfig(
            UserEducationType.EXTENSIONS, tv.twitch.android.core.strings.R.string.extensions_user_education_title, null,
            tv.twitch.android.core.strings.R.string.extensions_user_education, UserEducationImageType.Icon(R.drawable.spot_extensions_large), null, null
        ),
        UserEducationType.DISCOVER to UserEducationDialogConfig(
            UserEducationType.DISCOVER, tv.twitch.android.core.strings.R.string.discover_user_education_title, null,
            tv.twitch.android.core.strings.R.string.discover_user_education, UserEducationImageType.Icon(R.drawable.spot_discover_large), null, null
        )
    )

    /**
     * Built-in entries take priority, so a provider bound for FOLLOWING, for example, is never
     * consulted. A type found in neither map yields null, and callers must handle a missing
     * config.
     */
    fun fromUserEducationType(type: UserEducationType): UserEducationDialogConfig? = userEducationTypeToDialogConfig[type]
        ?: configProviders[type]?.config
}
