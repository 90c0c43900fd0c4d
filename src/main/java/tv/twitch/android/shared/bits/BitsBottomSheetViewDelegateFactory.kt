/*
 * Lets injected code create a new Bits bottom sheet view delegate for the injected activity, one
 * on each call to create.
 */
package tv.twitch.android.shared.bits

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.shared.bits.infopanel.BitsBottomSheetViewDelegate

class BitsBottomSheetViewDelegateFactory @Inject constructor(private val activity: FragmentActivity) {
    fun create(): BitsBottomSheetViewDelegate = BitsBottomSheetViewDelegate.create(activity)
}
