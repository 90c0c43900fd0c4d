/*
 * Runs a started service that plays a live stream or a video in a floating overlay window, which
 * the user can drag, pinch to resize and tap. onCreate builds the view, sizes it to three quarters
 * of the shorter screen side with a height of 0.5625 of that width, wires touch and scale
 * handling, and adds the view to the WindowManager. When onStartCommand receives the "first_load"
 * action, it reads the content from the intent extras, creates a PipPlayerPresenter and attaches
 * it to that view. The touch listener, the scale listener and the configuration callback share the
 * window LayoutParams, the screen size and the scale factor, and each change is applied with
 * updateViewLayout.
 */
package tv.twitch.android.feature.pictureinpicture;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.resources.R;
import tv.twitch.android.core.services.TwitchDaggerService;
import tv.twitch.android.core.strings.StringFormatter;
import tv.twitch.android.models.CollectionVodModel;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.channel.InternationDisplayNameExtensionsKt;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.models.videos.VodModel;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.autoplay.fetcher.VodRecommendationFetcher;
import tv.twitch.android.shared.broadcast.receivers.ScreenLockBroadcastReceiver;
import tv.twitch.android.shared.nielsen.NielsenS2SPresenter;
import tv.twitch.android.shared.notifications.pub.PushNotificationChannel;
import tv.twitch.android.shared.player.core.TwitchPlayer;
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter;
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter;
import tv.twitch.android.util.PendingIntentExtKt;

public class PictureInPictureService extends TwitchDaggerService {

    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * Receives every extra of the first_load intent, copied in onStartCommand before the player
     * presenter is created.
     */
    @Inject
    Bundle bundle;

    @Inject
    @Named("streamChannelModel")
    DataUpdater<ChannelModel> channelModelUpdater;
    private ChannelModel mChannel;
    private CollectionVodModel mCollectionItem;
    /**
     * Base size in pixels, computed once in onCreate. Pinch scaling always multiplies these base
     * values rather than the current size, so rounding does not compound across gestures.
     */
    private int mInitPlayerHeight;
    private int mInitPlayerWidth;
    /**
     * One shared LayoutParams instance. Dragging changes x and y, pinching changes width and
     * height, and both apply it with updateViewLayout.
     */
    private WindowManager.LayoutParams mParams;
    /**
     * Stays null until a first_load intent with a stream or a video arrives. The touch and scale
     * handlers check for null because the window is already live from onCreate.
     */
    private PipPlayerPresenter mPlayerPresenter;
    private PipPlayerViewDelegate mPlayerViewDelegate;
    /**
     * Set for 100 ms after each pinch ends. While it is true, ACTION_MOVE only updates the
     * previous touch coordinates.
     */
    private boolean mPreventMovement;
    private Handler mPreventMovementHandler;
    /**
     * Refreshed in onConfigurationChanged and used for the tap tolerance and the drag bounds.
     */
    private int mScreenHeight;
    private int mScreenWidth;
    private StreamModel mStream;
    private VodModel mVod;

    @Inject
    Provider<VodRecommendationFetcher> mVodRecommendationFetcherProvider;
    private WindowManager mWindowManager;

    @Inject
    Lazy<NielsenS2SPresenter> nielsenS2SPresenterLazy;

    @Inject
    PictureInPictureTracker pictureInPictureTracker;

    @Inject
    ScreenLockBroadcastReceiver screenLockBroadcastReceiver;

    @Inject
    Lazy<SingleStreamPlayerPresenter> singleStreamPlayerPresenterLazy;

    @Inject
    Lazy<StringFormatter> stringFormatter;

