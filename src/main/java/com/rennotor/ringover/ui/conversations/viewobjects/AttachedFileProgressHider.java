/*
 * Makes one call on the attachment progress container of a message row, taking it from the
 * incoming binding when variant is 0 and from the outgoing binding otherwise.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import android.widget.FrameLayout;

import app.binding.ConversationMessageInBinding;
import app.binding.ConversationMessageOutBinding;

import actions.ResetAction;

public final class AttachedFileProgressHider implements ResetAction {
   /**
    * 0 means the binding is a ConversationMessageInBinding. Any other value casts it to
    * ConversationMessageOutBinding, which throws ClassCastException if the object is of the other
    * type.
    */
   public final int variant;
   public final Object binding;

   public AttachedFileProgressHider(Object binding, int variant) {
      this.variant = variant;
      this.binding = binding;
   }

   @Override
   public final void run() {
      int variant = this.variant;
      Object binding = this.binding;
      switch (variant) {
         case 0:
            {
               ConversationMessageInBinding inBinding = (ConversationMessageInBinding) binding;
               FrameLayout progressBar = inBinding.attachedFileProgressBar;
               android.view.c_2.h(progressBar);
               return;
            }
         default:
            {
               ConversationMessageOutBinding outBinding = (ConversationMessageOutBinding) binding;
               FrameLayout progressBar = outBinding.attachedFileProgressBar;
               android.view.c_2.h(progressBar);
               return;
            }
      }
   }
}
