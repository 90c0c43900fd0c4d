/*
 * Inflates the photo-source sheet and turns taps on its two rows into events. The events go to
 * whoever subscribes through the delegated dispatcher. The view decides nothing itself; listeners
 * choose what each tap does.
 */
package tv.twitch.android.settings.editprofile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.IEventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.settings.R

/**
 * The sheet of photo sources offered when the profile picture or banner is tapped.
 */
class EditProfileBottomSheetViewDelegate(
    context: Context,
    inflater: LayoutInflater,
    private val eventDispatcher: EventDispatcher<EditProfileBottomSheetViewDelegate.Event> = EventDispatcher()
) : BaseViewDelegate(context, inflater.inflate(R.layout.edit_profile_bottom_sheet, null, false)),
    IEventDispatcher<EditProfileBottomSheetViewDelegate.Event> by eventDispatcher {

    /**
     * The listeners are set once, at construction. Both ids must exist in the inflated layout, or
     * the setOnClickListener call fails.
     */
    init {
        contentView.findViewById<View>(R.id.take_photo).setOnClickListener {
            eventDispatcher.pushEvent(Event.TakePhotoClicked)
        }
        contentView.findViewById<View>(R.id.choose_photo).setOnClickListener {
            eventDispatcher.pushEvent(Event.ChooseFromGalleryClicked)
        }
    }

    /**
     * Each event is a plain object because a tap carries no data beyond which row was tapped.
     */
    sealed class Event : ViewDelegateEvent {
        object TakePhotoClicked : Event()
        object ChooseFromGalleryClicked : Event()
    }
}
