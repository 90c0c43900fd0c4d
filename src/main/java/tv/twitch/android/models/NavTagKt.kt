/*
 * Maps a medium name to its navigation root: object roots come back as the shared instance, the
 * others as new instances, and null or unknown names give null.
 */
@file:JvmName("NavTagKt")

package tv.twitch.android.models

fun getNavRootFromMedium(medium: String?): NavTag? {
    return when(medium) {
        "external" -> External
        "browse" -> Browse()
        "theatre" -> Theatre()
        "dashboard" -> Dashboard
        "search" -> Search()
        "social" -> Social()
        "notification-center" -> NotificationCenter
        "me" -> Me
        "push" -> Push()
        "onboarding" -> Onboarding
        "email" -> Email()
        "toast" -> Toast()
        "discover" -> Discover()
        "following" -> Following()
        else -> null
    }
}
