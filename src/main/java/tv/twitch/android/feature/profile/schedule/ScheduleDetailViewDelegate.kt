/*
 * Shows the details of one scheduled stream from presenter states and turns taps into events for
 * the presenter. The constructor inflates the layout unless a root view is supplied, and it looks
 * up every child view once. render shows the spinner for Loading and fills all fields from the
 * ViewModel for Loaded. Every Loaded render rebuilds the button styling, the click listeners and
 * the toolbar from the current state. The reminder button turns itself off when tapped, and only
 * the next Loaded render turns it back on.
 */
package tv.twitch.android.feature.profile.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.feature.profile.R
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.toolbar.ToolbarHelper

/**
 * The default rootView is inflated with attachToRoot false, so the caller adds it to the
 * container. The default toolbarHelper casts the view with id toolbar from rootView, so a custom
 * rootView must contain a Toolbar with that id.
 */
class ScheduleDetailViewDelegate(
    context: Context,
    container: ViewGroup?,
    rootView: View = LayoutInflater.from(context)
            .inflate(R.layout.schedule_detail_view, container, false),
    private val toolbarHelper: ToolbarHelper = ToolbarHelper(rootView.findViewById(R.id.toolbar) as Toolbar)
) : RxViewDelegate<ScheduleDetailPresenter.State, ScheduleDetailViewDelegate.Event>(context, rootView) {

    /**
     * A null category hides the category row. A null reminderSet hides the reminder button, while
     * true or false picks which of the reminder and share buttons gets the primary style.
     */
    data class ViewModel(
        val shareStringURL: String,
        val profileIconURL: String?,
        val displayName: String?,
        val scheduleTitle: String,
        val category: GameModelBase?,
        val scheduleTimeString: String,
        val scheduleTimeDetailString: String?,
        val reminderSet: Boolean?
    )

    /**
     * ReminderButtonClicked carries the state being requested, which is the opposite of what the
     * ViewModel held when the button was tapped.
     */
    sealed class Event : ViewDelegateEvent {
        data class ShareButtonClicked(val url: String) : Event()
        data class ReminderButtonClicked(val reminderSet: Boolean) : Event()
        object DoneClicked : Event()
        data class OnCategoryClicked(val category: GameModelBase) : Event()
    }

    /**
     * Each lookup runs once at construction, so the layout in use must contain every one of these
     * ids.
     */
    private val loadingIndicator: ProgressBar = findView(R.id.loading_indicator)
    private val profileIcon: NetworkImageWidget = findView(R.id.profile_icon)
    private val displayName: TextView = findView(R.id.display_name)
    private val scheduleTitle: TextView = findView(R.id.schedule_title)
    private val category: TextView = findView(R.id.category)
    private val scheduleTime: TextView = findView(R.id.schedule_time)
    private val scheduleTimeDetail: TextView = findView(R.id.schedule_time_detail)
    private val reminderButton: View = findView(R.id.reminder_button)
    private val reminderButtonImage: ImageView = findView(R.id.reminder_button_image)
    private val reminderButtonText: TextView = findView(R.id.reminder_button_text)
    private val shareButton: View = findView(R.id.share_button)
    private val shareImage: ImageView = findView(R.id.share_image)
    private val shareText: TextView = findView(R.id.share_text)

    override fun render(state: ScheduleDetailPresenter.State) {
        when(state) {
            ScheduleDetailPresenter.State.Loading -> {
                // Only the spinner changes here, so any content from an earlier Loaded render
                // stays visible underneath it.
                loadingIndicator.visibility = View.VISIBLE
            }
            is ScheduleDetailPresenter.State.Loaded -> {
                loadingIndicator.visibility = View.GONE
                profileIcon.setImageURL(state.viewModel.profileIconURL)
                displayName.text = state.viewModel.displayName
                scheduleTitle.text = state.viewModel.scheduleTitle
                // since this is not a required field
                state.viewModel.category?.let { categoryModel ->
                    category.visibility = View.VISIBLE
                    category.text = categoryModel.displayName
                    // The listener captures this render's category model, so a tap reports the
                    // category currently shown.
                    category.setOnClickListener { eventDispatcher.pushEvent(Event.OnCategoryClicked(categoryModel)) }
                } ?: run {
                    category.visibility = View.GONE
                    // Removing the listener stops a hidden row from pushing a category left over
                    // from an earlier render.
                    category.setOnClickListener(null)
                }
                scheduleTime.text = state.viewModel.scheduleTimeString
                scheduleTimeDetail.setTextAndVisibilityIfValid(state.viewModel.scheduleTimeDetailString)
                updateButtonStyling(state)
                // The toolbar is set up again on every Loaded render, and each call replaces the
                // action listener set by the previous one.
                toolbarHelper.run {
                    setToolbarVisibility(true)
                    setToolbarTitle(string.upcoming_stream)
                    setActionButtonText(context.getString(string.done))
                    setActionButtonListener { pushEvent(Event.DoneClicked) }
                    setActionButtonVisibility(true)
                }
            }
        }
    }

    /**
     * Share starts with the primary style, and the reminder state can then swap the two buttons.
     * For reminderSet false, reminder becomes primary with the remind-me text and share becomes
     * secondary. For true, reminder becomes secondary with a check icon and share stays primary.
     * For null, reminder is hidden and share stays primary.
     */
    private fun updateButtonStyling(state: ScheduleDetailPresenter.State.Loaded) {
        reminderButton.visibilityForBoolean(state.viewModel.reminderSet != null)
        // This undoes the disabling done by the reminder click listener, so a new Loaded render is
        // what lets the user tap again.
        reminderButton.isEnabled = true
        shareButton.setBackgroundResource(drawable.primary_button_bg)
        shareImage.setColorFilter(ContextCompat.getColor(context, color.primary_button_text_colors))
        shareText.setTextColor(ContextCompat.getColor(context, color.primary_button_text_colors))
        // The lambda captures this state, so the URL shared comes from the latest Loaded render.
        shareButton.setOnClickListener { pushEvent(Event.ShareButtonClicked(state.viewModel.shareStringURL)) }
        state.viewModel.reminderSet?.let { reminderSet ->
            reminderButton.setOnClickListener {
                // Disabling the button blocks repeated taps until a new Loaded state arrives.
                reminderButton.isEnabled = false
                // The value is negated, so tapping while a reminder is set (true) pushes false to
                // ask for it to be removed.
                pushEvent(Event.ReminderButtonClicked(!reminderSet))
            }

            if (reminderSet) {
                reminderButton.setBackgroundResource(drawable.secondary_button_bg)
                reminderButtonImage.setColorFilter(ContextCompat.getColor(context, color.secondary_button_text_colors))
                reminderButtonText.setTextColor(ContextCompat.getColor(context, color.secondary_button_text_colors))

                shareButton.setBackgroundResource(drawable.primary_button_bg)
                shareImage.setColorFilter(ContextCompat.getColor(context, color.primary_button_text_colors))
                shareText.setTextColor(ContextCompat.getColor(context, color.primary_button_text_colors))

                reminderButtonImage.setImageResource(drawable.ic_check)
                reminderButtonText.text = context.getString(string.reminder_set)
            } else {
                reminderButton.setBackgroundResource(drawable.primary_button_bg)
                reminderButtonImage.setColorFilter(ContextCompat.getColor(context, color.primary_button_text_colors))
                reminderButtonText.setTextColor(ContextCompat.getColor(context, color.primary_button_text_colors))

                shareButton.setBackgroundResource(drawable.secondary_button_bg)
                shareImage.setColorFilter(ContextCompat.getColor(context, color.secondary_button_text_colors))
                shareText.setTextColor(ContextCompat.getColor(context, color.secondary_button_text_colors))

                reminderButtonImage.setImageResource(drawable.ic_notification_default)
                reminderButtonText.text = context.getString(string.remind_me)
            }
        }
    }
}
