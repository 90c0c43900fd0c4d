/*
 * Drives the edit-profile screen. It finds the layout's sections, turns taps into `Event`s, and
 * renders `State`: an upload spinner, optional banner and social-links sections, the username,
 * display name and bio texts, and the profile and banner images. It also controls an image-upload
 * bottom sheet whose content is a second view delegate. `eventObserver` merges this view's own
 * events with that sheet's photo-source choices and with a dismissal event taken from the sheet
 * collapsing. The presenter therefore gets one stream. It opens and closes the sheet only through
 * `showImageUploadBottomSheet`.
 */
package tv.twitch.android.settings.editprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Flowable
import io.reactivex.Maybe
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.settings.R
import tv.twitch.android.settings.editprofile.EditProfilePresenter.State
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.core.resources.R as ResourcesR

class EditProfileViewDelegate(inflater: LayoutInflater, parent: ViewGroup?) : RxViewDelegate<State, EditProfileViewDelegate.Event>(
    inflater.context,
    inflater.inflate(R.layout.edit_profile_v3, parent, false)
) {
    /**
     * Unlike the other fields, this one is not private. It is inflated apart from the main layout
     * and shows `profileImageBottomSheet` as its content.
     */
    val imageUploadBottomSheet: BottomSheetBehaviorViewDelegate = BottomSheetBehaviorViewDelegate.inflate(inflater)
    /**
     * Its `TakePhotoClicked` and `ChooseFromGalleryClicked` events are remapped onto this
     * delegate's own `Event`s in `eventObserver`.
     */
    private val profileImageBottomSheet: EditProfileBottomSheetViewDelegate = EditProfileBottomSheetViewDelegate(context, inflater)
    private val photoSection: ViewGroup
    private val bannerSection: ViewGroup
    private val usernameSection: ViewGroup
    private val usernameText: TextView
    private val displayNameSection: ViewGroup
    private val displayNameText: TextView
    private val bioSection: ViewGroup
    private val profileImage: NetworkImageWidget
    private val bannerImage: NetworkImageWidget
    private val bioView: TextView
    private val socialLinksSection: ViewGroup
    private val socialLinksText: TextView
    private val loader: ProgressBar

    sealed class Event : ViewDelegateEvent {
        object OnBottomSheetDismissed : Event()
        object OnProfilePictureClicked : Event()
        object OnBannerClicked : Event()
        object TakePhotoClicked : Event()
        object ChooseFromGalleryClicked : Event()
        object EditBioRequested : Event()
        object ChangeUsernameRequested : Event()
        object UpdateDisplayNameRequested : Event()
        object EditSocialLinksRequested : Event()
    }

    /**
     * The views are bound here, so the non-null fields are set before any listener or `render`
     * uses them. Listeners for banner and social links are not set here; `render` adds them when
     * their flags allow.
     */
    init {
        photoSection = findView(R.id.profile_v3_photo_section)
        bannerSection = findView(R.id.profile_v3_banner_section)
        usernameSection = findView(R.id.profile_v3_username_section)
        usernameText = findView(R.id.profile_v3_username_text)
        displayNameSection = findView(R.id.profile_v3_display_name_section)
        displayNameText = findView(R.id.profile_v3_display_name_text)
        bioSection = findView(R.id.profile_v3_bio_section)
        profileImage = findView(R.id.profile_v3_icon)
        bannerImage = findView(R.id.banner)
        bioView = findView(R.id.profile_v3_bio_content)
        socialLinksSection = findView(R.id.social_links_section)
        socialLinksText = findView(R.id.profile_v3_social_links_title)
        loader = findView(R.id.loading_indicator)

        // The icon and the whole photo section both emit the same event, so a tap on either one
        // opens the same flow.
        profileImage.setOnClickListener { pushEvent(Event.OnProfilePictureClicked) }
        photoSection.setOnClickListener { pushEvent(Event.OnProfilePictureClicked) }
        usernameSection.setOnClickListener { pushEvent(Event.ChangeUsernameRequested) }
        displayNameSection.setOnClickListener { pushEvent(Event.UpdateDisplayNameRequested) }
        bioSection.setOnClickListener { pushEvent(Event.EditBioRequested) }
    }

    override fun render(state: State) {
        // While an upload runs, the loader takes the place of both images. Once `isUploading`
        // turns false, both images return.
        loader.visibilityForBoolean(state.isUploading)
        bannerImage.visibilityForBoolean(state.isUploading.not())
        profileImage.visibilityForBoolean(state.isUploading.not())

        // Listeners and visibility for the banner and social-links sections are set only when
        // their flag is true. When the flag is false, `render` leaves these views as they already
        // are.
        if (state.isBannerUploadingEnabled) {
            bannerImage.setOnClickListener {
                pushEvent(Event.OnBannerClicked)
            }
            bannerSection.setOnClickListener {
                pushEvent(Event.OnBannerClicked)
            }
            bannerSection.visibility = View.VISIBLE
        }
        if (state.isSocialLinksEditorEnabled) {
            socialLinksText.setOnClickListener {
                pushEvent(Event.EditSocialLinksRequested)
            }
            socialLinksSection.visibility = View.VISIBLE
        }
        usernameText.text = state.username
        displayNameText.text = state.displayName
        bioView.text = state.bio

        // Checking the sheet's current state stops repeated renders from showing or hiding it
        // again. For example, if the flag is true and the sheet is already expanded, nothing is
        // done.
        if (state.showImageUploadBottomSheet && imageUploadBottomSheet.isExpanded.not()) {
            imageUploadBottomSheet.show(profileImageBottomSheet)
        }

        if (state.showImageUploadBottomSheet.not() && imageUploadBottomSheet.isCollapsed.not()) {
            imageUploadBottomSheet.hide()
        }

        // A null URI leaves whatever image is already loaded.
        state.profilePictureUri?.let(profileImage::setImageURL)

        // A null `heroPreset` leaves the banner unchanged. `CustomBannerImage` with a non-blank
        // URI loads that image. Any other case paints a solid color: `creatorColor`, or a color
        // resource when that is null. For example, `CustomBannerImage` with `bannerPictureUri`
        // equal to "" falls through to the color.
        state.heroPreset?.let {
            if (it == HeroPreset.CustomBannerImage && state.bannerPictureUri.isNullOrBlank().not()) {
                bannerImage.setImageURL(state.bannerPictureUri)
            } else {
                bannerImage.setBackgroundColor(
                    state.creatorColor ?: ContextCompat.getColor(context, ResourcesR.color.twitch_purple)
                )
            }
        }
    }

    override fun eventObserver(): Flowable<Event> {
        // The `when` covers both sheet events, so every choice made in the sheet reaches the
        // presenter as this delegate's own event.
        val bottomSheetEventsFlowable = profileImageBottomSheet.eventObserver().map {
            when (it) {
                EditProfileBottomSheetViewDelegate.Event.TakePhotoClicked -> Event.TakePhotoClicked
                EditProfileBottomSheetViewDelegate.Event.ChooseFromGalleryClicked -> Event.ChooseFromGalleryClicked
            }
        }

        // Only a state change to `STATE_COLLAPSED` becomes `OnBottomSheetDismissed`. Other states,
        // such as expanded or dragging, map to `Maybe.empty()`, and `flatMapMaybe` drops them.
        val bottomSheetVisibilityFlowable: Flowable<Event> = imageUploadBottomSheet.eventObserver().flatMapMaybe {
            when (it) {
                is BottomSheetBehaviorViewDelegate.BottomSheetEvent.StateChanged -> {
                    if (it.newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        Maybe.just(Event.OnBottomSheetDismissed)
                    } else {
                        Maybe.empty()
                    }
                }
            }
        }

        // Events from the layout, from the sheet's content and from the sheet's collapse all reach
        // the subscriber on this one merged stream.
        return super.eventObserver()
            .mergeWith(bottomSheetEventsFlowable)
            .mergeWith(bottomSheetVisibilityFlowable)
    }
}
