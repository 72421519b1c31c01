/*
 * Binds the chat layout's RelativeLayout root to typed fields for a RecyclerView, an EditText, an
 * ImageView, an input container and one TextView. The inflate overloads build
 * R.layout.fragment_chat and pass it to bind, which resolves each child by id and throws at the
 * first absent one.
 */
package com.lannebex.forex_signals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lannebex.forex_signals.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatBoxMessage;

  /**
   * The same object as rootView under a second name, because bind takes it from the root by cast
   * rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout chatFragment;

  @NonNull
  public final RecyclerView chatRecView;

  @NonNull
  public final RelativeLayout messageInputContainer;

  @NonNull
  public final EditText newMessageInput;

  @NonNull
  public final ImageView sendMessageBtn;

  private FragmentChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatBoxMessage,
      @NonNull RelativeLayout chatFragment, @NonNull RecyclerView chatRecView,
      @NonNull RelativeLayout messageInputContainer, @NonNull EditText newMessageInput,
      @NonNull ImageView sendMessageBtn) {
    this.rootView = rootView;
    this.chatBoxMessage = chatBoxMessage;
    this.chatFragment = chatFragment;
    this.chatRecView = chatRecView;
    this.messageInputContainer = messageInputContainer;
    this.newMessageInput = newMessageInput;
    this.sendMessageBtn = sendMessageBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is a separate addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chat_box_message;
      TextView chatBoxMessage = rootView.findViewById(id);
      if (chatBoxMessage == null) {
        break missingId;
      }

      // No lookup or null check here, because the root itself is used. A root of another type
      // throws ClassCastException rather than the missing-id exception.
      RelativeLayout chatFragment = (RelativeLayout) rootView;

      id = R.id.chatRecView;
      RecyclerView chatRecView = rootView.findViewById(id);
      if (chatRecView == null) {
        break missingId;
      }

      id = R.id.message_input_container;
      RelativeLayout messageInputContainer = rootView.findViewById(id);
      if (messageInputContainer == null) {
        break missingId;
      }

      id = R.id.newMessageInput;
      EditText newMessageInput = rootView.findViewById(id);
      if (newMessageInput == null) {
        break missingId;
      }

      id = R.id.sendMessageBtn;
      ImageView sendMessageBtn = rootView.findViewById(id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      return new FragmentChatBinding((RelativeLayout) rootView, chatBoxMessage, chatFragment,
          chatRecView, messageInputContainer, newMessageInput, sendMessageBtn);
    }
    // id holds the last value set before the break. For example, if only sendMessageBtn is absent,
    // the four earlier lookups succeed and the message names R.id.sendMessageBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
