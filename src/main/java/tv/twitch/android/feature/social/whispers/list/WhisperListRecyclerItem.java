package tv.twitch.android.feature.social.whispers.list;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.social.whispers.MessageIdAndSpan;
import tv.twitch.android.provider.social.model.WhisperParticipantModel;
import tv.twitch.android.provider.social.model.WhisperThreadModel;
import tv.twitch.android.shared.chat.R;
import tv.twitch.android.shared.chat.messagefactory.ChatMessageFactory;
import tv.twitch.android.shared.ui.elements.GlideHelper;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;
import tv.twitch.android.shared.user.impl.UserProfileIconPresenter;
import tv.twitch.android.shared.user.impl.UserProfileViewDelegate;
import tv.twitch.android.util.FixedSizeHashMap;

/**
 * Binds one whisper thread to a chat_room_item row. Preview spans are cached by thread id in a map
 * that the caller supplies and that can be shared across items.
 */
public class WhisperListRecyclerItem extends ModelRecyclerAdapterItem<WhisperThreadModel> {

	private final FragmentActivity mActivity;
	private final TwitchAccountManager mAccountManager;
	private final Listener mListener;
	private final FixedSizeHashMap<String, MessageIdAndSpan> mCachedMessages;
	private final ChatMessageFactory mMessageFactory;
	private final UserProfileIconPresenter mUserProfileIconPresenter;

	public static class WhisperViewHolder extends AbstractTwitchRecyclerViewHolder {
		final NetworkImageWidget profileImage;
		final TextView lastMessage;
		final TextView name;
		final TextView unreadCount;
		final ImageView mutedIcon;
		final View container;
		final UserProfileViewDelegate mUserProfileViewDelegate;

		WhisperViewHolder(View itemView, Context context) {
			super(itemView);
			profileImage = itemView.findViewById(tv.twitch.android.shared.emotes.R.id.profile_image);
			lastMessage = itemView.findViewById(R.id.subtext);
			name = itemView.findViewById(R.id.name);
			unreadCount = itemView.findViewById(R.id.conversation_unread_count);
			mutedIcon = itemView.findViewById(R.id.muted_icon);
			container = itemView.findViewById(R.id.cell_container);
			mUserProfileViewDelegate = new UserProfileViewDelegate(context, container, tv.twitch.android.shared.emotes.R.id.profile_image);
		}
	}

	public WhisperListRecyclerItem(FragmentActivity activity,
							WhisperThreadModel modelItem,
							Listener listener,
							FixedSizeHashMap<String, MessageIdAndSpan> cachedMessages,
							ChatMessageFactory messageFactory,
							UserProfileIconPresenter userProfileIconPresenter) {
		super(activity, modelItem);
		mActivity = activity;
		mAccountManager = new TwitchAccountManager();
		mListener = listener;
		mCachedMessages = cachedMessages;
		mMessageFactory = messageFactory;
		mUserProfileIconPresenter = userProfileIconPresenter;
	}

