/*
 * Fills a message bubble's attachment views once a file has downloaded to a local path, choosing
 * the views by the file's type. The variant picks the side: 0 casts the binding and view object to
 * the incoming-message types, and any other value casts them to the outgoing types, so the two
 * must match or run throws ClassCastException. Each branch logs completion, makes a File from
 * path, gets a type string using the view's context, and works out a display name. It then makes
 * exactly one ConversationItemBinder call: a titled file card for PDF and plain text, the audio
 * player for WAV, the image view for JPEG, GIF and PNG, and an untitled file card for anything
 * else, including a null type.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennotor.ringover.ui.components.PlayerVisualizerView;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ConversationMessageInBinding;
import app.binding.ConversationMessageOutBinding;

import format.MessageFormatter;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import actions.ResetAction;

import java.io.File;

/**
 * Holds everything needed to render one downloaded attachment. Every field is final and set only
 * in the constructor, so each instance describes a single file for a single binding.
 */
public final class AttachedFileDownloadRunnable implements ResetAction {
   /**
    * 0 selects the incoming layout; every other value selects the outgoing one.
    */
   public final int variant;
   /**
    * Local path of the downloaded file. It is logged and turned into a File, but nothing here
    * checks that the file exists.
    */
   public final String path;
   /**
    * Typed as Object because it holds either a ConversationMessageInBinding or a
    * ConversationMessageOutBinding; run casts it according to variant.
    */
   public final Object binding;
   /**
    * Only its context is used, both for the type lookup and for the file card binder.
    */
   public final View view;
   /**
    * Supplies the attachment's stored name; it is cast to the In or Out subclass that matches
    * variant.
    */
   public final ConversationMessageItemViewObject data;

   public AttachedFileDownloadRunnable(String path, Object binding, View view, ConversationMessageItemViewObject data, int variant) {
      this.variant = variant;
      this.path = path;
      this.binding = binding;
      this.view = view;
      this.data = data;
   }

