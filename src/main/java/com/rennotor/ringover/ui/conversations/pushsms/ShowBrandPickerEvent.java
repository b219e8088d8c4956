/*
 * Event carrying the brand list to choose from and the selected brand id, which is null when no
 * draft exists.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import java.util.ArrayList;

public final class ShowBrandPickerEvent extends PushSmsEvent {
   public final ArrayList brands;
   public final Long selectedBrandId;

   public ShowBrandPickerEvent(ArrayList brands, Long selectedBrandId) {
      super();
      this.brands = brands;
      this.selectedBrandId = selectedBrandId;
   }
}