	@Override
	public void bindToViewHolder(RecyclerView.ViewHolder holder) {
		final WhisperThreadModel model = getModel();

		if (!(holder instanceof WhisperViewHolder)) {
			return;
		}
		final WhisperViewHolder viewHolder = (WhisperViewHolder)holder;

		viewHolder.mutedIcon.setVisibility(model.isMuted() ? View.VISIBLE : View.GONE);

		// Rebuild the preview only when the thread has no cached entry or its last message id has
		// changed, so rebinding a recycled row reuses the existing span.
		if (!mCachedMessages.containsKey(model.getThreadId()) || !mCachedMessages.get(model.getThreadId()).messageId.equals(model.getLastMessage().getId())) {
			MessageIdAndSpan messageIdAndSpan = new MessageIdAndSpan();
			messageIdAndSpan.messageId = model.getLastMessage().getId();
			messageIdAndSpan.span = model.getLastMessage() != null ? mMessageFactory.createWhisperPreviewSpan(model.getLastMessage(), 0, true) : null;
			mCachedMessages.put(model.getThreadId(), messageIdAndSpan);
		}

		final Spanned span = mCachedMessages.get(model.getThreadId()) != null ? mCachedMessages.get(model.getThreadId()).span : null;
		// Loads the images referenced inside the span into the preview text view before the text
		// is set.
		if (span != null) {
			GlideHelper.loadImagesFromSpanned(mActivity, span, viewHolder.lastMessage);
		}

		viewHolder.lastMessage.setText(mCachedMessages.get(model.getThreadId()).span);

		// With fewer than two participants there is no other user to show, so the name and avatar
		// are cleared instead of keeping a recycled row's values.
		if (model.getParticipants().size() < 2) {
			viewHolder.name.setText("");
			viewHolder.profileImage.setImageDrawable(null);
		} else {
			WhisperParticipantModel otherUser = getOtherUserInfo(model);
			// If every participant matches the signed-in username, the name and avatar views are
			// left as they were.
			if (otherUser != null) {
				viewHolder.name.setText(otherUser.getDisplayName());
				mUserProfileIconPresenter.attach(viewHolder.mUserProfileViewDelegate);
				mUserProfileIconPresenter.setup(
						new UserProfileIconPresenter.SetupInfo.SetupForUser(otherUser.getUsername()));
			}
		}

		int unreadCount = model.getUnreadMessages();
		// The badge shows only for unmuted threads with at least one unread message. For example,
		// 42 shows "42" and 150 shows "99+".
		if (!model.isMuted() && unreadCount >= 1) {
			viewHolder.unreadCount.setVisibility(View.VISIBLE);
			if (unreadCount < 100) {
				viewHolder.unreadCount.setText(String.valueOf(unreadCount));
			} else {
				viewHolder.unreadCount.setText("99+");
			}
		} else {
			viewHolder.unreadCount.setVisibility(View.GONE);
		}

		// The position is read once at bind time, and the listeners below report this value rather
		// than the position at click time.
		final int adapterPosition = holder.getAdapterPosition();
		viewHolder.profileImage.setOnClickListener(view -> {
			if (mListener != null) {
				WhisperParticipantModel whisperUser = getOtherUserInfo(model);
				if (null != whisperUser) {
					mListener.onChannelAvatarClicked(whisperUser, adapterPosition);
				}
			}
		});
		viewHolder.itemView.setOnClickListener(view -> {
			if (mListener != null) {
				mListener.onThreadClicked(model, adapterPosition);
			}
		});
		// The long click is consumed only when a listener exists and it returns true.
		viewHolder.itemView.setOnLongClickListener(view -> mListener != null && mListener.onThreadLongClicked(view, model));

	}

	private WhisperParticipantModel getOtherUserInfo(WhisperThreadModel model){
		// Returns the first participant who isn't the signed-in user
		for (WhisperParticipantModel part : model.getParticipants()) {
			// The usernames are compared ignoring case. The method returns null for an empty list
			// or when every participant is the signed-in user.
			if (!part.getUsername().equalsIgnoreCase(mAccountManager.getUsername())) {
				return part;
			}
		}
		return null;
	}

	@Override
	public ViewHolderGenerator newViewHolderGenerator() {
		// The holder gets this item's context, which its profile view delegate needs.
		return view -> new WhisperViewHolder(view, getContext());
	}

	@Override
	public int getViewHolderResId() {
		return R.layout.chat_room_item;
	}

	@Override
	public RecyclerAdapterItem nestedItem() {
		return this;
	}

	public interface Listener {
		void onThreadClicked(WhisperThreadModel model, int adapterPosition);

		boolean onThreadLongClicked(View view, WhisperThreadModel model);

		void onChannelAvatarClicked(WhisperParticipantModel model, int adapterPosition);
	}
}
