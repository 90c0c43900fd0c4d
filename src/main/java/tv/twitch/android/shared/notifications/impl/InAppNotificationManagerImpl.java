/*
 * Queues in-app notification widgets and shows them one at a time in a container supplied by the
 * current primary activity, sliding the container in and out by animating its top margin. A
 * whisper from a sender who already has a visible or queued widget updates that widget instead of
 * adding another. onNotificationFinished moves to the next queued widget, or hides the container
 * once the queue is empty. The queue object is the lock for the queue and the active widget, and
 * setActivity must supply a provider before anything is shown.
 */
package tv.twitch.android.shared.notifications.impl;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import tv.twitch.android.core.crashreporter.CrashReporter;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityProvider;
import tv.twitch.android.provider.social.WhisperRouter;
import tv.twitch.android.provider.social.model.WhisperThreadModel;
import tv.twitch.android.shared.chat.messagefactory.ChatMessageFactory;
import tv.twitch.android.shared.notifications.pub.InAppNotificationManager;
import tv.twitch.android.shared.notifications.pub.NotificationCenterContainerHolder;
import tv.twitch.android.util.Logger;

@Singleton
@Deprecated
public class InAppNotificationManagerImpl implements InAppNotificationManager {
    private final ChatMessageFactory.Factory mChatMessageFactoryFactory;
    private final InAppNotificationTracker mInAppNotificationTracker;
    /**
     * Widget currently in the container; null means nothing is showing, which is the signal
     * addNotification uses to start the queue.
     */
    private BaseNotificationWidget mActiveNotification;
    /**
     * Source of the activity and its container; null before setActivity and after
     * setActivity(null), and in that state showing is refused and an exception is reported.
     */
    private PrimaryFragmentActivityProvider mPrimaryFragmentActivityProvider;
    /**
     * Notified only on transitions between showing and not showing, as tracked by
     * mShowingNotifications.
     */
    private Set<Listener> mListeners;
    /**
     * Pending widgets in arrival order; also the monitor held while reading or changing the queue
     * and the active widget.
     */
    private final Queue<BaseNotificationWidget> mNotificationQueue;
    /**
     * True from the time listeners are told true until they are told false, so widgets shown back
     * to back don't notify them again.
     */
    private boolean mShowingNotifications;
    private final WhisperRouter mWhisperRouter;

    public interface Listener {
        void onNotificationVisibilityChanged(boolean visible);
    }

    @Inject
    public InAppNotificationManagerImpl(InAppNotificationTracker inAppNotificationTracker, WhisperRouter whisperRouter, ChatMessageFactory.Factory factory) {
        this.mInAppNotificationTracker = inAppNotificationTracker;
        this.mWhisperRouter = whisperRouter;
        this.mChatMessageFactoryFactory = factory;
        this.mNotificationQueue = new LinkedList<>();
        this.mListeners = new HashSet<>();
        this.mShowingNotifications = false;
    }

    @Override
    public void setActivity(PrimaryFragmentActivityProvider primaryFragmentActivityProvider) {
        // Dropping the activity first clears pending widgets and finishes the visible one, so
        // nothing later tries to use the old activity's container.
        if (primaryFragmentActivityProvider == null) {
            clearNotificationQueue();
        }
        this.mPrimaryFragmentActivityProvider = primaryFragmentActivityProvider;
    }

