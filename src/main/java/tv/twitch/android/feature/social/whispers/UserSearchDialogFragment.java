/*
 * Shows a full-screen dialog for choosing another user, either from recent whisper threads or by
 * typing a name and searching. Each keystroke cancels the pending delayed search and any in-flight
 * request through mSearchRequestHandler and mCompositeDisposable. A new search then runs on
 * SearchApi after a 300 ms pause, and its results fill the autocomplete list. Every pick goes to
 * the listener with a source tag and a position, and then the dialog is dismissed. The injected
 * fields must be set before onCreateView, because that method reads mChatThreadManager and
 * mWhisperListAdapterBinder.
 */
package tv.twitch.android.feature.social.whispers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import tv.twitch.android.core.adapters.TwitchAdapter;
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment;
import tv.twitch.android.core.resources.R$style;
import tv.twitch.android.core.strings.R$string;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.social.ChatThreadManager;
import tv.twitch.android.feature.social.R$id;
import tv.twitch.android.feature.social.R$layout;
import tv.twitch.android.feature.social.whispers.list.WhisperListAdapterBinder;
import tv.twitch.android.feature.social.whispers.list.WhisperListRecyclerItem;
import tv.twitch.android.models.base.OfflineChannelModelBase;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.social.SearchReason;
import tv.twitch.android.models.social.UserSearchDialogFragmentListener;
import tv.twitch.android.provider.social.model.WhisperParticipantModel;
import tv.twitch.android.provider.social.model.WhisperThreadModel;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.search.pub.SearchApi;
import tv.twitch.android.shared.ui.cards.channel.CompactChannelRecyclerItem;
import tv.twitch.android.shared.ui.cards.channel.OfflineChannelClickedListener;

public class UserSearchDialogFragment extends TwitchDaggerDialogFragment implements DialogInterface.OnShowListener {
    /**
     * Holds the search-result rows. It is cleared at the start of every completed search.
     */
    private TwitchAdapter mAdapter;
    private RecyclerView mAutoCompleteList;
    @Inject
    ChatThreadManager mChatThreadManager;
    /**
     * Tracks the current search subscription. It is cleared on each text change and in
     * onDestroyView, so a stale response cannot overwrite newer results or touch views that have
     * been torn down.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private View mClose;
    private EditText mInput;
    /**
     * Kept only in memory, not in the arguments bundle, so an instance built without create gets a
     * listener only through setListener.
     */
    private UserSearchDialogFragmentListener mListener;
    private ProgressBar mLoadingIndicator;
    private LinearLayout mNoResultsView;
    @Inject
    PageViewTracker mPageViewTracker;
    @Inject
    SearchApi mSearchApi;
    /**
     * Set in onCreateView, defaulting to WHISPER. It decides the input hint and whether
     * suggestions are shown.
     */
    private SearchReason mSearchReason;
    /**
     * Created in onCreateView on the calling thread's looper. It holds at most one pending delayed
     * search, because each keystroke removes all of its callbacks first.
     */
    private Handler mSearchRequestHandler;
    /**
     * Reports positions counted from 1, so the first result row reports 1.
     */
    private final OfflineChannelClickedListener mSearchUserRecyclerItemListener = new OfflineChannelClickedListener() {
        public void onChannelClicked(OfflineChannelModelBase channel, int position, boolean isFollowing) {
            if (UserSearchDialogFragment.this.mListener != null) {
                UserSearchDialogFragment.this.mListener.onUserSelected(channel.getName(), "search_target_result", position + 1);
            }
            UserSearchDialogFragment.this.dismiss();
        }
    };
    private RecyclerView mSuggestionsList;
    @Inject
    TwitchAccountManager mTwitchAccountManager;
    @Inject
    WhisperListAdapterBinder mWhisperListAdapterBinder;

    /**
     * The SearchReason is stored under the "show_recently_whispered" key, which onCreateView reads
     * back. The listener is set on the instance directly.
     */
    public static DialogFragment create(UserSearchDialogFragmentListener listener, SearchReason searchReason) {
        UserSearchDialogFragment fragment = new UserSearchDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("show_recently_whispered", searchReason);
        fragment.setArguments(arguments);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Registers this fragment as the show listener so onShow can resize the window, and sets the
     * slide-up animation style.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog result = super.onCreateDialog(savedInstanceState);
        result.setOnShowListener(this);
        result.getWindow().getAttributes().windowAnimations = R$style.SlideUpDialog;
        return result;
    }

