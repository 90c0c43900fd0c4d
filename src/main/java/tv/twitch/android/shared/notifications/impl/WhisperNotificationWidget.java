/*
 * Shows an in-app notification for a whisper thread: a preview of the thread's last message, a
 * close button, a reply action that opens the thread, and a progress bar that counts down before
 * the notification dismisses itself. The host calls setArguments to supply the thread and its
 * collaborators, then startNotification to begin the countdown. Each later updateThread call
 * rebuilds the preview, slides it in and restarts the countdown at full. When touch exploration is
 * on, the bar is hidden and no countdown runs, so only the close or reply action ends the
 * notification.
 */
package tv.twitch.android.shared.notifications.impl;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import tv.twitch.android.core.resources.R$color;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityProvider;
import tv.twitch.android.provider.social.WhisperRouter;
import tv.twitch.android.provider.social.model.WhisperThreadModel;
import tv.twitch.android.shared.chat.messagefactory.ChatMessageFactory;
import tv.twitch.android.shared.notifications.pub.InAppNotificationManager;
import tv.twitch.android.shared.ui.elements.GlideHelper;

public class WhisperNotificationWidget extends BaseNotificationWidget {
	private FrameLayout mTextContainer;
	private TextView mText;
	private TextView mTempAnimationText;
	private TextView mReplyText;
	private WhisperThreadModel mThread;
	private Spanned mMessage;
	private ProgressBar mHideBar;
	/**
	 * Created only in startNotification and only when accessibility is off, so a null handler
	 * means no countdown is running.
	 */
	private Handler mHideProgressHandler;
	/**
	 * Set by updateThread so that the next tick refills the bar before counting down again.
	 */
	private boolean mResetProgress = false;
	private boolean mAccessibilityEnabled;
	private ChatMessageFactory mMessageFactory;
	private int mUserId;
	private PrimaryFragmentActivityProvider mPrimaryFragmentActivityProvider;

	/**
	 * Each tick animates the bar down by 500 over 500 ms and schedules the next tick 500 ms later.
	 * With getDuration() at 7000, fourteen ticks take progress from 7000 to 0, and the following
	 * tick finishes the notification.
	 */
	private Runnable mHideProgressRunnable = new Runnable() {
		ObjectAnimator animation;

		@Override
		public void run() {
			if (mResetProgress) {
				mResetProgress = false;
				mHideBar.setProgress(getDuration());
			}

			// Progress is read after any reset, so a tick right after updateThread starts counting
			// from full again.
			if (mHideBar.getProgress() <= 0) {
				finishNotification();
			} else {
				animation = ObjectAnimator.ofInt(mHideBar, "progress",
                        mHideBar.getProgress() - 500);
				animation.setDuration(500);
				animation.setInterpolator(new LinearInterpolator());
				animation.start();

				// Without a handler there is nowhere to schedule the next tick, so the countdown
				// stops at this step.
				if (mHideProgressHandler != null) {
					mHideProgressHandler.postDelayed(this, 500);
				}
			}
		}
	};

	public WhisperNotificationWidget(Context context) {
		super(context);
		init();
	}

	public WhisperNotificationWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WhisperNotificationWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Shared by all three constructors: inflates the layout, looks up the child views and fills
	 * the bar to its full duration.
	 */
	private void init() {
		Context context = getContext();
		FrameLayout.inflate(context, R$layout.whisper_notification_widget, this);

		AccessibilityManager accessManager = (AccessibilityManager) context.getApplicationContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
		// Both checks must be true to disable auto-hide; accessibility being enabled without touch
		// exploration still gets the countdown.
		mAccessibilityEnabled = accessManager.isEnabled() && accessManager.isTouchExplorationEnabled();
		mTextContainer = findViewById(R$id.whisper_view);
		mText = findViewById(R$id.whisper_text);
		mTempAnimationText = findViewById(R$id.whisper_text_temporary);
		mHideBar = findViewById(R$id.hide_progress);
		mHideBar.setMax(getDuration());
		mHideBar.setProgress(getDuration());

		if (mAccessibilityEnabled) {
			mHideBar.setVisibility(View.GONE);
		}

		ImageButton closeButton = findViewById(R$id.close_button);
		closeButton.setColorFilter(
                ContextCompat.getColor(context, R$color.twitch_purple_10), PorterDuff.Mode.SRC_ATOP);
		closeButton.setOnClickListener(view -> finishNotification());

		mReplyText = findViewById(R$id.reply_text);
	}

