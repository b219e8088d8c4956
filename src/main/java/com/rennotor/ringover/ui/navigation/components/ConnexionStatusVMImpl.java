/*
 * Holds the context, app view model and status notifier that bindToConnexionStatus reads through
 * its public fields. It also offers a static reconnect that writes to the shared multicast logger.
 */
package com.rennotor.ringover.ui.navigation.components;

import android.content.Context;

import com.rennotor.ringover.MainApplication;
import com.rennotor.ringover.business.AppViewModel;
import com.rennotor.ringover.business.MeViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;
import app.logging.MulticastLogger;



public final class ConnexionStatusVMImpl implements ConnexionStatusVM {
  public final Context context;
  public final AppViewModel appViewModel;
  public final ConnexionStatusNotifier connexionStatus;

  /**
   * context, meVM and appVM must be non-null or the constructor throws; connexionStatus is stored
   * without any check, so it may be null.
   */
  public ConnexionStatusVMImpl(Context context, MeViewModel meVM, AppViewModel appVM, ConnexionStatusNotifier connexionStatus) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(meVM, "meVM");
    Intrinsics.checkNotNullParameter(appVM, "appVM");
    this.context = context;
    this.connexionStatus = connexionStatus;
    this.appViewModel = appVM;
  }

  // Only logs; nothing is reconnected here.
  public static void reconnect() {
    MulticastLogger multiLogger = Loggers.multiLogger;
    multiLogger.debug("reconnect => ConnexionStatusVMImpl");
    // A second line, at error level, is added only while MainApplication.inBackground reads true.
    if (MainApplication.inBackground.get()) {
      multiLogger.error("reconnect => app is on background, do nothing.");
    }
  }
}
