/*
 * Handles long clicks for two targets chosen by id. Id 0 sends the plus key to a
 * DialPadController, and any other id clears the number field of a DialerFragment and refreshes
 * its view. Both paths return true, which consumes the long click so no normal click follows.
 */
package com.rennotor.ringover.ui.components;

import android.view.View;
import android.widget.EditText;

import com.rennotor.ringover.ui.navigation.dialer.DialerFragment;

import databinding.FragmentDialerBinding;

public final class LongClickDispatcher implements View.OnLongClickListener {
    // Selects which kind of target this listener handles.
    public final int id;
    public final Object target;

    public LongClickDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0: {
                DialPadController controller = (DialPadController) target;
                controller.onKeyPressed(new DialPadKeyPlus());
                return true;
            }
            default: {
                DialerFragment fragment = (DialerFragment) target;
                FragmentDialerBinding binding = fragment.binding;
                ((EditText) binding.edtNumber).setText("");
                fragment.updateView();
                return true;
            }
        }
    }
}