    @Override
    public void addWhisperNotification(WhisperThreadModel whisperThreadModel) {
        // Without an activity provider the whisper is dropped, not queued.
        if (this.mPrimaryFragmentActivityProvider == null) {
            return;
        }
        WhisperNotificationWidget whisperNotificationWidget = null;
        synchronized (this.mNotificationQueue) {
            // The visible widget is checked first, so a new message from the sender already on
            // screen updates that widget in place.
            if (this.mActiveNotification != null && (this.mActiveNotification instanceof WhisperNotificationWidget)) {
                if (whisperThreadModel.getLastMessage() != null && whisperThreadModel.getLastMessage().getUserId() == ((WhisperNotificationWidget) this.mActiveNotification).getUserId()) {
                    whisperNotificationWidget = (WhisperNotificationWidget) this.mActiveNotification;
                }
            }
            if (whisperNotificationWidget == null) {
                // The loop has no break, so if several queued widgets share the sender, the last
                // one found is the one updated.
                for (BaseNotificationWidget baseNotificationWidget : this.mNotificationQueue) {
                    if ((baseNotificationWidget instanceof WhisperNotificationWidget) && whisperThreadModel.getLastMessage() != null && whisperThreadModel.getLastMessage().getUserId() == ((WhisperNotificationWidget) baseNotificationWidget).getUserId()) {
                        whisperNotificationWidget = (WhisperNotificationWidget) baseNotificationWidget;
                    }
                }
            }
            if (whisperNotificationWidget != null) {
                whisperNotificationWidget.updateThread(whisperThreadModel);
                return;
            }
            // The size is checked before adding, so a new sender is refused only once more than
            // five widgets wait; with five queued, one more is still added, making six.
            if (this.mNotificationQueue.size() > 5) {
                return;
            }
        }
        // The widget is built outside the lock, and addNotification takes the lock again to queue
        // it.
        WhisperNotificationWidget newWhisperNotificationWidget = new WhisperNotificationWidget(this.mPrimaryFragmentActivityProvider.getPrimaryFragmentActivity());
        newWhisperNotificationWidget.setArguments(this.mPrimaryFragmentActivityProvider, whisperThreadModel, this.mChatMessageFactoryFactory, this.mWhisperRouter);
        addNotification(newWhisperNotificationWidget);
    }

    public void addNotification(BaseNotificationWidget baseNotificationWidget) {
        synchronized (this.mNotificationQueue) {
            this.mNotificationQueue.add(baseNotificationWidget);
            // The queue is started only when idle; otherwise the widget waits until
            // onNotificationFinished advances the queue.
            if (this.mActiveNotification == null) {
                showNextNotificationMaybe();
            }
        }
    }

    public void clearNotificationQueue() {
        synchronized (this.mNotificationQueue) {
            this.mNotificationQueue.clear();
        }
        // The active widget is finished outside the lock, and the queue is already empty, so the
        // next advance hides the container instead of showing another widget.
        BaseNotificationWidget baseNotificationWidget = this.mActiveNotification;
        if (baseNotificationWidget != null) {
            baseNotificationWidget.finishNotification();
        }
    }

    private void showNextNotificationMaybe() {
        if (this.mPrimaryFragmentActivityProvider == null) {
            logInvalidActivityException();
            return;
        }
        synchronized (this.mNotificationQueue) {
            if (this.mNotificationQueue.isEmpty()) {
                // Empty queue with a widget on screen: slide it out, reset the state and tell
                // listeners that nothing is shown.
                if (this.mActiveNotification != null) {
                    setNotificationVisibility((ViewGroup) this.mActiveNotification.getParent(), this.mActiveNotification, false);
                    this.mActiveNotification = null;
                    this.mShowingNotifications = false;
                    for (Listener listener : this.mListeners) {
                        listener.onNotificationVisibilityChanged(false);
                    }
                }
            } else {
                // The head is removed before the container lookup, so a widget that finds no
                // container is discarded.
                BaseNotificationWidget nextNotification = this.mNotificationQueue.remove();
                ViewGroup viewGroup = null;
                FragmentActivity primaryFragmentActivity = this.mPrimaryFragmentActivityProvider.getPrimaryFragmentActivity();
                if (primaryFragmentActivity instanceof NotificationCenterContainerHolder) {
                    viewGroup = ((NotificationCenterContainerHolder) primaryFragmentActivity).requestNotificationContainerIfExists();
                }
                // With no container, the method recurses to try the next widget; each step removes
                // one, so the recursion ends in the empty-queue branch, which hides any widget
                // that is still active.
                if (viewGroup == null) {
                    showNextNotificationMaybe();
                    return;
                }
                this.mActiveNotification = nextNotification;
                // The duration is divided by 1000 and truncated to an int, so 4500 is tracked as
                // 4.
                this.mInAppNotificationTracker.trackInAppNotificationShown(this.mActiveNotification.getType(), (int) (this.mActiveNotification.getDuration() / 1000.0f), this.mActiveNotification.getArgsString());
                this.mActiveNotification.startNotification(this);
                setNotificationVisibility(viewGroup, this.mActiveNotification, true);
                // Listeners hear true only for the first widget after an idle period.
                if (!this.mShowingNotifications) {
                    for (Listener listener : this.mListeners) {
                        listener.onNotificationVisibilityChanged(true);
                    }
                    this.mShowingNotifications = true;
                }
            }
        }
    }

