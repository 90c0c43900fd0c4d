/*
 * Answers toward whom reported content is directed in NetzDG reports.
 */
package tv.twitch.android.shared.report.pub

enum class DirectedTo {
    ME,
    SOMEONE_I_REPRESENT,
    SOMEONE_ELSE
}
