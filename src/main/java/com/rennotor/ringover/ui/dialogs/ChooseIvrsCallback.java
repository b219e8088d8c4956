/*
 * Single-method callback that receives a list of selected IVRs.
 */
package com.rennotor.ringover.ui.dialogs;

import java.util.List;

public interface ChooseIvrsCallback {
   void onIvrsSelected(List ivrs);
}
