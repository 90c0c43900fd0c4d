/*
 * Shows the recommendation feedback reasons as a dialog fragment whose logic lives in an injected
 * presenter. In onCreate the fragment hands the presenter a listener and registers it for
 * lifecycle events. Then onCreateView builds the view delegate and attaches it, so the presenter
 * is wired before its view exists. The presenter calls back through the listener either to forward
 * removal info to removeCellsListener or to dismiss the dialog.
 */
package tv.twitch.android.shared.recommendations.reasons

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import javax.inject.Inject

import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.models.discovery.RemoveItemListener
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo
import tv.twitch.android.shared.recommendations.reasons.RecommendationsFeedbackReasonsPresenter.Listener

class RecommendationsFeedbackReasonsFragment @Inject constructor() : TwitchDaggerDialogFragment() {
    @Inject lateinit var presenter: RecommendationsFeedbackReasonsPresenter

    /**
     * Set by the host; while it is null, removal requests from the presenter are dropped.
     */
    var removeCellsListener: RemoveItemListener? = null

    private val listener = object : Listener {
        override fun removeCellViewsFromDiscoverFragment(info: ItemRemovedTrackingInfo) {
            removeCellsListener?.onItemRequestedForRemoval(info)
        }

        override fun dismissDialog() {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setListener(listener)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDelegate = RecommendationsFeedbackReasonsViewDelegate(inflater.context)
        this.presenter.attachViewDelegate(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Resizing runs each time the dialog is shown, stretching it to match parent in both
            // dimensions with no gravity.
            setOnShowListener {
                resizeDialog(
                    MATCH_PARENT,
                    MATCH_PARENT,
                    Gravity.NO_GRAVITY
                )
            }
        }
    }
}