    @Inject
    Lazy<IVodPlayerPresenter> vodPlayerPresenterLazy;
    /**
     * Cumulative across gestures. It starts at 1.0 and is kept between 0.666 and 1.334 of the base
     * size.
     */
    private float mScaleFactor = 1.0f;
    private final ScaleGestureDetector.OnScaleGestureListener mScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Multiplying by each step's factor accumulates the pinch. For example, 1.2 then 1.2
            // gives 1.44, which the next line clamps to 1.334, so an 810x455 base becomes
            // 1080x606.
            PictureInPictureService.this.mScaleFactor *= detector.getScaleFactor();
            PictureInPictureService.this.mScaleFactor = Math.max(0.666f, Math.min(PictureInPictureService.this.mScaleFactor, 1.334f));
            PictureInPictureService.this.mParams.width = (int) (PictureInPictureService.this.mInitPlayerWidth * PictureInPictureService.this.mScaleFactor);
            PictureInPictureService.this.mParams.height = (int) (PictureInPictureService.this.mInitPlayerHeight * PictureInPictureService.this.mScaleFactor);
            // Width and height scale by the same factor, so the aspect ratio passed to the view
            // stays that of the base size apart from integer truncation.
            PictureInPictureService.this.mPlayerViewDelegate.updatePlayerAspectRatio(PictureInPictureService.this.mParams.width, PictureInPictureService.this.mParams.height);
            PictureInPictureService.this.mWindowManager.updateViewLayout(PictureInPictureService.this.mPlayerViewDelegate.getContentView(), PictureInPictureService.this.mParams);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning false when no presenter exists makes the detector ignore the gesture, so
            // the window cannot be resized before playback is set up. Otherwise the overlay is
            // hidden for the duration of the pinch.
            if (PictureInPictureService.this.mPlayerPresenter != null) {
                PictureInPictureService.this.mPlayerPresenter.setOverlayVisibility(false);
                return true;
            }
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // The overlay comes back only for a live stream (no video) whose playback is STOPPED.
            // In every other case it stays hidden after a pinch.
            if (PictureInPictureService.this.mVod == null && PictureInPictureService.this.mPlayerPresenter != null && PictureInPictureService.this.mPlayerPresenter.getPlaybackState() == TwitchPlayer.PlaybackState.STOPPED) {
                PictureInPictureService.this.mPlayerPresenter.setOverlayVisibility(true);
            }
            // Briefly ignore drag events so the end of a pinch doesn't move the window
            PictureInPictureService.this.mPreventMovement = true;
            PictureInPictureService.this.mPreventMovementHandler.postDelayed(() -> PictureInPictureService.this.mPreventMovement = false, 100L);
        }
    };

    /**
     * Binding yields no interface; the service is driven through onStartCommand.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The display metrics may not reflect the new configuration yet, so they are read on the
        // next layout pass. The listener removes itself after one run. The base player size is not
        // recomputed.
        this.mPlayerViewDelegate.getContentView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (PictureInPictureService.this.getApplicationContext() == null) {
                    return;
                }
                DisplayMetrics dm = PictureInPictureService.this.getApplicationContext().getResources().getDisplayMetrics();
                PictureInPictureService.this.mScreenWidth = dm.widthPixels;
                PictureInPictureService.this.mScreenHeight = dm.heightPixels;
                PictureInPictureService.this.mPlayerViewDelegate.getContentView().removeOnLayoutChangeListener(this);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created first because the aspect ratio call, the touch listener and addView below all
        // use its content view.
        this.mPlayerViewDelegate = PipPlayerViewDelegate.create(this, null);
        // A Handler created with no arguments binds to the looper of the thread running onCreate,
        // so the delayed reset of mPreventMovement runs on that same thread.
        this.mPreventMovementHandler = new Handler();
        this.mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        IntentFilter onFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        onFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Registered here and unregistered in onDestroy. The same receiver instance is later
        // handed to PipPlayerPresenter.create.
        registerReceiver(this.screenLockBroadcastReceiver, onFilter);
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        this.mScreenWidth = widthPixels;
        int heightPixels = dm.heightPixels;
        this.mScreenHeight = heightPixels;
        // Sizing from the shorter side keeps the window fitting in either orientation. On a
        // 1080x1920 screen, width = 1080 * 0.75 = 810 and height = 810 * 0.5625 = 455 after
        // truncation.
        int smallerDimen = widthPixels > heightPixels ? heightPixels : widthPixels;
        this.mInitPlayerWidth = (int) (smallerDimen * 0.75d);
        this.mInitPlayerHeight = (int) (this.mInitPlayerWidth * 0.5625d);
        // Overlay windows must use TYPE_APPLICATION_OVERLAY from Android O on; earlier releases
        // use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // The window is non-focusable and keeps the screen on, with a translucent pixel format.
        this.mParams = new WindowManager.LayoutParams(this.mInitPlayerWidth, this.mInitPlayerHeight, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, PixelFormat.TRANSLUCENT);
        // Only vertical gravity is set, so the window starts at the top, horizontally centered,
        // and x and y are offsets from that position.
        this.mParams.gravity = Gravity.TOP;
        this.mParams.x = 0;
        this.mParams.y = 0;
        this.mPlayerViewDelegate.updatePlayerAspectRatio(this.mInitPlayerWidth, this.mInitPlayerHeight);
        // Created once and fed every touch event, so it tracks pinches while the listener below
        // handles taps and drags.
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getApplicationContext(), this.mScaleGestureListener);
        this.mPlayerViewDelegate.getContentView().setOnTouchListener(new View.OnTouchListener() {
            // Press position, kept so that a tap can be told apart from a drag on release.
            private int mInitX;
            private int mInitY;
            // Last seen raw position. Each ACTION_MOVE moves the window by the difference from
            // this point.
            private int mPrevX;
            private int mPrevY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                scaleDetector.onTouchEvent(motionEvent);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw coordinates are relative to the screen, so they stay stable while
                        // the window under the finger moves.
                        this.mInitX = (int) motionEvent.getRawX();
                        this.mInitY = (int) motionEvent.getRawY();
                        this.mPrevX = this.mInitX;
                        this.mPrevY = this.mInitY;
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A release close to the press point counts as a tap and toggles the overlay
                        float toleranceX = PictureInPictureService.this.mScreenWidth * 0.05f;
                        float toleranceY = PictureInPictureService.this.mScreenHeight * 0.05f;
                        // On a 1080x1920 screen, the release must land within 54 px horizontally
                        // and 96 px vertically of the press. A release farther away returns false
                        // and leaves the overlay unchanged.
                        if (Math.abs(motionEvent.getRawX() - this.mInitX) < toleranceX && Math.abs(motionEvent.getRawY() - this.mInitY) < toleranceY && PictureInPictureService.this.mPlayerPresenter != null) {
                            PictureInPictureService.this.mPlayerPresenter.setOverlayVisibility(!PictureInPictureService.this.mPlayerPresenter.isOverlayVisible());
                            return true;
                        }
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        // Moves are skipped during a pinch and for 100 ms after one. The previous
                        // position below is still updated, so the next drag step does not jump.
                        if (!scaleDetector.isInProgress() && !PictureInPictureService.this.mPreventMovement) {
                            int nextX = (int) ((PictureInPictureService.this.mParams.x + motionEvent.getRawX()) - this.mPrevX);
                            int nextY = (int) ((PictureInPictureService.this.mParams.y + motionEvent.getRawY()) - this.mPrevY);
                            // The window is centered horizontally, so x may range from -maxX to maxX
                            float maxX = (PictureInPictureService.this.mScreenWidth - PictureInPictureService.this.mParams.width) / 2.0f;
                            // Clamping applies only when a step goes further out, so a window
                            // already past the bound (for example, after a pinch grew it) can
                            // still move back. With a 1080 px screen and an 810 px window, maxX is
                            // 135 and x stays within -135..135.
                            if (nextX < (-maxX) && nextX < PictureInPictureService.this.mParams.x) {
                                nextX = Math.round(-maxX);
                            } else if (nextX > maxX && nextX > PictureInPictureService.this.mParams.x) {
                                nextX = Math.round(maxX);
                            }
                            // The same rule applies vertically: y is pulled to 0 when moving up
                            // past the top, and to screenHeight - height when moving down past the
                            // bottom. Moves back toward the screen are kept as they are.
                            int clampedY = (nextY >= 0 || nextY >= PictureInPictureService.this.mParams.y) ? (nextY <= PictureInPictureService.this.mScreenHeight - PictureInPictureService.this.mParams.height || nextY <= PictureInPictureService.this.mParams.y) ? nextY : PictureInPictureService.this.mScreenHeight - PictureInPictureService.this.mParams.height : 0;
                            PictureInPictureService.this.mParams.x = nextX;
                            PictureInPictureService.this.mParams.y = clampedY;
                            PictureInPictureService.this.mWindowManager.updateViewLayout(PictureInPictureService.this.mPlayerViewDelegate.getContentView(), PictureInPictureService.this.mParams);
                        }
                        this.mPrevX = (int) motionEvent.getRawX();
                        this.mPrevY = (int) motionEvent.getRawY();
                        return true;
                    default:
                        return false;
                }
            }
        });
        // The window is shown immediately, before any content is set, and stays empty until a
        // first_load intent attaches a presenter.
        this.mWindowManager.addView(this.mPlayerViewDelegate.getContentView(), this.mParams);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification is posted before any early return, so every start command puts the
        // service in the foreground, even one that then stops it.
        super.onStartCommand(intent, flags, startId);
        setPersistentNotification();
        if (intent == null) {
            stopSelf();
            // A null intent means a sticky restart with nothing to play, so the service stops.
            return START_STICKY;
        } else if ("first_load".equals(intent.getAction())) {
            // A first_load that arrives while the device is not interactive stops the service
            // without creating a presenter.
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm != null && !pm.isInteractive()) {
                stopSelf();
                return START_NOT_STICKY;
            }
            this.mChannel = (ChannelModel) intent.getParcelableExtra("channel");
            String quality = intent.getStringExtra("quality_name");
            this.mVod = (VodModel) intent.getParcelableExtra("vodModel");
            this.mStream = (StreamModel) intent.getParcelableExtra("stream");
            this.mCollectionItem = (CollectionVodModel) intent.getParcelableExtra("collectionItem");
            ChannelModel channelModel = this.mChannel;
            if (channelModel != null) {
                this.channelModelUpdater.pushUpdate(channelModel);
            }
            // putAll merges, so keys from an earlier first_load remain in the bundle unless they
            // are overwritten.
            this.bundle.putAll(intent.getExtras());
            // A stream takes precedence when both a stream and a video are present. With neither,
            // the service stops and mPlayerPresenter keeps its previous value.
            if (this.mStream != null) {
                this.mPlayerPresenter = PipPlayerPresenter.create(this, this.singleStreamPlayerPresenterLazy.get(), this.mStream, this.nielsenS2SPresenterLazy.get(), quality, this.screenLockBroadcastReceiver, this.mVodRecommendationFetcherProvider, this.analyticsTracker, this.pictureInPictureTracker);
            } else if (this.mVod != null) {
                // The start position defaults to 0 when the extra is absent.
                int vodPosition = intent.getIntExtra("vodPosition", 0);
                this.mPlayerPresenter = PipPlayerPresenter.create(this, this.vodPlayerPresenterLazy.get(), this.mVod, vodPosition, quality, this.screenLockBroadcastReceiver, this.mVodRecommendationFetcherProvider, this.analyticsTracker, this.pictureInPictureTracker);
            } else {
                stopSelf();
                return START_NOT_STICKY;
            }
            String collectionSessionId = intent.getStringExtra("collectionSessionId");
            if (this.mCollectionItem != null && this.mPlayerPresenter != null) {
                this.mPlayerPresenter.setCollectionTrackingFields(this.mCollectionItem, collectionSessionId);
            }
            // The view is attached before onActive is called. The notification is rebuilt
            // afterwards because mChannel, mVod and mCollectionItem are now set.
            this.mPlayerPresenter.attachPlayerViewDelegate(this.mPlayerViewDelegate);
            this.mPlayerPresenter.onActive();
            setPersistentNotification();
            return START_STICKY;
        } else {
            // Start commands with any other action leave the current state untouched.
            return START_STICKY;
        }
    }

    @Override
    public void onDestroy() {
        // Teardown in order: leave the foreground, unregister the receiver registered in onCreate,
        // deactivate and then destroy the presenter, and finally remove the overlay view.
        stopForeground(true);
        unregisterReceiver(this.screenLockBroadcastReceiver);
        PipPlayerPresenter pipPlayerPresenter = this.mPlayerPresenter;
        if (pipPlayerPresenter != null) {
            pipPlayerPresenter.onInactive();
            this.mPlayerPresenter.onDestroy();
        }
        WindowManager windowManager = this.mWindowManager;
        if (windowManager != null) {
            windowManager.removeView(this.mPlayerViewDelegate.getContentView());
        }
        super.onDestroy();
    }

    private void setPersistentNotification() {
        // FLAG_UPDATE_CURRENT makes repeated calls refresh the existing intent.
        PendingIntent pendingIntent = PendingIntentExtKt.getPendingIntentForActivity(this, 0, PrimaryFragmentActivityType.getInstance().createPrimaryActivityIntent(this), PendingIntent.FLAG_UPDATE_CURRENT, false);
        // Text precedence: a collection item with a channel gives the channel name and collection
        // title. Otherwise a video gives its display name and title, and otherwise a channel with
        // a game uses the formatted playing-game text. In every remaining case the text stays
        // empty.
        CharSequence content = "";
        if (this.mCollectionItem != null && this.mChannel != null) {
            content = InternationDisplayNameExtensionsKt.internationalDisplayName(this.mChannel, this) + " - " + this.mCollectionItem.getCollectionTitle();
        } else {
            VodModel vodModel = this.mVod;
            if (vodModel != null) {
                content = vodModel.getDisplayName() + " - " + this.mVod.getTitle();
            } else {
                ChannelModel channelModel = this.mChannel;
                if (channelModel != null && channelModel.getGame() != null) {
                    content = this.stringFormatter.get().channelPlayingGame(this, InternationDisplayNameExtensionsKt.internationalDisplayName(this.mChannel, this), this.mChannel.getGame());
                }
            }
        }
        // Posted on the ongoing channel with a fixed title; tapping it opens the primary activity.
        String channelId = PushNotificationChannel.ONGOING_CHANNEL_ID.getId();
        Notification notification = new NotificationCompat.Builder(this, channelId).setSmallIcon(R.drawable.ic_twitch_glitch_uv_alpha_only).setContentIntent(pendingIntent).setContentTitle("Twitch").setContentText(content).setChannelId(channelId).build();
        // The same notification id is used on every call, so the second call in onStartCommand
        // replaces the first notification rather than adding another.
        startForeground(3, notification);
    }
}
