/*
 * Hosts the IRL broadcast screen. In onCreate the injected manager, view presenter and chat
 * presenter are registered for lifecycle events, and onCreateView builds a view delegate and
 * attaches the view presenter to it. The window is kept fullscreen while the view exists:
 * ImmersiveMode is started on every resume, and a system UI visibility listener on the activity's
 * decor view re-asserts the flags. Both are undone in onDestroyView. Back presses go to chat first
 * and then to the manager, and debug configurations raise SDK streaming log levels.
 */
package tv.twitch.android.broadcast.irl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import tv.twitch.MessageLevel;
import tv.twitch.android.app.core.BackPressListener;
import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.core.fragments.TwitchDaggerFragment;
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment;
import tv.twitch.android.sdk.SDKLibrary;
import tv.twitch.android.shared.chat.ChatViewPresenter;
import tv.twitch.android.shared.ui.elements.util.ImmersiveMode;

/**
 * A fragment for display the irl broadcast screen.
 */
public class BroadcastFragment extends TwitchDaggerFragment implements BackPressListener {

    /**
     * Injected fields are read directly by onCreate and later callbacks, so they must already hold
     * values when onCreate reaches registerForLifecycleEvents.
     */
    @Inject
    BroadcastManager mManager;
    @Inject
    BroadcastViewPresenter mViewPresenter;
    @Inject
    HasCollapsibleActionBar mHasCollapsibleActionBar;
    @Inject
    ChatViewPresenter mChatViewPresenter;
    /**
     * Read once per view creation, to pick the variant the view delegate is built with.
     */
    @Inject
    IvsBroadcastingExperiment mIvsBroadcastingExperiment;

    public BroadcastFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration sits in onCreate, which runs once per fragment instance, rather than in
        // onCreateView, so re-creating the view does not register these three again.
        registerForLifecycleEvents(mManager);
        registerForLifecycleEvents(mViewPresenter);
        registerForLifecycleEvents(mChatViewPresenter);
        setupForDebug();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is evaluated on every view creation, so a changed value takes effect the next
        // time the view is built.
        BroadcastViewDelegate viewDelegate =
                BroadcastViewDelegate.create(inflater, container, mIvsBroadcastingExperiment.isIvsIrlBroadcastingEnabled());
        mViewPresenter.attach(viewDelegate);
        // The listener goes on the activity's decor view, not this fragment's view, so it stays
        // active until clearFlags removes it in onDestroyView; each new view sets it again.
        setupFullscreenListener();
        return viewDelegate.getContentView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume rather than once, so fullscreen and the hidden toolbar hold
        // each time the fragment returns to the foreground.
        ImmersiveMode.start(getActivity());
        mHasCollapsibleActionBar.getToolbar().setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops immersive mode and drops the decor view listener, so the activity is not forced
        // fullscreen after this view goes away.
        clearFlags();
    }

    private void clearFlags() {
        ImmersiveMode.stop(getActivity());
        // Passing null removes the listener; left in place, it would keep forcing fullscreen on
        // the activity for whatever screen follows.
        getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
    }

    private void setupFullscreenListener() {
        final View decorView = getActivity().getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            // Re-enter fullscreen whenever the FULLSCREEN flag gets cleared.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                // LAYOUT_FULLSCREEN keeps content laid out behind the status bar so it does not
                // jump, and IMMERSIVE_STICKY lets a swipe reveal the bars briefly before they hide
                // again.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Short-circuits: the manager is asked only when chat returns false, and false from both
        // leaves the back press to the host.
        return mChatViewPresenter.onBackPressed() || mManager.onBackPressed();
    }

    private void setupForDebug() {
        // Non-debug configurations return here and leave SDK message levels untouched.
        if (!BuildConfigUtil.INSTANCE.isDebugConfigEnabled()) {
            return;
        }
        MessageLevel messageLevel = MessageLevel.TTV_ML_DEBUG;
        // One call per component name with the same level; covering another component means adding
        // another call.
        SDKLibrary.getInstance().setComponentMessageLevel("Streamer", messageLevel);
        SDKLibrary.getInstance().setComponentMessageLevel("VideoStreamer", messageLevel);
        SDKLibrary.getInstance().setComponentMessageLevel("AudioStreamer", messageLevel);
        SDKLibrary.getInstance().setComponentMessageLevel("VideoFrameQueue", messageLevel);
    }
}