    public void setListener(UserSearchDialogFragmentListener listener) {
        this.mListener = listener;
    }

    public void onShow(DialogInterface dialog) {
        if (getActivity() != null && getDialog() != null && getDialog().getWindow() != null) {
            // Both directions are MATCH_PARENT, so the dialog fills the screen once its
            // window exists.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The search reason is read before the suggestion visibility and the hint are set, because
     * both depend on it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R$layout.new_whisper_dialog_fragment, container, false);
        Bundle bundle = getArguments();
        this.mSearchReason = SearchReason.WHISPER;
        // If the arguments are missing or lack the key, the WHISPER default stays in place.
        if (bundle != null && bundle.containsKey("show_recently_whispered")) {
            this.mSearchReason = (SearchReason) bundle.getSerializable("show_recently_whispered");
        }
        this.mLoadingIndicator = (ProgressBar) view.findViewById(R$id.loading_indicator);
        this.mNoResultsView = (LinearLayout) view.findViewById(R$id.no_search_results);
        this.mSearchRequestHandler = new Handler();
        this.mAdapter = new TwitchAdapter();
        this.mClose = view.findViewById(R$id.cancel);
        this.mClose.setOnClickListener(v -> dismiss());
        this.mAutoCompleteList = (RecyclerView) view.findViewById(R$id.autocomplete_list);
        this.mAutoCompleteList.setAdapter(this.mAdapter);
        this.mAutoCompleteList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mAutoCompleteList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Fills the suggestions adapter with the threads ChatThreadManager holds when the view is
        // created. The null third argument passes no extra value to the binder.
        this.mWhisperListAdapterBinder.setThreads(this.mChatThreadManager.getThreads(), new WhisperListRecyclerItem.Listener() {
            public void onThreadClicked(WhisperThreadModel item, int position) {
                // Every participant whose username differs from the current user, ignoring case,
                // is reported. A two-person thread gives one call, and a group thread gives one
                // call per other participant, all with the same 1-based position.
                for (WhisperParticipantModel user : item.getParticipants()) {
                    if (!user.getUsername().equalsIgnoreCase(UserSearchDialogFragment.this.mTwitchAccountManager.getUsername())) {
                        UserSearchDialogFragment.this.mListener.onUserSelected(user.getUsername(), "search_target_recently_whispered", position + 1);
                    }
                }
                UserSearchDialogFragment.this.dismiss();
            }

            public void onChannelAvatarClicked(WhisperParticipantModel user, int position) {
                // Avatar taps report -1 in place of a row position, the same value the manual
                // Enter path uses.
                UserSearchDialogFragment.this.mListener.onUserSelected(user.getUsername(), "search_target_recently_whispered", -1);
                UserSearchDialogFragment.this.dismiss();
            }

            public boolean onThreadLongClicked(View v, WhisperThreadModel item) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        }, null);
        this.mSuggestionsList = (RecyclerView) view.findViewById(R$id.suggestions_list);
        this.mSuggestionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mSuggestionsList.setAdapter(this.mWhisperListAdapterBinder.getAdapter());
        this.mSuggestionsList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // CHANNEL searches never show whisper suggestions.
        this.mSuggestionsList.setVisibility(this.mSearchReason == SearchReason.CHANNEL ? View.GONE : View.VISIBLE);
        this.mInput = (EditText) view.findViewById(R$id.search_input);
        // Only TYPE_TEXT_FLAG_NO_SUGGESTIONS is set, so the keyboard offers no word suggestions for
        // usernames.
        this.mInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        String hint = null;
        // The switch has no default, so any reason other than WHISPER or CHANNEL leaves the hint
        // null.
        switch (this.mSearchReason) {
            case WHISPER:
                hint = getString(R$string.start_a_whisper);
                break;
            case CHANNEL:
                hint = getString(R$string.add_a_channel);
                break;
        }
        this.mInput.setHint(hint);
        this.mInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels the pending delayed search and the in-flight request before anything
                // else, so only the latest text can produce results.
                UserSearchDialogFragment.this.mSearchRequestHandler.removeCallbacksAndMessages(null);
                UserSearchDialogFragment.this.mCompositeDisposable.clear();
                UserSearchDialogFragment.this.mAutoCompleteList.setVisibility(View.GONE);
                UserSearchDialogFragment.this.mNoResultsView.setVisibility(View.GONE);
                // Empty text starts no search. It hides the spinner and brings back the
                // suggestions, except for CHANNEL searches.
                if (UserSearchDialogFragment.this.mInput.getText() == null || UserSearchDialogFragment.this.mInput.getText().length() <= 0) {
                    UserSearchDialogFragment.this.mLoadingIndicator.setVisibility(View.GONE);
                    if (UserSearchDialogFragment.this.mSearchReason != SearchReason.CHANNEL) {
                        UserSearchDialogFragment.this.mSuggestionsList.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        return;
                    }
                }
                // Search only once typing has paused briefly
                UserSearchDialogFragment.this.mSearchRequestHandler.postDelayed(() -> UserSearchDialogFragment.this.performSearch(), 300);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Pressing Enter picks the typed name directly, unless it is the current user
        this.mInput.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            // With no text, the key event is left for other handlers.
            if (this.mInput.getText() == null) {
                return false;
            }
            // Only the ACTION_DOWN of KEYCODE_ENTER acts, so one press acts once. Typing the current
            // user's name, in any case, consumes the key without closing the dialog.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER && this.mInput.getText().length() > 0) {
                // The comparison ignores case, so "Bob" and "bob" both count as the current user.
                if (!this.mTwitchAccountManager.getUsername().equalsIgnoreCase(this.mInput.getText().toString())) {
                    // Manual entries report -1 as the position, because the name did not come from
                    // a list row.
                    this.mListener.onUserSelected(this.mInput.getText().toString(), "search_target_manual", -1);
                    dismiss();
                }
                return true;
            }
            return false;
        });
        return view;
    }

    /**
     * Any pause, including the app moving to the background, dismisses the dialog instead of
     * keeping it around.
     */
    public void onPause() {
        super.onPause();
        dismiss();
    }

    /**
     * Focuses the input and shows the keyboard each time the fragment resumes.
     */
    public void onResume() {
        super.onResume();
        // toggleSoftInput with SHOW_IMPLICIT requests the keyboard along with focus. The page view is logged
        // only while attached.
        this.mInput.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        if (getActivity() != null) {
            this.mPageViewTracker.pageView("chat_convo_create");
        }
    }

    /**
     * Runs on the handler after the delay and searches the input text as it is when the search
     * fires. It does nothing once the fragment is detached from its activity.
     */
    private void performSearch() {
        if (getActivity() != null) {
            this.mSuggestionsList.setVisibility(View.GONE);
            this.mLoadingIndicator.setVisibility(View.VISIBLE);
            this.mNoResultsView.setVisibility(View.GONE);
            this.mAutoCompleteList.setVisibility(View.GONE);
            // The request runs on the IO scheduler, and results come back on the main thread so
            // the callbacks can change views. The subscription is added to the composite so the
            // next keystroke can cancel it.
            this.mCompositeDisposable.add(this.mSearchApi.searchForUsers(this.mInput.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onSearchComplete(list), e -> onSearchError()));
        }
    }

    /**
     * The no-results view depends on the unfiltered list size. A response that contains only the
     * current user's name therefore shows neither rows nor that view.
     */
    private void onSearchComplete(List<ChannelModel> list) {
        if (list.size() == 0) {
            this.mNoResultsView.setVisibility(View.VISIBLE);
        } else {
            this.mNoResultsView.setVisibility(View.GONE);
        }
        this.mAutoCompleteList.setVisibility(View.VISIBLE);
        // Clearing first makes each response replace the previous rows instead of adding to them.
        this.mAdapter.clear();
        for (ChannelModel channel : list) {
            // Filters out the current user by exact, case-sensitive equality, unlike the
            // equalsIgnoreCase checks in the thread and Enter paths.
            if (!channel.getName().equals(this.mTwitchAccountManager.getUsername())) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    this.mAdapter.addItem(new CompactChannelRecyclerItem(activity, channel, this.mSearchUserRecyclerItemListener));
                }
            }
        }
        this.mLoadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Only hides the spinner. The lists stay hidden as performSearch left them, and no error is
     * shown.
     */
    private void onSearchError() {
        this.mLoadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Subscriptions are cleared before the view is destroyed, so no search callback runs against
     * released views.
     */
    public void onDestroyView() {
        this.mCompositeDisposable.clear();
        super.onDestroyView();
    }
}
