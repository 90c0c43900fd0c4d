/*
 * Binds one activity-feed event to a list row. The adapter item holds the model and a click
 * dispatcher, and its view holder looks up the row's views once, then fills them on every bind.
 * Taps on the username or overflow icon become click events that carry the bound model's user
 * info. Rows for events less than five seconds old start on a highlighted background; once the
 * rest of that window has passed, they animate to transparent. The pending timer is disposed on
 * rebind and on detach.
 */
package tv.twitch.android.shared.activityfeed.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.shared.activityfeed.R
import tv.twitch.android.shared.ui.elements.GlideHelper

class ActivityFeedRecyclerItem(
    private val model: ActivityFeedModel,
    private val eventDispatcher: EventDispatcher<ActivityFeedClickEvent>
) : RecyclerAdapterItem {
    override fun getViewHolderResId(): Int = R.layout.activity_feed_item

    /**
     * Each inflated activity_feed_item view gets its own holder; the model is supplied later
     * through onBindDataItem, not at construction.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator =
        ViewHolderGenerator { view -> ActivityFeedItemViewHolder(view) }

    class ActivityFeedItemViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        private val contentView: ViewGroup = view.findViewById(R.id.content_view)
        private val icon: ImageView = view.findViewById(R.id.icon)
        private val username: TextView = view.findViewById(R.id.username)
        private val actionAndDescription: TextView = view.findViewById(R.id.action_and_description)
        private val contentBody: TextView = view.findViewById(R.id.content_body_text)
        private val comment: CollapsibleTextView = view.findViewById(R.id.comment)
        private val timestamp: TextView = view.findViewById(R.id.timestamp)
        private val overflowMenu: ImageView = view.findViewById(R.id.overflow_menu)
        /**
         * Handle for the delayed fade started by the latest bind; it stays null until a recent
         * event is first bound.
         */
        private var fadeDisposable: Disposable? = null

        /**
         * One listener serves both clickable views. It reads the item bound at tap time rather
         * than one captured at init, so a recycled holder dispatches for its current row. Nothing
         * is pushed when the model has no user info or the view id matches neither branch.
         */
        private val onClickListener = View.OnClickListener { view ->
            (getBindingDataItem() as? ActivityFeedRecyclerItem)?.apply {
                model.userInfo?.let { userInfo ->
                    when (view.id) {
                        R.id.overflow_menu -> ActivityFeedClickEvent.OverflowMenuClickedEvent(userInfo)
                        R.id.username -> ActivityFeedClickEvent.UserNameClickedEvent(userInfo)
                        else -> null
                    }?.let { eventDispatcher.pushEvent(it) }
                }
            }
        }

        init {
            overflowMenu.setOnClickListener(onClickListener)
            username.setOnClickListener(onClickListener)
        }

        override fun onBindDataItem(item: RecyclerAdapterItem) {
            (item as? ActivityFeedRecyclerItem)?.also { recyclerItem ->
                val model = recyclerItem.model

                icon.setImageResource(model.iconResId)
                username.setTextAndVisibilityIfValid(model.title)
                // The overflow icon shows only when there is a user to act on and the
                // configuration allows it, which matches the listener ignoring taps without user
                // info.
                overflowMenu.visibilityForBoolean(model.userInfo != null && model.activityFeedConfiguration.showOverflowMenu)
                actionAndDescription.setTextAndVisibilityIfValid(model.description)
                contentBody.setTextAndVisibilityIfValid(model.contentBody)

                // Both a null and an empty comment hide the view; otherwise image spans are handed
                // to GlideHelper with the target view before the text is set.
                if (model.comment.isNullOrEmpty()) {
                    comment.visibility = View.GONE
                } else {
                    GlideHelper.loadImagesFromSpanned(itemView.context, model.comment, comment)
                    comment.visibility = View.VISIBLE
                    comment.text = model.comment
                }

                val date = Date(model.timestamp)
                // This is a time-only short format in the default locale, so an event from an
                // earlier day still shows just its clock time.
                val timeFormat = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)
                timestamp.text = timeFormat.format(date)

                // Recent events start highlighted and fade to transparent once they are older than fadeDuration
                val fadeDuration = 5000L
                val colorFadeDuration = 500L
                // Age of the event in milliseconds. For example, an event 2000 ms old stays
                // highlighted, waits 3000 ms, then fades over 500 ms; an event 7000 ms old is
                // drawn transparent at once. A timestamp in the future gives a negative diff and a
                // wait longer than 5000 ms.
                val diff = System.currentTimeMillis() - model.timestamp
                val startColor = ContextCompat.getColor(itemView.context, color.background_alt)
                val endColor = ContextCompat.getColor(itemView.context, color.transparent)

                // Cancel any fade still pending from the row this holder showed before, so it
                // cannot fire on the new row; an animator that has already started is not stopped
                // here.
                fadeDisposable?.dispose()
                if (diff < fadeDuration) {
                    contentView.setBackgroundColor(startColor)
                    // The timer emits on the main thread because the callback touches views.
                    fadeDisposable = Single.timer(fadeDuration - diff, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe {
                            val colorAnimator = ValueAnimator.ofObject(
                                    ArgbEvaluator(),
                                    startColor,
                                    endColor
                            )
                            colorAnimator.duration = colorFadeDuration
                            colorAnimator.addUpdateListener { animation ->
                                contentView.setBackgroundColor(animation.animatedValue as Int)
                            }
                            colorAnimator.start()
                        }
                } else {
                    contentView.setBackgroundColor(endColor)
                }
            }
        }

        /**
         * Only the pending timer is cancelled; a row detached before its fade keeps whatever
         * background it had until it is bound again.
         */
        override fun onViewDetachedFromWindow() {
            fadeDisposable?.dispose()
        }
    }
}
