/*
 * Binds the chat wrapper layout: a LinearLayout root holding a FrameLayout container for the
 * message input and a RecyclerView for messages. Both inflate overloads end in bind, which finds
 * the two children by ID and returns a binding. If a child is missing, bind throws a
 * NullPointerException naming the first missing ID.
 */
package tv.twitch.android.broadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.broadcast.R$id;
import tv.twitch.android.broadcast.R$layout;

public final class BroadcastOverlayChatWrapperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout chatMessageInputViewContainer;

  @NonNull
  public final RecyclerView chatMessageRecyclerView;

  @NonNull
  private final LinearLayout rootView;

  private BroadcastOverlayChatWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatMessageInputViewContainer,
      @NonNull RecyclerView chatMessageRecyclerView) {
    this.rootView = rootView;
    this.chatMessageInputViewContainer = chatMessageInputViewContainer;
    this.chatMessageRecyclerView = chatMessageRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastOverlayChatWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastOverlayChatWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than the parent;
    // attaching happens next, only when asked.
    View root = inflater.inflate(R$layout.broadcast_overlay_chat_wrapper, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastOverlayChatWrapperBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // After a break, id still holds the ID that failed; if the container was found but the
    // RecyclerView was not, it is chat_message_recycler_view.
    missingId: {
      id = R$id.chat_message_input_view_container;
      FrameLayout chatMessageInputViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputViewContainer == null) {
        break missingId;
      }

      id = R$id.chat_message_recycler_view;
      RecyclerView chatMessageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new BroadcastOverlayChatWrapperBinding((LinearLayout) rootView,
          chatMessageInputViewContainer, chatMessageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
