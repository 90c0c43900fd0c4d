/*
 * Renders a subscription-goal notice in chat as a recycler item with an accent stripe, two
 * optional message lines, and a goal progress count and bar. The adapter builds a
 * SubGoalUserNoticeViewHolder through newViewHolderGenerator and then calls bindToViewHolder,
 * which fills the holder's views from the spans and NoticeConfig given at construction. Tap and
 * long-press events go to the optional clickEventDispatcher. The long-press callback lives on the
 * holder, so each bind can replace it without rebuilding the movement method.
 */
package tv.twitch.android.shared.chat.messagefactory.adapteritem

import android.content.ContextWrapper
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.models.creatorgoals.CreatorGoalNoticeModel
import tv.twitch.android.provider.chat.ChatAdapterItem
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.util.ChatItemClickEvent
import tv.twitch.android.shared.chat.util.LongPressAwareLinkMovementMethod
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.util.StringUtils

class SubGoalUserNoticeRecyclerItem(
	private val context: ContextWrapper,
	private val userId: Int,
	private val timeStampInSeconds: Int,
	private var messageSpan: Spanned?,
	private val noticeConfig: NoticeConfig,
	private val systemMessageSpan: Spanned?,
	private val clickEventDispatcher: EventDispatcher<ChatItemClickEvent>?,
	val messageId: String?, // for long press
	val rawMessage: String?, // for long press
	val hasBeenDeleted: Boolean
) : RecyclerAdapterItem, ChatAdapterItem {
	private var viewHolder: SubGoalUserNoticeViewHolder? = null

	override fun getTimeStamp(): Int = timeStampInSeconds

	override fun getUserId(): Int = userId

	/**
	 * Binding is skipped entirely if the holder is not a SubGoalUserNoticeViewHolder.
	 */
	override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
		(viewHolder as? SubGoalUserNoticeViewHolder)?.let { viewHolder ->
			this.viewHolder = viewHolder
			with(viewHolder) {
				// If the config has no creator color, the accent falls back to the shared
				// special-notice color resource.
				accent.setBackgroundColor(
					noticeConfig.creatorColor
						?: ContextCompat.getColor(itemView.context, CoreResourcesR.color.special_user_notice_accent)
				)
			}
			setupMessageView(viewHolder.systemMessage, systemMessageSpan)
			setupMessageView(viewHolder.chatMessage, messageSpan)

			val goalNoticeModel = noticeConfig.creatorGoalNoticeModel
			// When there is no dispatcher, no click or long-press handlers are set by this bind.
			if (clickEventDispatcher != null) {
				viewHolder.itemView.setOnClickListener {
					clickEventDispatcher.pushEvent(ChatItemClickEvent.SubGoalNoticeClickEvent(goalNoticeModel))
				}

				// Returning true tells the movement method that the long press was consumed.
				viewHolder.longPressListener = {
					clickEventDispatcher.pushEvent(
						ChatItemClickEvent.MessageLongPressEvent(
							messageId,
							userId,
							rawMessage,
							hasBeenDeleted
						)
					)
					true
				}
			}

			viewHolder.goalProgressText.text =
				context.getString(
					CoreStringsR.string.sub_goal_progress_count,
					goalNoticeModel.currentContributions,
					goalNoticeModel.targetContributions
				)
			// Progress is an integer percentage that truncates, e.g. 7 of 20 gives 7*100/20 = 35.
			// A zero or negative target shows 0 rather than dividing by zero.
			viewHolder.goalProgressBar.progress =
				if (goalNoticeModel.targetContributions > 0) {
					(goalNoticeModel.currentContributions * 100 / goalNoticeModel.targetContributions)
				} else {
					0
				}
		}
	}

	override fun getViewHolderResId(): Int = R.layout.sub_goal_user_notice_message_item

	override fun newViewHolderGenerator(): ViewHolderGenerator =
		ViewHolderGenerator { view -> SubGoalUserNoticeViewHolder(view) }

	/**
	 * The view is hidden when StringUtils.isEmpty reports the span empty, and a null span leaves
	 * the text unchanged.
	 */
	private fun setupMessageView(view: TextView, spanned: Spanned?) {
		view.visibilityForBoolean(!StringUtils.isEmpty(spanned))
		spanned?.let {
			// Image loading is handed the span and target view before the text is assigned.
			GlideHelper.loadImagesFromSpanned(context, it, view)
			view.text = it
		}
	}

	class SubGoalUserNoticeViewHolder(itemView: View) :
		AbstractTwitchRecyclerViewHolder(itemView) {
		val accent: FrameLayout = itemView.findViewById(R.id.accent_frame_layout)
		val systemMessage: TextView = itemView.findViewById(R.id.system_message)
		val chatMessage: TextView = itemView.findViewById(R.id.chat_message)
		val goalProgressText: TextView = itemView.findViewById(R.id.goal_progress_text)
		val goalProgressBar: ProgressBar = itemView.findViewById(R.id.goal_progress_bar)
		var longPressListener: ((MotionEvent) -> Boolean)? = null
		/**
		 * The movement method is created once in init, so it holds this stable wrapper, which
		 * reads whatever longPressListener the latest bind set and reports false when none is set.
		 */
		private val longPressListenerWrapper: (MotionEvent) -> Boolean = {
			longPressListener?.invoke(it) ?: false
		}

		init {
			chatMessage.movementMethod = LongPressAwareLinkMovementMethod(chatMessage, longPressListenerWrapper)
		}
	}

	/**
	 * Holds the optional accent color and the goal model whose contributions drive the progress
	 * text and bar.
	 */
	data class NoticeConfig(
		val creatorColor: Int?,
		val creatorGoalNoticeModel: CreatorGoalNoticeModel
	)
}
