/*
 * Shows the emote card as an injected bottom sheet. onAttach registers the presenter for lifecycle
 * events. onCreate binds it to the emote id and tracking metadata from the arguments. onCreateView
 * builds the view delegate, attaches it, routes the presenter's dismiss request to dismiss(), and
 * connects the tracker to presenter state and view events. onDismiss notifies both the presenter
 * and the tracker.
 */
package tv.twitch.android.shared.chat.emotecard

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment
import tv.twitch.android.models.emotecard.EmoteCardTrackingMetadata

class EmoteCardDialogFragment: DaggerBottomSheetDialogFragment() {
    @Inject lateinit var emoteCardPresenter: EmoteCardPresenter
    @Inject lateinit var adapterBinder: EmoteCardRelatedEmotesAdapterBinder
    @Inject lateinit var emoteCardTracker: EmoteCardTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerForLifecycleEvents(emoteCardPresenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or either key are missing, null is passed through.
        emoteCardPresenter.bind(
                arguments?.getString("emoteId"),
                arguments?.getParcelable<EmoteCardTrackingMetadata>("parcelableEmoteCardTrackingMetadata"),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDelegate = EmoteCardViewDelegate.create(inflater.context, container, adapterBinder)
        emoteCardPresenter.attach(viewDelegate)
        emoteCardPresenter.setDismissListener { dismiss() }
        emoteCardTracker.bind(emoteCardPresenter.stateObserver(), viewDelegate.eventObserver())

        return viewDelegate.contentView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        emoteCardPresenter.onDismiss()
        emoteCardTracker.onDismiss()
    }

    companion object {
        /**
         * The argument key that EmoteCardDialogFragmentModule reads the screen name from.
         */
        const val SCREEN_NAME = "screenName"
    }
}
