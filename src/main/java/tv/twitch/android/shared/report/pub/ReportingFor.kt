/*
 * Answers on whose behalf a NetzDG report is filed.
 */
package tv.twitch.android.shared.report.pub

enum class ReportingFor {
    MYSELF,
    COMPLAINTS_OFFICE,
    GOVERNMENT_AGENCY
}
