/*
 * Formats the pickup search field as a phone number for the given country ISO code. When the text
 * differs from lastText, it starts a PickupContactSearchDelay through SipManager.launch on the
 * fragment.
 */
package com.rennotor.ringover.ui.incall;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;

import com.rennotor.appcore.sipmanager.SipManager;

import app.logging.Loggers;

public final class SearchInputWatcher extends PhoneNumberFormattingTextWatcher {
   public String lastText = "";
   public final InCallPickupContactFragment fragment;

   public SearchInputWatcher(InCallPickupContactFragment fragment, String mcurrentCountryIso) {
      super(mcurrentCountryIso);
      this.fragment = fragment;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      e7.t0_2.l(s, "s");
      // super runs first so the formatter can rewrite s before it is read as the query.
      super.afterTextChanged(s);
      final String query = s.toString();
      // A callback whose text matches the previous query starts no new search.
      if (!e7.t0_2.b(query, this.lastText)) {
         Loggers.multiLogger.log("textChanges => edtSearch: " + s);
         this.lastText = query;
         InCallPickupContactFragment fragment = this.fragment;
         SipManager.launch(fragment,
                 new PickupContactSearchDelay(query,
                 this, fragment));
      }
   }
}
