/*
 * Lists the outcomes of creating a raid: one success case and nine failure objects. Because the
 * class is sealed, a `when` over it can cover every case without an else branch.
 */
package tv.twitch.android.models.chat

sealed class CreateRaidStatus {
    /**
     * The only outcome that carries data, holding the isMature and chatRestricted flags.
     */
    data class Success(val isMature: Boolean, val chatRestricted: Boolean) : CreateRaidStatus()
    object AlreadyRaiding : CreateRaidStatus()
    object CannotRaidYourself : CreateRaidStatus()
    object CannotRaidThisChannel : CreateRaidStatus()
    object InvalidChannel : CreateRaidStatus()
    object TooManyViewers : CreateRaidStatus()
    object OutOfNetwork : CreateRaidStatus()
    object TargetDisabledRaids : CreateRaidStatus()
    object TargetSettingsDoNotAllow : CreateRaidStatus()
    object Unknown : CreateRaidStatus()
}
