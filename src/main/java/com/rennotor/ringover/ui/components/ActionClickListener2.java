/*
 * Turns a click on a dial pad button into a key press: the integer id fixed at construction picks
 * one key object, which is handed to the DialPadController. Several listeners can share one
 * controller, and each holds only its id and controller, with no other state.
 */
package com.rennotor.ringover.ui.components;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    // Selects which dial pad key this listener sends.
    public final int id;
    public final DialPadController controller;

    public ActionClickListener2(DialPadController controller, int id) {
        this.id = id;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        DialPadController controller = this.controller;
        // Ids do not follow digit order: 0 sends 1, 1 sends star, 2 sends hash, and 3 through 10
        // send the digits 2 through 9, so id 5 sends 4.
        switch (id) {
            case 0:
                controller.onKeyPressed(new DialPadKey1());
                break;
            case 1:
                controller.onKeyPressed(new DialPadKeyStar());
                break;
            case 2:
                controller.onKeyPressed(new DialPadKeyHash());
                break;
            case 3:
                controller.onKeyPressed(new DialPadKey2());
                break;
            case 4:
                controller.onKeyPressed(new DialPadKey3());
                break;
            case 5:
                controller.onKeyPressed(new DialPadKey4());
                break;
            case 6:
                controller.onKeyPressed(new DialPadKey5());
                break;
            case 7:
                controller.onKeyPressed(new DialPadKey6());
                break;
            case 8:
                controller.onKeyPressed(new DialPadKey7());
                break;
            case 9:
                controller.onKeyPressed(new DialPadKey8());
                break;
            case 10:
                controller.onKeyPressed(new DialPadKey9());
                break;
            // Any id outside 0 to 10, negative ones included, lands here and sends 0.
            default:
                controller.onKeyPressed(new DialPadKey0());
                break;
        }
    }
}
