package tv.twitch.android.shared.community.points.models

/**
 * UI Models for determining how UI should be for the goal's contribute button
 *
 * @property Enabled Included amounts for the button to display
 * @property Disabled Included text that explains the reason for the disabled state
 */
sealed class ContributionState {

    /**
     * Data holding the two amounts shown on the combined contribution button
     *
     * @property leftAmount [Int] amount shown on the left side of the button
     * @property rightAmount [Int] amount shown on the right side of the button
     */
    data class Enabled(val leftAmount: Int, val rightAmount: Int) : ContributionState()

    /**
     * Data holding a text field string resource for showing the specific contribution state
     *
     * @property reasonDisabledString [Int] string resource for reason the contribution button is disabled
     */
    data class Disabled(val reasonDisabledString: Int) : ContributionState()
}
