package tv.twitch.android.feature.theatre.watchparty.mature

/**
 * What the viewer did with the mature content warning dialog.
 */
sealed class MatureContentWarningEvent {
    object MatureContentWarningAcknowledged : MatureContentWarningEvent()
    object MatureContentWarningCancelled : MatureContentWarningEvent()
}
