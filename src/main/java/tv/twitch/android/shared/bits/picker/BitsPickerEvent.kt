/*
 * Events from the Bits picker: a chosen cheer as text, or a buy tap with its label.
 */
package tv.twitch.android.shared.bits.picker

import tv.twitch.android.core.strings.StringResource

sealed class BitsPickerEvent {

    data class OnCheerSelected(val cheerAsString: String) : BitsPickerEvent()
    data class OnBuyBitsButtonClicked(val buttonText: StringResource) : BitsPickerEvent()
}