   @Override
   public final void run() {
      int variant = this.variant;
      String path = this.path;
      View view = this.view;
      ConversationMessageItemViewObject data = this.data;
      Object binding = this.binding;
      switch (variant) {
         case 0:
            {
               ConversationMessageInBinding inBinding = (ConversationMessageInBinding) binding;
               InConversationMessageItemViewObject item = (InConversationMessageItemViewObject) data;
               MulticastLogger logger = Loggers.logger;
               // Logged before any view work, so the entry appears even if a later bind call
               // throws.
               logger.log(MessageFormatter.concat("downloadFile => Complete Downloaded: ", path));
               LinearLayout textLayout = inBinding.attachedFileTextLayout;
               android.view.c_2.h(textLayout);
               File file = new File(path);
               Context context = view.getContext();
               // The returned string may be null; a null skips the switch below and ends in the
               // untitled file card.
               String mimeType = com.bumptech.glide.c_2.k(context, file);
               String fileName = item.getAttachedFileName();
               // Example: with no stored name and a path ending in report.pdf, the card shows
               // report.pdf.
               String displayName = fileName == null ? file.getName() : fileName;
               logger.log(MessageFormatter.concat("downloadFile => mimeType: ", mimeType));
               AppCompatTextView sizeText = inBinding.attachedFileSize;
               AppCompatTextView typeText = inBinding.attachedFileType;
               AppCompatTextView nameText = inBinding.attachedFileText;
               // Every recognised type returns inside this labelled block. Leaving the block,
               // through a null type or the default case, drops through to the untitled file card
               // after it.
               otherType: {
                  if (mimeType != null) {
                     ConversationItemBinder renderer;
                     Context viewContext;
                     String typeLabel;
                     // A string switch compares exact, case-sensitive values, so a type such as
                     // image/JPEG or audio/wav falls to default.
                     switch (mimeType) {
                        // The three image types break out of the switch, not the label, so they
                        // share the image binding that follows the switch.
                        case "image/jpeg":
                           break;
                        case "application/pdf":
                           renderer = ConversationItemBinder.instance;
                           viewContext = view.getContext();
                           typeLabel = "Pdf";
                           // PDF and plain text use the same call and differ only in the label
                           // passed for the type text.
                           renderer.bindFileAttachment(viewContext, file, textLayout, displayName, nameText, typeText, sizeText, typeLabel);
                           return;
                        case "image/gif":
                           break;
                        case "image/png":
                           break;
                        case "audio/x-wav":
                           {
                              // WAV files get the vocal layout and the audio player wired to the
                              // file instead of a file card.
                              ConstraintLayout vocalLayout = inBinding.attachedFileVocalLayout;
                              android.view.c_2.p(vocalLayout);
                              ConversationItemBinder rendererInstance = ConversationItemBinder.instance;
                              PlayerVisualizerView playerView = inBinding.playerView;
                              AppCompatTextView durationTime = inBinding.durationTime;
                              AppCompatTextView currentTime = inBinding.currentTime;
                              AppCompatImageButton playPauseButton = inBinding.playPauseButton;
                              ConversationItemBinder.setupAudioPlayer(file, playerView, durationTime, currentTime, playPauseButton);
                              return;
                           }
                        case "text/plain":
                           renderer = ConversationItemBinder.instance;
                           viewContext = view.getContext();
                           typeLabel = "Text";
                           renderer.bindFileAttachment(viewContext, file, textLayout, displayName, nameText, typeText, sizeText, typeLabel);
                           return;
                        default:
                           break otherType;
                     }
                     // Only the three image cases reach here, by breaking out of the switch
                     // normally; the type string is passed along with the file.
                     ConversationItemBinder rendererInstance = ConversationItemBinder.instance;
                     ShapeableImageView image = inBinding.attachedFileImage;
                     ConversationItemBinder.bindMessageImage(file, image, mimeType);
                     return;
                  }
               }
               // Fallback for null or unlisted types. It is the same card as for PDF and text, but
               // with a null label, so the binder gets no type label.
               ConversationItemBinder renderer = ConversationItemBinder.instance;
               Context viewContext = view.getContext();
               ConversationItemBinder.instance.bindFileAttachment(viewContext, file, textLayout, displayName, nameText, typeText, sizeText, null);
               return;
            }
         default:
            {
               // Mirrors the incoming branch using the Out binding's views, except that the
               // resolved type string is not logged.
               ConversationMessageOutBinding outBinding = (ConversationMessageOutBinding) binding;
               OutConversationMessageItemViewObject item = (OutConversationMessageItemViewObject) data;
               Loggers.logger.log(MessageFormatter.concat("downloadFile => Complete Downloaded: ", path));
               LinearLayout textLayout = outBinding.attachedFileTextLayout;
               android.view.c_2.h(textLayout);
               File file = new File(path);
               Context context = view.getContext();
               String mimeType = com.bumptech.glide.c_2.k(context, file);
               String fileName = item.getAttachedFileName();
               String displayName = fileName == null ? file.getName() : fileName;
               AppCompatTextView sizeText = outBinding.attachedFileSize;
               AppCompatTextView typeText = outBinding.attachedFileType;
               AppCompatTextView nameText = outBinding.attachedFileText;
               otherType: {
                  // Both labels end at the same untitled file card, so a failed check leads to the
                  // same result whichever label it breaks.
                  unknownType: {
                     if (mimeType != null) {
                        ConversationItemBinder renderer;
                        Context viewContext;
                        String typeLabel;
                        // Mime types are matched by hash code first, then compared.
                        switch (mimeType.hashCode()) {
                           case -1487394660:
                              // Without this equals check, a different type string with the same
                              // hash would be shown as an image.
                              if (!mimeType.equals("image/jpeg")) {
                                 break otherType;
                              }
                              break;
                           case -1248334925:
                              if (!mimeType.equals("application/pdf")) {
                                 break otherType;
                              }
                              renderer = ConversationItemBinder.instance;
                              viewContext = view.getContext();
                              typeLabel = "Pdf";
                              renderer.bindFileAttachment(viewContext, file, textLayout, displayName, nameText, typeText, sizeText, typeLabel);
                              return;
                           case -879267568:
                              if (!mimeType.equals("image/gif")) {
                                 break otherType;
                              }
                              break;
                           case -879258763:
                              if (!mimeType.equals("image/png")) {
                                 break otherType;
                              }
                              break;
                           case -586683234:
                              {
                                 if (!mimeType.equals("audio/x-wav")) {
                                    break unknownType;
                                 }
                                 ConstraintLayout vocalLayout = outBinding.attachedFileVocalLayout;
                                 android.view.c_2.p(vocalLayout);
                                 ConversationItemBinder rendererInstance = ConversationItemBinder.instance;
                                 PlayerVisualizerView playerView = outBinding.playerView;
                                 AppCompatTextView durationTime = outBinding.durationTime;
                                 AppCompatTextView currentTime = outBinding.currentTime;
                                 AppCompatImageButton playPauseButton = outBinding.playPauseButton;
                                 ConversationItemBinder.setupAudioPlayer(file, playerView, durationTime, currentTime, playPauseButton);
                                 return;
                              }
                           case 817335912:
                              // Unlike the other cases, this one tests for a match and returns
                              // inside the if, and leaves by unknownType otherwise.
                              if (mimeType.equals("text/plain")) {
                                 renderer = ConversationItemBinder.instance;
                                 viewContext = view.getContext();
                                 typeLabel = "Text";
                                 renderer.bindFileAttachment(viewContext, file, textLayout, displayName, nameText, typeText, sizeText, typeLabel);
                                 return;
                              }
                              break unknownType;
                           default:
                              break unknownType;
                        }
                        // Reached only when one of the three image cases falls out of the switch
                        // normally.
                        ConversationItemBinder rendererInstance = ConversationItemBinder.instance;
                        ShapeableImageView image = outBinding.attachedFileImage;
                        ConversationItemBinder.bindMessageImage(file, image, mimeType);
                        return;
                     }
                  }
               }
               // Untitled card for a null type, an unlisted hash or a failed equals check.
               ConversationItemBinder renderer = ConversationItemBinder.instance;
               Context viewContext = view.getContext();
               ConversationItemBinder.instance.bindFileAttachment(viewContext, file, textLayout, displayName, nameText, typeText, sizeText, null);
               return;
            }
      }
   }
}
