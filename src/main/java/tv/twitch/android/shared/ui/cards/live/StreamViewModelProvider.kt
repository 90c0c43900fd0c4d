/*
 * Supplies a stream card view model, or null when there is none.
 */
package tv.twitch.android.shared.ui.cards.live

interface StreamViewModelProvider {
    fun `get`(): StreamRecyclerItemViewModel?
}
