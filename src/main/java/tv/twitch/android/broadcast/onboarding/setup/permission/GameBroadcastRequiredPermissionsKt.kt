/*
 * Reports the permissions as granted only when both grants are true.
 */
@file:JvmName("GameBroadcastRequiredPermissionsKt")

package tv.twitch.android.broadcast.onboarding.setup.permission

fun GameBroadcastRequiredPermissions.isGranted(): Boolean =
    microphoneGranted && overlayGranted
