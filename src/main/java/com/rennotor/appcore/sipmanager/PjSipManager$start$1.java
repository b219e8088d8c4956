/*
 * A stateless callback, kept as the single instance c, that only logs the device list and the
 * selected device each time AudioSwitch reports them. It returns Unit and changes no state.
 */
package com.rennotor.appcore.sipmanager;

import com.twilio.audioswitch.AudioDevice;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.logging.Loggers;

/**
 * Audio device listener PjSipManager starts its AudioSwitch with: it logs the devices found and
 * the one in use.
 */
final class PjSipManager$start$1 implements Function2<List<? extends AudioDevice>, AudioDevice, Unit> {
    public static final PjSipManager$start$1 c = new PjSipManager$start$1();

    @Override
    public Unit invoke(List<? extends AudioDevice> devices, AudioDevice selected) {
        Loggers.multiLogger.debug("audioSwitch => devices: " + devices + ", selected: " + selected);
        return Unit.INSTANCE;
    }
}
