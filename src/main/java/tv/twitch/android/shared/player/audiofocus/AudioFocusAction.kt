package tv.twitch.android.shared.player.audiofocus

/** What a player does when the system's audio focus changes. */
sealed class AudioFocusAction {
    /** Focus came back: play at full volume again. */
    object ResetAudioLevel : AudioFocusAction()

    /** Focus came back: resume, if the pause came from losing focus for a while. */
    data class MaybeResumePlayer(val isPausedFromAudioFocusLoss: Boolean) : AudioFocusAction()

    /** Focus was lost: pause a playing player. */
    object MaybePausePlayer : AudioFocusAction()

    /** Another app plays briefly over this one: play quieter. */
    object SetDuckAudioLevel : AudioFocusAction()
}
