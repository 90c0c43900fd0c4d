package tv.twitch.android.shared.bits

import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.commerce.BitsPurchaseScreen
import tv.twitch.android.shared.bits.infopanel.BitsBottomSheetViewDelegate

/**
 * Callbacks through which the bits package asks the host UI to show a purchase list or a bottom sheet.
 */
interface BitsUiCallbacks {
    /**
     * The title arrives as a StringResource rather than text, leaving resolution to the host.
     */
    fun onBitsPurchaseListRequested(title: StringResource, bitsPurchaseScreen: BitsPurchaseScreen)

    fun onBottomSheetRequested(bottomSheetViewDelegate: BitsBottomSheetViewDelegate)
}
