/*
 * Builds an AgeGatingViewDelegate for dependency injection, inflating it with the injected
 * LayoutInflater and giving every instance the same injected bottom sheet delegate, which then
 * hosts the date picker it opens.
 */
package tv.twitch.android.shared.age.gating

import android.view.LayoutInflater
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

class AgeGatingViewDelegateFactory @Inject constructor(
    private val layoutInflater: LayoutInflater,
    private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
) : ViewDelegateFactory<AgeGatingViewDelegate>() {
    override fun createViewDelegate(): AgeGatingViewDelegate {
        return AgeGatingViewDelegate.inflate(layoutInflater, bottomSheetViewDelegate)
    }
}
