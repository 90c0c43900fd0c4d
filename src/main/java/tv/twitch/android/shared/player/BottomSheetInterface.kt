package tv.twitch.android.shared.player

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

/**
 * Whatever owns the theatre's bottom sheet, as the player's ad components (app install) ask it to
 * show their sheet content or close it.
 */
interface BottomSheetInterface {
    fun showBottomSheet(viewDelegate: BaseViewDelegate)

    fun hideBottomSheet()
}