	/**
	 * Must run before updateThread can rebuild previews, because mMessageFactory and
	 * mPrimaryFragmentActivityProvider are both assigned here. A thread with no last message
	 * leaves the text and mUserId unchanged.
	 */
	public void setArguments(final PrimaryFragmentActivityProvider primaryFragmentActivityProvider, WhisperThreadModel thread, ChatMessageFactory.Factory messageFactory, final WhisperRouter whisperRouter) {
		mPrimaryFragmentActivityProvider = primaryFragmentActivityProvider;
		mMessageFactory = messageFactory.create(primaryFragmentActivityProvider.getPrimaryFragmentActivity());
		mThread = thread;

		if (thread.getLastMessage() != null) {
			mMessage = mMessageFactory.createWhisperPreviewSpan(thread.getLastMessage(), primaryFragmentActivityProvider.getPrimaryFragmentActivity().getResources().getColor(R$color.hinted_grey_13),false);
			GlideHelper.loadImagesFromSpanned(primaryFragmentActivityProvider.getPrimaryFragmentActivity(), mMessage, mText);
			mUserId = thread.getLastMessage().getUserId();
			mText.setText(mMessage);
		}

		// The notification is finished before the router opens the thread. mThread is read when
		// the click happens, so a thread swapped in by updateThread is the one opened.
		mReplyText.setOnClickListener(view -> {
			finishNotification();
			whisperRouter.showThread(primaryFragmentActivityProvider.getPrimaryFragmentActivity(), mThread);
		});
	}

	/**
	 * Returns 0 until a thread with a last message has been applied, since the int field is never
	 * initialised otherwise.
	 */
	public int getUserId() {
		return mUserId;
	}

	/**
	 * The preview is rebuilt only when both a last message and an activity are available. The view
	 * work is posted to the activity's UI thread, so this method can be called from another
	 * thread.
	 */
	public void updateThread(WhisperThreadModel thread) {
		mThread = thread;

		Activity activity = null;
		if (mPrimaryFragmentActivityProvider != null) {
			activity = mPrimaryFragmentActivityProvider.getPrimaryFragmentActivity();
		}

		if (thread.getLastMessage() != null && activity != null) {
			mMessage = mMessageFactory.createWhisperPreviewSpan(thread.getLastMessage(), activity.getResources().getColor(R$color.hinted_grey_13), false);
			mUserId = thread.getLastMessage().getUserId();
		}

		if (null != activity) {
			activity.runOnUiThread(() -> {
				// Animates only while a countdown is active; otherwise the new text is simply set
				// in place.
				if (!mAccessibilityEnabled && null != mHideProgressHandler && null != mText &&
						null != mTempAnimationText && null != mMessage) {
					// Clears every pending tick so that only one countdown chain runs after the
					// restart.
					mHideProgressHandler.removeCallbacksAndMessages(null);
					mResetProgress = true;
					mHideProgressHandler.post(mHideProgressRunnable);
					mTempAnimationText.setText(mMessage);
					mTempAnimationText.setVisibility(View.VISIBLE);

					// The current text slides up by the container's height while the temporary
					// text slides in from below. Both animations last 200 ms and run at the same
					// time.
					TranslateAnimation oldItemOut = new TranslateAnimation(0, 0, 0, -mTextContainer.getHeight());
					oldItemOut.setDuration(200);
					oldItemOut.setAnimationListener(new Animation.AnimationListener() {
						// Once the old text is off-screen, the real text view takes the new
						// message and the temporary view is cleared and hidden.
						public void onAnimationEnd(Animation animation) {
							mText.setText(mMessage);
							mTempAnimationText.setText("");
							mTempAnimationText.setVisibility(View.GONE);
						}

						public void onAnimationRepeat(Animation a) {
						}

						public void onAnimationStart(Animation a) {
						}
					});

					TranslateAnimation newItemIn = new TranslateAnimation(0, 0, mTextContainer.getHeight(), 0);
					newItemIn.setDuration(200);
					mText.startAnimation(oldItemOut);
					mTempAnimationText.startAnimation(newItemIn);
				} else if (null != mText && null != mMessage) {
					mText.setText(mMessage);
					mText.invalidate();
				}
			});
		}
	}

	@Override
	public void startNotification(InAppNotificationManager inAppNotificationManager) {
		super.startNotification(inAppNotificationManager);

		if (!mAccessibilityEnabled) {
			// The handler binds to the calling thread's looper, so this must be called on a thread
			// that has one, normally the main thread.
			mHideProgressHandler = new Handler();
			mHideProgressHandler.post(mHideProgressRunnable);
		}
	}

	@Override
	public String getArgsString() {
		// Returns the thread id as the argument string, or null if setArguments has not yet
		// supplied a thread.
		return mThread != null ? mThread.getThreadId() : null;
	}

	@Override
	public String getType() {
		return "whisper";
	}

	@Override
	public int getDuration() {
		// The value is in milliseconds, matching the 500 ms tick steps, and serves as both the
		// bar's maximum and its starting value.
		return 7000;
	}

}
