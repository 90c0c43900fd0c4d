/*
 * Base bottom-sheet dialog fragment that gets Dagger injection on attach and passes its lifecycle
 * callbacks to a LifecycleEventDispatcher that registered presenters listen to. Start, resume,
 * pause, stop, configuration and view-detach events are skipped while FragmentRecreation reports
 * this fragment as the one just before a fragment being recreated. Destroy is forwarded without
 * that check. On start the sheet is forced to expanded, and collapsing or hiding it cancels the
 * dialog.
 */
package tv.twitch.android.core.fragments

import android.content.Context
import android.content.res.Configuration
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import tv.twitch.android.core.mvp.lifecycle.LifecycleEventDispatcher
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter

/**
 * DaggerBottomSheetDialogFragment is a custom representation of BottomSheetDialogFragment, which come with injection support
 * for the Dagger Android framework as well as lifecycle notification passing between the Fragment and a LifecycleComponent
 */
open class DaggerBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Visibility is read from userVisibleHint each time the dispatcher asks, so it reflects later
     * setUserVisibleHint calls.
     */
    private val visibilityProvider = VisibilityProvider { userVisibleHint }
    private val dispatcher = LifecycleEventDispatcher(visibilityProvider)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    protected fun registerForLifecycleEvents(presenter: BasePresenter) {
        dispatcher.registerForLifecycleEvents(presenter)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The view can be null before onCreateView or after onDestroyView. Visibility changes in
        // those windows are not dispatched.
        @Suppress("SENSELESS_COMPARISON")
        if (view == null) {
            return
        }
        dispatcher.onVisibilityChange(isVisibleToUser)
    }

    override fun onStart() {
        super.onStart()

        if (!FragmentRecreation.isJustBeforeRecreatedFragment(this)) {
            dispatcher.onStart()
        }

        // Without a dialog or its design_bottom_sheet view there is nothing to expand, so the rest
        // of onStart is skipped.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Both states count as dismissal, so dragging the sheet down from expanded cancels
                // the whole dialog instead of leaving it peeking.
                if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialog?.cancel()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onResume() {
        super.onResume()
        if (!FragmentRecreation.isJustBeforeRecreatedFragment(this)) {
            dispatcher.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!FragmentRecreation.isJustBeforeRecreatedFragment(this)) {
            dispatcher.onPause()
        }
    }

    override fun onStop() {
        // Stop is dispatched before the base class handles onStop, so listeners hear of it first;
        // onDestroyView follows the same order.
        if (!FragmentRecreation.isJustBeforeRecreatedFragment(this)) {
            dispatcher.onStop()
        }
        super.onStop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!FragmentRecreation.isJustBeforeRecreatedFragment(this)) {
            dispatcher.onConfigurationChanged()
        }
    }

    override fun onDestroyView() {
        if (!FragmentRecreation.isJustBeforeRecreatedFragment(this)) {
            dispatcher.onViewDetached()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // There is no recreation check here, so registered presenters are told of destroy in every
        // case.
        dispatcher.onDestroy()
        super.onDestroy()
    }
}