    /**
     * The work runs through runOnUiThread because it touches views; showing replaces the
     * container's children with the widget, while hiding removes the widget only after the slide
     * ends.
     */
    private void setNotificationVisibility(final ViewGroup viewGroup, final BaseNotificationWidget baseNotificationWidget, final boolean visible) {
        if (this.mPrimaryFragmentActivityProvider == null) {
            logInvalidActivityException();
            return;
        }
        this.mPrimaryFragmentActivityProvider.getPrimaryFragmentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    viewGroup.removeAllViews();
                    viewGroup.addView(baseNotificationWidget);
                    viewGroup.setVisibility(View.VISIBLE);
                }
                final ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                // The top margin is read from LinearLayout or FrameLayout params; params of any
                // other type are cast to FrameLayout params.
                final int startMargin = layoutParams instanceof LinearLayout.LayoutParams ? ((LinearLayout.LayoutParams) viewGroup.getLayoutParams()).topMargin : ((FrameLayout.LayoutParams) viewGroup.getLayoutParams()).topMargin;
                // Showing slides to margin 0; hiding moves the top edge up by the container's full
                // height.
                final int endMargin = visible ? 0 : -viewGroup.getHeight();
                // Hiding a 120-pixel container from margin 0 gives marginChange = -120, so at
                // interpolatedTime = 0.5 the margin is -60.
                final int marginChange = endMargin - startMargin;
                // Slides the container in or out by animating its top margin
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                        // The params are fetched again each frame and written back with
                        // setLayoutParams so that the layout updates.
                        if (layoutParams instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) viewGroup.getLayoutParams();
                            linearLayoutParams.topMargin = (int) (startMargin + (marginChange * interpolatedTime));
                            viewGroup.setLayoutParams(linearLayoutParams);
                            return;
                        }
                        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) viewGroup.getLayoutParams();
                        frameLayoutParams.topMargin = (int) (startMargin + (marginChange * interpolatedTime));
                        viewGroup.setLayoutParams(frameLayoutParams);
                    }
                };
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A hidden container is set GONE and emptied only after the slide
                        // finishes, so the widget stays in view while it moves out.
                        if (!visible) {
                            viewGroup.setVisibility(View.GONE);
                            viewGroup.removeView(baseNotificationWidget);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                animation.setDuration(200L);
                viewGroup.startAnimation(animation);
            }
        });
    }

    @Override
    public void onNotificationFinished() {
        // Shows the next queued widget or, if none remain, hides the current one.
        showNextNotificationMaybe();
    }

    private void logInvalidActivityException() {
        // Sends the exception to the crash reporter and writes the same message to the log;
        // nothing is thrown to the caller.
        CrashReporter.INSTANCE.logException(new InAppNotificationManagerException("Attempted to use InAppNotificationManager before its activity object reference was initialized"));
        Logger.e("Attempted to use InAppNotificationManager before its activity object reference was initialized");
    }

    /**
     * Serves only to carry the message that logInvalidActivityException reports.
     */
    private static class InAppNotificationManagerException extends Exception {
        private InAppNotificationManagerException(String message) {
            super(message);
        }
    }
}
