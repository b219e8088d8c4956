/*
 * Gives typed access to the views of an outgoing conversation message row: message text, reply
 * preview, sender, failure and edit markers, attached file and voice playback controls. bind
 * searches rootView for each required view in a fixed sequence, records the current id before each
 * search and, at the first miss, leaves a labeled block to throw with that id's resource name.
 * When all are found, the views go to the constructor, which stores them in final fields.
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
 * Every field is final and assigned once, so one instance always refers to the views of the root
 * it was bound from.
 */
public final class ConversationMessageOutBinding {
  public final ShapeableImageView attachedFileImage;

  public final FrameLayout attachedFileProgressBar;

  public final AppCompatTextView attachedFileSize;

  public final AppCompatTextView attachedFileText;

  public final LinearLayout attachedFileTextLayout;

  public final AppCompatTextView attachedFileType;

  public final ConstraintLayout attachedFileVocalLayout;

  /**
   * The one field the incoming binding lacks. It is looked up right after the vocal layout, and
   * the constructor takes it just before isModified.
   */
  public final AppCompatTextView isFailed;

  public final AppCompatTextView isModified;

  public final AppCompatTextView message;

  public final ConstraintLayout messageContainer;

  public final AppCompatTextView reactions;

  public final ConstraintLayout replyContainer;

  public final AppCompatTextView replyMessage;

  public final AppCompatTextView replyUserName;

  /**
   * Outgoing rows still require a sender avatar, container and name; bind fails if the layout
   * omits any of them.
   */
  public final AppCompatImageView senderAvatar;

  public final LinearLayout senderContainer;

  public final AppCompatTextView senderName;

  public final AppCompatTextView time;

  public final AppCompatTextView currentTime;

  public final AppCompatTextView durationTime;

  public final AppCompatImageButton playPauseButton;

  public final PlayerVisualizerView playerView;

  /**
   * Stores its arguments without checking them, so only bind guarantees non-null fields. Matching
   * by position matters: isFailed and isModified are adjacent AppCompatTextView parameters, and
   * swapping them would compile and silently exchange the two views.
   */
  public ConversationMessageOutBinding(ShapeableImageView attachedFileImage,
      FrameLayout attachedFileProgressBar, AppCompatTextView attachedFileSize,
      AppCompatTextView attachedFileText,
      LinearLayout attachedFileTextLayout, AppCompatTextView attachedFileType,
      ConstraintLayout attachedFileVocalLayout,
      AppCompatTextView isFailed, AppCompatTextView isModified,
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
    this.isFailed = isFailed;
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
   * Returns on the first pass through the block, or throws after a break. For example, if
   * conversation_message_out_is_failed is absent, the lookups before it succeed, id holds that id
   * at the break, and the message reads "Missing required view with ID: " followed by its resource
   * name.
   */
  public static ConversationMessageOutBinding bind(View rootView) {
    int id;
    // Any break skips the return below, so the exception code after this block is reached only on
    // a failed lookup.
    missingId: {
      id = R.id.conversation_message_out_attached_file_container;
      // A null result from ViewBindings.findChildViewById means no view with this id was found
      // under rootView, and it is the only failure this method checks for.
      FrameLayout attachedFileContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileContainer == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_attached_file_image;
      // A view found under this id but of another class fails at this cast with a
      // ClassCastException, before the null check runs; a null result passes the cast.
      ShapeableImageView attachedFileImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileImage == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_attached_file_progress_bar;
      FrameLayout attachedFileProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileProgressBar == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_attached_file_size;
      AppCompatTextView attachedFileSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileSize == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_attached_file_text;
      AppCompatTextView attachedFileText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileText == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_attached_file_text_layout;
      LinearLayout attachedFileTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileTextLayout == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_attached_file_type;
      AppCompatTextView attachedFileType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileType == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_attached_file_vocal_layout;
      ConstraintLayout attachedFileVocalLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileVocalLayout == null) {
        break missingId;
      }

      // Placed after the vocal layout lookup, so a layout missing both the vocal layout and this
      // marker reports only the vocal layout.
      id = R.id.conversation_message_out_is_failed;
      AppCompatTextView isFailed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (isFailed == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_is_modified;
      AppCompatTextView isModified = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (isModified == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_message;
      AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_message_container;
      ConstraintLayout messageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_reactions;
      AppCompatTextView reactions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_reply_border;
      View replyBorder = ViewBindings.findChildViewById(rootView, id);
      if (replyBorder == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_reply_container;
      ConstraintLayout replyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_reply_message;
      AppCompatTextView replyMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (replyMessage == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_reply_user_name;
      AppCompatTextView replyUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (replyUserName == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_sender_avatar;
      AppCompatImageView senderAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (senderAvatar == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_sender_container;
      LinearLayout senderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (senderContainer == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_sender_name;
      AppCompatTextView senderName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.conversation_message_out_time;
      AppCompatTextView time = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // These four ids are shared with the incoming binding, which searches for current_time,
      // duration_time, play_pause_button and player_view under the same names.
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
      // Argument order must match the constructor exactly, with isFailed between
      // attachedFileVocalLayout and isModified; the compiler cannot catch a swap between
      // same-typed views.
      return new ConversationMessageOutBinding(attachedFileImage,
          attachedFileProgressBar, attachedFileSize, attachedFileText, attachedFileTextLayout,
          attachedFileType, attachedFileVocalLayout, isFailed, isModified, message, messageContainer,
          reactions, replyContainer, replyMessage, replyUserName, senderAvatar, senderContainer,
          senderName, time, currentTime, durationTime, playPauseButton, playerView);
    }
    // Runs only after a break. getResourceName converts id into its full resource name for the
    // message and throws Resources.NotFoundException if the resources do not contain that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
