/*
 * Holds one shared Logger, whose errors go to the PlayCore tag prefixed with its component name.
 */
package com.google.android.play.core.assetpacks;

import android.util.Log;

/** The app's shrunk asset-pack service; e is the logger its listeners report to. */
public final class m1_2 {

    public static final Logger e = new Logger("AssetPackServiceImpl");

    private m1_2() {
    }

    /** Logs to the PlayCore tag, each message prefixed with the component's name. */
    public static final class Logger {

        private final String component;

        Logger(String component) {
            this.component = component;
        }

        /** Logs an error; the message is a format filled with the arguments. */
        public void e(String message, Object... args) {
            // Formatting happens only when there are arguments: e("bad %s", "x") logs
            // "AssetPackServiceImpl : bad x", and a lone '%' without arguments stays literal.
            Log.e("PlayCore", component + " : " + (args.length == 0 ? message : String.format(message, args)));
        }
    }
}
