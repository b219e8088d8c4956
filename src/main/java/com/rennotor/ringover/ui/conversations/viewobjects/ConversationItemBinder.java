/*
 * Static helpers that fill conversation list rows. They format file sizes, turn bracketed backend
 * notification strings into display text, load image or GIF attachments with rounded corners,
 * connect an audio file to a waveform player with play/pause, and style file-attachment cards with
 * a coloured type badge. Notification text starts in parseNotificationParts. The first part picks
 * a string resource, and the remaining parts are member ids, looked up in the team list, or
 * literal text. The static initializer creates the one shared instance and a lazily resolved
 * Context. buildNotificationText and bindFileAttachment use that Context for strings, colours and
 * mime lookups.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.PlayerVisualizerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.play.core.assetpacks.l0_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;

public final class ConversationItemBinder implements org.koin.core.c_2 {
  /**
   * Held in a kotlin.Lazy, so the Context is fetched from the root scope when getContext first
   * reads it, not when the class loads.
   */
  public static final kotlin.Lazy contextLazy;
  /**
   * The single instance built in the static initializer; bindFileAttachment reads it back for its
   * colour lookups.
   */
  public static final ConversationItemBinder instance;

  static {
    ConversationItemBinder binder = new ConversationItemBinder();
    instance = binder;
    contextLazy = kotlin.a_2.d(() -> new ConversationItemUtilsContextInject(db.a_2.n().getScopeRegistry().getRootScope()).invoke());
  }

  /**
   * Returns a whole-number size with a b, Kb or Mb suffix. A missing file counts as 0 bytes, so it
   * yields "0b".
   */
  public static String formatFileSize(File file) {
    double bytes;
    double kiloBytes;
    double value;
    String formatted;
    if (file.exists()) {
      bytes = (double)file.length();
    } else {
      bytes = 0.0;
    }
    // Below 1024 bytes the exact length is printed, so 500 bytes gives "500b". Otherwise the
    // length is re-read and divided by 1024 to pick between Kb and Mb.
    if (bytes < 1024.0) {
      StringBuilder builder = new StringBuilder();
      builder.append(String.valueOf(file.length()));
      builder.append("b");
      return builder.toString();
    } else if (file.exists()) {
      kiloBytes = (double)file.length();
    } else {
      kiloBytes = 0.0;
    }
    // The Kb range runs from 1024 bytes up to, but not including, 1,048,576 bytes. That limit,
    // 1024 * 1024, already gives "1Mb".
    if (kiloBytes / (double)1024 < 1024.0) {
      double unit = 1024d;
      if (file.exists()) {
        value = (double)file.length();
      } else {
        value = 0.0d;
      }
      // "%.0f" rounds half up, so 1536 bytes (1.5 Kb) prints as "2Kb" and 2048 bytes as "2Kb".
      formatted = String.format("%.0f", Arrays.copyOf(new Object[]{value / unit}, 1));
      return formatted + "Kb";
    } else {
      if (file.exists()) {
        bytes = (double)file.length();
      } else {
        bytes = 0.0d;
      }
      double unit = 1024d;
      // Divided twice by 1024, so 3,145,728 bytes gives "3Mb". There is no larger unit, so sizes
      // of a gigabyte or more still show as Mb, for example "2048Mb".
      value = bytes / unit / unit;
      formatted = String.format("%.0f", Arrays.copyOf(new Object[]{value}, 1));
      return formatted + "Mb";
    }
  }

  // Collects the text of every [..] segment; newlines are masked so a segment may span lines.
  public static ArrayList parseNotificationParts(String value) {
    StringBuilder message = new StringBuilder();
    message.append("readBackendNotification => value: ");
    message.append(value);
    // Each match is appended to the list returned by this logging call, so that list has to accept
    // additions.
    ArrayList parts = AppUtils.logAndNewList(cc.c_2.a, message.toString(), new Object[0]);
    // The lazy (.*?) stops at the first closing bracket. "[RINGOVER-NOTIFICATIONS-ADD][12][34]"
    // yields three parts: the kind, "12" and "34". Text outside brackets is dropped.
    for (java.util.regex.Matcher match = java.util.regex.Pattern.compile("\\[(.*?)\\]").matcher(
        kotlin.text.n_2.H0(kotlin.text.m_2.f0(value, "\n", "*R*")).toString()); match.find();) {
      parts.add(kotlin.text.m_2.f0(match.group(1), "*R*", "\n"));
    }

    return parts;
  }

  /**
   * Plots the file's raw bytes as the waveform, starts playback with a duration callback, and
   * wires the button to one shared progress runnable.
   */
  public static void setupAudioPlayer(
    File file,
    PlayerVisualizerView visualizer,
    AppCompatTextView durationView,
    AppCompatTextView timeView,
    AppCompatImageButton playButton) {
    visualizer.setAudioFile(file);
    // The buffer is sized from the long length narrowed to int, so the file is expected to be
    // below 2 GiB.
    int size = (int)file.length();
    byte[] content = new byte[size];

    try {
      BufferedInputStream stream = new BufferedInputStream(new FileInputStream(file));
      stream.read(content, 0, size);
      stream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }

    // The bytes are set directly and then invalidated so the view redraws with the new data.
    visualizer.waveform = content;
    visualizer.invalidate();
    // Progress is reset to the start before playback begins, so a reused view does not show the
    // previous position.
    visualizer.setProgressFraction(0.0F);
    visualizer.startPlayback(new MediaDurationListener(durationView));
    // The same runnable is passed to the click listener, so play/pause drives the one updater for
    // the visualizer, time label and button.
    VoiceMessageProgressRunnable playback = new VoiceMessageProgressRunnable(visualizer, timeView, playButton);
    playButton.setOnClickListener(new PlayPauseClickListener(visualizer, playButton, playback));
  }

  /**
   * Shows an image attachment with rounded corners. GIFs animate from the file itself, and other
   * types load from a pre-made thumbnail.
   */
  public static void bindMessageImage(File file, ShapeableImageView imageView, String mimeType) {
    cc.c_2.a.a("setItemMessageImage => mimeType: " + mimeType + ", file: " + file);
    File parentFile = file.getParentFile();
    // A file with no parent directory leaves the view untouched.
    if (parentFile != null) {
      String separator = String.valueOf(File.separatorChar);
      String[] pathParts = new String[3];
      pathParts[0] = parentFile.getAbsolutePath();
      pathParts[1] = "Thumbnails";
      pathParts[2] = file.getName();
      // The thumbnail sits in a Thumbnails folder next to the file: /a/b/photo.jpg maps to
      // /a/b/Thumbnails/photo.jpg.
      String thumbnailPath = TextUtils.join(separator, (Iterable) l0_2.u(pathParts));
      com.google.android.material.shape.ShapeAppearanceModel.Builder shapeBuilder;
      int cornerSize;
      // GIFs are loaded from the file itself, other images from their thumbnail
      if ("image/gif".equals(mimeType)) {
        android.view.c_2.p(imageView);
        Number fallbackDrawable = R.drawable.ic_flag_ringover;
        com.bumptech.glide.RequestBuilder request;
        if (fallbackDrawable != null) {
          int fallbackRes = fallbackDrawable.intValue();
          request = com.bumptech.glide.Glide.with(imageView.getContext()).asGif().load(file).error(fallbackRes);
        } else {
          request = com.bumptech.glide.Glide.with(imageView.getContext()).asGif().load(file);
        }
        request.into(imageView);
        shapeBuilder = imageView.getShapeAppearanceModel().toBuilder();
        cornerSize = 10;
      } else {
        File thumbnail = new File(thumbnailPath);
        // Without a thumbnail the method returns before touching the view, so it keeps whatever it
        // showed before.
        if (!thumbnail.exists()) {
          return;
        }

        android.view.c_2.p(imageView);
        com.bumptech.glide.e_2.l(imageView, thumbnail, R.drawable.ic_flag_ringover);
        shapeBuilder = imageView.getShapeAppearanceModel().toBuilder();
        cornerSize = 7;
      }
      // GIFs get corner size 10 and thumbnails get 7.
      shapeBuilder.setAllCornerSizes(android.view.c_2.g(cornerSize));
      imageView.setShapeAppearanceModel(shapeBuilder.build());
    }
  }

  /**
   * Turns a raw message into display text by kind. It returns null when there are no bracketed
   * parts or the kind is not handled.
   */
  public final String buildNotificationText(String message, List teamMembers) {
    ArrayList parts = parseNotificationParts(message);
    cc.a_2 logger = cc.c_2.a;
    logger.a("backendNotification => notification: " + parts);
    boolean empty = parts.isEmpty();
    String memberName = null;
    // A message with no [..] segment, such as plain "hello", ends here with null.
    if (empty) {
      return null;
    }
    // A single part is returned as-is: "[hello]" gives "hello".
    if (parts.size() == 1) {
      logger.a("backendNotification => can't decode notification: " + parts);
      return (String) parts.get(0);
    }
    String kind = (String) parts.get(0);
    switch (kind) {
      case "RINGOVER-NOTIFICATIONS-DELETEADMIN": {
        logger.a("backendNotification => RINGOVER-NOTIFICATIONS-DELETEADMIN: " + parts);
        // The id must be numeric or parseLong throws NumberFormatException, and a missing part
        // throws IndexOutOfBoundsException. Both propagate to the caller.
        long memberId = Long.parseLong((String) parts.get(1));
        Iterator iterator = ((Iterable) teamMembers).iterator();
        Object found;
        // A linear scan that stops at the first member whose id matches. When the list runs out,
        // found is set to null and the loop breaks instead of casting.
        do {
          if (!iterator.hasNext()) {
            found = null;
            break;
          }
          found = iterator.next();
        } while (((RingoverApiResponse.ContactResponse) found).getId() != memberId);
        RingoverApiResponse.ContactResponse member = (RingoverApiResponse.ContactResponse) found;
        if (member != null) {
          RingoverApiResponse.ContactNameResponse name = member.getName();
          if (name != null) {
            memberName = name.getFormatted();
          }
        }
        // memberName stays null when no member matches or the member has no name object, and it is
        // still passed to the format.
        return getContext().getString(R.string.conversation_notification_delete_admin, memberName);
      }
      case "RINGOVER-NOTIFICATIONS-ADD": {
        logger.a("backendNotification => RINGOVER-NOTIFICATIONS-ADD: " + parts);
        // For "[RINGOVER-NOTIFICATIONS-ADD][5][9]", member 5 is the first format argument and
        // member 9 the second.
        long actorId = Long.parseLong((String) parts.get(1));
        long targetId = Long.parseLong((String) parts.get(2));
        Iterable members = (Iterable) teamMembers;
        Iterator iterator = members.iterator();
        Object found;
        do {
          if (!iterator.hasNext()) {
            found = null;
            break;
          }
          found = iterator.next();
        } while (((RingoverApiResponse.ContactResponse) found).getId() != actorId);
        RingoverApiResponse.ContactResponse actor = (RingoverApiResponse.ContactResponse) found;
        RingoverApiResponse.ContactNameResponse actorName;
        String actorFormatted;
        if (actor != null && (actorName = actor.getName()) != null) {
          actorFormatted = actorName.getFormatted();
        } else {
          actorFormatted = null;
        }
        // A fresh iterator restarts the scan from the beginning for the second id, so the list is
        // walked twice.
        Iterator targetIterator = members.iterator();
        Object foundTarget;
        do {
          if (!targetIterator.hasNext()) {
            foundTarget = null;
            break;
          }
          foundTarget = targetIterator.next();
        } while (((RingoverApiResponse.ContactResponse) foundTarget).getId() != targetId);
        RingoverApiResponse.ContactResponse target = (RingoverApiResponse.ContactResponse) foundTarget;
        if (target != null) {
          RingoverApiResponse.ContactNameResponse targetName = target.getName();
          if (targetName != null) {
            memberName = targetName.getFormatted();
          }
        }
        return getContext().getString(R.string.conversation_notification_add, actorFormatted, memberName);
      }
      case "RINGOVER-NOTIFICATIONS-PURPOSE": {
        logger.a("backendNotification => RINGOVER-NOTIFICATIONS-PURPOSE: " + parts);
        long memberId = Long.parseLong((String) parts.get(1));
        // The third part is passed through as literal text, not looked up.
        String purpose = (String) parts.get(2);
        Iterator iterator = ((Iterable) teamMembers).iterator();
        Object found;
        do {
          if (!iterator.hasNext()) {
            found = null;
            break;
          }
          found = iterator.next();
        } while (((RingoverApiResponse.ContactResponse) found).getId() != memberId);
        RingoverApiResponse.ContactResponse member = (RingoverApiResponse.ContactResponse) found;
        if (member != null) {
          RingoverApiResponse.ContactNameResponse name = member.getName();
          if (name != null) {
            memberName = name.getFormatted();
          }
        }
        return getContext().getString(R.string.conversation_notification_purpose, memberName, purpose);
      }
      case "RINGOVER-NOTIFICATIONS-KICK": {
        logger.a("backendNotification => RINGOVER-NOTIFICATIONS-KICK: " + parts);
        // Same two-scan shape as the ADD case: the first id fills the first name and the second id
        // the second name.
        long actorId = Long.parseLong((String) parts.get(1));
        long targetId = Long.parseLong((String) parts.get(2));
        Iterable members = (Iterable) teamMembers;
        Iterator iterator = members.iterator();
        Object found;
        do {
          if (!iterator.hasNext()) {
            found = null;
            break;
          }
          found = iterator.next();
        } while (((RingoverApiResponse.ContactResponse) found).getId() != actorId);
        RingoverApiResponse.ContactResponse actor = (RingoverApiResponse.ContactResponse) found;
        RingoverApiResponse.ContactNameResponse actorName;
        String actorFormatted;
        if (actor != null && (actorName = actor.getName()) != null) {
          actorFormatted = actorName.getFormatted();
        } else {
          actorFormatted = null;
        }
        Iterator targetIterator = members.iterator();
        Object foundTarget;
        do {
          if (!targetIterator.hasNext()) {
            foundTarget = null;
            break;
          }
          foundTarget = targetIterator.next();
        } while (((RingoverApiResponse.ContactResponse) foundTarget).getId() != targetId);
        RingoverApiResponse.ContactResponse target = (RingoverApiResponse.ContactResponse) foundTarget;
        if (target != null) {
          RingoverApiResponse.ContactNameResponse targetName = target.getName();
          if (targetName != null) {
            memberName = targetName.getFormatted();
          }
        }
        return getContext().getString(R.string.conversation_notification_kick, actorFormatted, memberName);
      }
      case "RINGOVER-NOTIFICATIONS-NAME": {
        logger.a("backendNotification => RINGOVER-NOTIFICATIONS-NAME: " + parts);
        long memberId = Long.parseLong((String) parts.get(1));
        // The new title comes straight from the third part.
        String newTitle = (String) parts.get(2);
        Iterator iterator = ((Iterable) teamMembers).iterator();
        Object found;
        do {
          if (!iterator.hasNext()) {
            found = null;
            break;
          }
          found = iterator.next();
        } while (((RingoverApiResponse.ContactResponse) found).getId() != memberId);
        RingoverApiResponse.ContactResponse member = (RingoverApiResponse.ContactResponse) found;
        if (member != null) {
          RingoverApiResponse.ContactNameResponse name = member.getName();
          if (name != null) {
            memberName = name.getFormatted();
          }
        }
        return getContext().getString(R.string.conversation_notification_title, memberName, newTitle);
      }
      case "RINGOVER-NOTIFICATIONS-ADDADMIN": {
        logger.a("backendNotification => RINGOVER-NOTIFICATIONS-ADDADMIN: " + parts);
        long memberId = Long.parseLong((String) parts.get(1));
        Iterator iterator = ((Iterable) teamMembers).iterator();
        Object found;
        do {
          if (!iterator.hasNext()) {
            found = null;
            break;
          }
          found = iterator.next();
        } while (((RingoverApiResponse.ContactResponse) found).getId() != memberId);
        RingoverApiResponse.ContactResponse member = (RingoverApiResponse.ContactResponse) found;
        if (member != null) {
          RingoverApiResponse.ContactNameResponse name = member.getName();
          if (name != null) {
            memberName = name.getFormatted();
          }
        }
        return getContext().getString(R.string.conversation_notification_add_admin, memberName);
      }
      case "RINGOVER-EDIT":
        logger.a("backendNotification => RINGOVER-EDIT: " + parts);
        // Returns the second part unchanged.
        return (String) parts.get(1);
      case "RINGOVER-NOTIFICATIONS-LEAVE": {
        logger.a("backendNotification => RINGOVER-NOTIFICATIONS-LEAVE: " + parts);
        long memberId = Long.parseLong((String) parts.get(1));
        Iterator iterator = ((Iterable) teamMembers).iterator();
        Object found;
        do {
          if (!iterator.hasNext()) {
            found = null;
            break;
          }
          found = iterator.next();
        } while (((RingoverApiResponse.ContactResponse) found).getId() != memberId);
        RingoverApiResponse.ContactResponse member = (RingoverApiResponse.ContactResponse) found;
        if (member != null) {
          RingoverApiResponse.ContactNameResponse name = member.getName();
          if (name != null) {
            memberName = name.getFormatted();
          }
        }
        return getContext().getString(R.string.conversation_notification_leave, memberName);
      }
      case "RINGOVER-REPLY": {
        logger.a("backendNotification => RINGOVER-REPLY: " + parts);
        // The parsed value is discarded, but a non-numeric second part still throws here.
        Long.parseLong((String) parts.get(1));
        String repliedPart = (String) parts.get(2);
        // Needs at least four parts. The fourth is returned as the display text.
        return (String) parts.get(3);
      }
      default:
        break;
    }

    logger.a("backendNotification => notification not manage: " + parts);
    // memberName is never assigned on this path, so unhandled kinds return null.
    return memberName;
  }

  @Override
  public final org.koin.core.a_2 c() {
    return new org.koin.core.a_2(db.a_2.n());
  }

  /**
   * The first call triggers the lazy lookup, and later calls return the same Context.
   */
  public final Context getContext() {
    return (Context)contextLazy.getValue();
  }

  /**
   * Fills a file-attachment card: a type label from the mime type, a formatted size, a title, a
   * dark rounded background and a left-rounded badge.
   */
  public final void bindFileAttachment(
    Context context,
    File file,
    LinearLayout layout,
    String fileName,
    AppCompatTextView title,
    AppCompatTextView type,
    AppCompatTextView size,
    String mimeType) {
    android.view.c_2.p(layout);
    String resolvedMimeType;
    // When no mime type is given, it is derived from the file through the shared Context.
    if (mimeType == null) {
      resolvedMimeType = com.bumptech.glide.c_2.k(getContext(), file);
    } else {
      resolvedMimeType = mimeType;
    }

    String typeLabel;
    if (resolvedMimeType != null) {
      switch (resolvedMimeType) {
        case "image/heic":
        case "image/jpeg":
        case "image/webp":
        case "image/jpg":
        case "image/png":
        case "image/svg":
        case "image/svg+xml":
          typeLabel = "Image";
          break;
        case "application/csv":
        case "text/csv":
        case "text/csv; charset=utf-8":
          typeLabel = "csv";
          break;
        case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
        case "application/vnd.ms-powerpoint":
          typeLabel = "Ppt";
          break;
        case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
          typeLabel = "Docx";
          break;
        case "application/vnd.ms-excel":
        case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
          typeLabel = "Xls";
          break;
        case "application/json":
          typeLabel = "Json";
          break;
        case "audio/mp3":
        case "audio/wav":
        case "audio/mpeg":
          typeLabel = "Audio";
          break;
        case "text/plain":
        case "text/plain; charset=utf-8":
          typeLabel = "Text";
          break;
        case "application/msword":
          typeLabel = "Doc";
          break;
        case "application/octet-stream":
          typeLabel = "Stream";
          break;
        default:
          // Unlisted types show the raw mime string, so "application/pdf" is displayed as-is.
          typeLabel = mimeType == null ? com.bumptech.glide.c_2.k(getContext(), file) : mimeType;
          break;
      }
    } else {
      // With no resolvable mime type, the label falls back to the same lookup or argument as in
      // the default case.
      typeLabel = mimeType == null ? com.bumptech.glide.c_2.k(getContext(), file) : mimeType;
    }

    type.setText(typeLabel);
    size.setText(formatFileSize(file));
    // A null fileName falls back to the file's own name.
    title.setText(fileName == null ? file.getName() : fileName);

    MaterialShapeDrawable background = MaterialShapeDrawable.createWithElevationOverlay(context, 4.0F);
    background.setFillColor(ColorStateList.valueOf(Color.parseColor("#0a3e54")));
    background.setShapeAppearanceModel(new ShapeAppearanceModel().toBuilder().setAllCornerSizes(android.view.c_2.g(5)).build());
    layout.setBackground(background);
    MaterialShapeDrawable typeBackground = MaterialShapeDrawable.createWithElevationOverlay(context, 4.0F);
    // The check uses the raw mimeType argument, not the resolved one. Only a value exactly equal
    // to "Pdf" gives a red badge; every other value gives black5.
    boolean isPdf = "Pdf".equals(mimeType);
    ConversationItemBinder binder = instance;
    Context colorContext;
    int colorRes;
    if (isPdf) {
      colorContext = binder.getContext();
      Object colorLock = d0.g_2.a;
      colorRes = R.color.red;
    } else {
      colorContext = binder.getContext();
      Object colorLock = d0.g_2.a;
      colorRes = R.color.black5;
    }

    typeBackground.setFillColor(ColorStateList.valueOf(f0.d_2.a(colorContext, colorRes)));
    ShapeAppearanceModel.Builder typeShapeBuilder = new ShapeAppearanceModel().toBuilder();
    // Only the left corners are rounded, by 5, and the right side of the badge stays square.
    typeShapeBuilder.setTopLeftCornerSize(android.view.c_2.g(5));
    typeShapeBuilder.setBottomLeftCornerSize(android.view.c_2.g(5));
    typeBackground.setShapeAppearanceModel(typeShapeBuilder.build());
    type.setBackground(typeBackground);
  }
}
