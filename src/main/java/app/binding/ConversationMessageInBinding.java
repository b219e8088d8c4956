/*
 * Gives typed access to the views of an incoming conversation message row: message text, reply
 * preview, sender, attached file and voice playback controls. bind searches for each required view
 * under the given root in a fixed order. At the first id it cannot find, it throws with that id's
 * resource name. When every lookup succeeds, the found views go to the constructor, which only
 * stores them in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.PlayerVisualizerView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, so a
 * different root view needs a new binding.
 */
public final class ConversationMessageInBinding {
  public final ShapeableImageView attachedFileImage;

  public final FrameLayout attachedFileProgressBar;

  public final AppCompatTextView attachedFileSize;

  public final AppCompatTextView attachedFileText;

  public final LinearLayout attachedFileTextLayout;

  public final AppCompatTextView attachedFileType;

  public final ConstraintLayout attachedFileVocalLayout;

  /**
   * Despite the is-prefix this is a text view, not a flag; it is found under the
   * conversation_message_in_is_modified id.
   */
  public final AppCompatTextView isModified;

  public final AppCompatTextView message;

  public final ConstraintLayout messageContainer;

  public final AppCompatTextView reactions;

  public final ConstraintLayout replyContainer;

  public final AppCompatTextView replyMessage;

  public final AppCompatTextView replyUserName;

  public final AppCompatImageView senderAvatar;

  public final LinearLayout senderContainer;

  public final AppCompatTextView senderName;

  public final AppCompatTextView time;

  public final AppCompatTextView currentTime;

  public final AppCompatTextView durationTime;

  public final AppCompatImageButton playPauseButton;

  /**
   * Typed as PlayerVisualizerView, so the view found under player_view must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  public final PlayerVisualizerView playerView;

  /**
   * Only assigns and checks nothing, so an instance built without bind can hold null fields, while
   * bind passes only views it found. Arguments are positional and many share the type
   * AppCompatTextView, so swapping two of them would still compile and wire the wrong view.
   */
  public ConversationMessageInBinding(ShapeableImageView attachedFileImage,
      FrameLayout attachedFileProgressBar, AppCompatTextView attachedFileSize,
      AppCompatTextView attachedFileText,
      LinearLayout attachedFileTextLayout, AppCompatTextView attachedFileType,
      ConstraintLayout attachedFileVocalLayout,
      AppCompatTextView isModified,
      AppCompatTextView message, ConstraintLayout messageContainer,
      AppCompatTextView reactions, ConstraintLayout replyContainer,
      AppCompatTextView replyMessage, AppCompatTextView replyUserName,
      AppCompatImageView senderAvatar, LinearLayout senderContainer,
      AppCompatTextView senderName, AppCompatTextView time,
      AppCompatTextView currentTime, AppCompatTextView durationTime,
      AppCompatImageButton playPauseButton, PlayerVisualizerView playerView) {
    this.attachedFileImage = attachedFileImage;
    this.attachedFileProgressBar = attachedFileProgressBar;
    this.attachedFileSize = attachedFileSize;
    this.attachedFileText = attachedFileText;
    this.attachedFileTextLayout = attachedFileTextLayout;
    this.attachedFileType = attachedFileType;
    this.attachedFileVocalLayout = attachedFileVocalLayout;
    this.isModified = isModified;
    this.message = message;
    this.messageContainer = messageContainer;
    this.reactions = reactions;
    this.replyContainer = replyContainer;
    this.replyMessage = replyMessage;
    this.replyUserName = replyUserName;
    this.senderAvatar = senderAvatar;
    this.senderContainer = senderContainer;
    this.senderName = senderName;
    this.time = time;
    this.currentTime = currentTime;
    this.durationTime = durationTime;
    this.playPauseButton = playPauseButton;
    this.playerView = playerView;
  }

  /**
   * Each step writes the id it is about to search for into id before the lookup, which is what
   * lets the failure branch report the right view. For example, if every view up to
   * senderContainer is found but senderName is absent, id holds
   * conversation_message_in_sender_name at the break and the exception names that resource.
   */
  public static ConversationMessageInBinding bind(View rootView) {
    int id;
    // Labeled block: any break jumps past the return to the throw below, so the code after the
    // block runs only when a lookup failed.
    missingId: {
      id = R.id.conversation_message_in_attached_file_container;
      // ViewBindings.findChildViewById returns null when no view with this id exists under
      // rootView; null is the only failure signal checked here.
      FrameLayout attachedFileContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileContainer == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_attached_file_image;
      // The cast runs before the null check, so a view that exists but has another class throws
      // ClassCastException here instead of the missing-view exception; a null passes the cast and
      // reaches the check.
      ShapeableImageView attachedFileImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileImage == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_attached_file_progress_bar;
      FrameLayout attachedFileProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileProgressBar == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_attached_file_size;
      AppCompatTextView attachedFileSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileSize == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_attached_file_text;
      AppCompatTextView attachedFileText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileText == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_attached_file_text_layout;
      LinearLayout attachedFileTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileTextLayout == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_attached_file_type;
      AppCompatTextView attachedFileType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileType == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_attached_file_vocal_layout;
      ConstraintLayout attachedFileVocalLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileVocalLayout == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_is_modified;
      AppCompatTextView isModified = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (isModified == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several views are missing: only the first
      // missing one in this sequence appears in the exception.
      id = R.id.conversation_message_in_message;
      AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_message_container;
      ConstraintLayout messageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_reactions;
      AppCompatTextView reactions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_reply_border;
      View replyBorder = ViewBindings.findChildViewById(rootView, id);
      if (replyBorder == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_reply_container;
      ConstraintLayout replyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_reply_message;
      AppCompatTextView replyMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (replyMessage == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_reply_user_name;
      AppCompatTextView replyUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (replyUserName == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_sender_avatar;
      AppCompatImageView senderAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (senderAvatar == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_sender_container;
      LinearLayout senderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (senderContainer == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_sender_name;
      AppCompatTextView senderName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.conversation_message_in_time;
      AppCompatTextView time = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // From here on the ids carry no conversation_message_in_ prefix, and the outgoing binding
      // looks up the same four ids, so each of those row layouts must define them for bind to
      // succeed.
      id = R.id.current_time;
      AppCompatTextView currentTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.duration_time;
      AppCompatTextView durationTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      AppCompatImageButton playPauseButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerVisualizerView playerView = (PlayerVisualizerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root view has to be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Arguments follow the constructor's parameter order exactly; several neighbours share
      // AppCompatTextView, so an order slip here would still compile.
      return new ConversationMessageInBinding(attachedFileImage,
          attachedFileProgressBar, attachedFileSize, attachedFileText, attachedFileTextLayout,
          attachedFileType, attachedFileVocalLayout, isModified, message, messageContainer,
          reactions, replyContainer, replyMessage, replyUserName, senderAvatar, senderContainer,
          senderName, time, currentTime, durationTime, playPauseButton, playerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message; for an id the resources do not know, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
