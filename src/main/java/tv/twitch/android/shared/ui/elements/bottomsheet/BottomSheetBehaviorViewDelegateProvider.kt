package tv.twitch.android.shared.ui.elements.bottomsheet

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

/**
 * Inflates a new bottom sheet host for the activity on each call.
 */
class BottomSheetBehaviorViewDelegateProvider @Inject constructor(private val activity: FragmentActivity) {

    fun provide(): BottomSheetBehaviorViewDelegate {
        return BottomSheetBehaviorViewDelegate.inflate(LayoutInflater.from(activity))
    }
}
