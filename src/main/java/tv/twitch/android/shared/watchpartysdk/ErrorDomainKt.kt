/*
 * Maps each player SDK error domain to its local ErrorDomain; without an else branch, the when
 * compiles only while it covers every SDK case.
 */
@file:JvmName("ErrorDomainKt")

package tv.twitch.android.shared.watchpartysdk

import com.amazon.video.sdk.player.error.ErrorDomain as PlayerErrorDomain

fun PlayerErrorDomain.toErrorDomain() = when (this) {
    PlayerErrorDomain.Network -> ErrorDomain.NETWORK
    PlayerErrorDomain.ContentProtection -> ErrorDomain.CONTENT_PROTECTION
    PlayerErrorDomain.System -> ErrorDomain.SYSTEM
    PlayerErrorDomain.Generic -> ErrorDomain.GENERIC
    PlayerErrorDomain.Playlist -> ErrorDomain.PLAYLIST
}
