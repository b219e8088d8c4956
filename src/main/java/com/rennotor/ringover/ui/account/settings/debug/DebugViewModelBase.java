/*
 * Abstract contract between the debug settings screen and the logic behind it. The listener
 * classes in this package call its setters: sliders pass float levels, text fields pass raw
 * strings, and radio groups pass a library name or an SRTP int. Settings, audio state and events
 * flow back out as LiveData. How each input is parsed and stored is left to the implementation.
 */
package com.rennotor.ringover.ui.account.settings.debug;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.rennotor.ringover.ui.account.AccountViewModel3;

public abstract class DebugViewModelBase extends ViewModel {

    /**
     * Audio state and events are typed as Object, so observers must cast whatever they receive.
     */
    public abstract LiveData<Object> getAudioState();

    public abstract LiveData<DebugSettingsState> getSettingsState();

    public abstract LiveData<Object> getEvents();

    public abstract void toggleLogFileActivated();

    public abstract void navigateBack();

    public abstract void refresh();

    public abstract void resetSettings();

    public abstract void toggleCallAudioMediaRecordEnabled();

    public abstract void setCallAudioRxLevel(float level);

    public abstract void setCallAudioTxLevel(float level);

    /**
     * RadioCheckedChangeListener passes either "PJSIP" or "LINPHONE" here, depending on the
     * checked button.
     */
    public abstract void setLibSipSelected(String libSip);

    public abstract void setPjSipEchoAggressivenessConservativeChecked(boolean checked);

    public abstract void setPjSipEchoWebRtcChecked(boolean checked);

    public abstract void setPjSipEchoAggressivenessModerateChecked(boolean checked);

    public abstract void setPjSipEchoAggressivenessDefaultChecked(boolean checked);

    public abstract void setPjSipEchoUseSwEchoChecked(boolean checked);

    public abstract void setPjSipEchoUseSimpleFifoChecked(boolean checked);

    public abstract void setPjSipEchoUseGainControllerChecked(boolean checked);

    public abstract void setPjSipEchoUseNoiseSuppressorChecked(boolean checked);

    public abstract void setPjSipEchoSpeexChecked(boolean checked);

    public abstract void setPjSipEchoSimpleChecked(boolean checked);

    /**
     * The numeric setters take unparsed strings from DebugTextCallback, which are never null but
     * may be empty or non-numeric.
     */
    public abstract void setPjSipOpusPacketLossValue(String value);

    public abstract void setPjSipOpusSampleRateValue(String value);

    public abstract void setPjSipEcTailLenValue(String value);

    public abstract void setPjSipJbInitValue(String value);

    public abstract void setPjSipJbMaxValue(String value);

    public abstract void setPjSipJbMaxPreValue(String value);

    public abstract void setPjSipJbMinPreValue(String value);

    public abstract void setPjSipLogLevelValue(String value);

    public abstract void setPjSipOpusBitRateValue(String value);

    public abstract void setPjSipOpusChannelCntValue(String value);

    public abstract void setPjSipOpusComplexityValue(String value);

    /**
     * Receives 0 for disable, 1 for optional and 2 for mandatory from the SRTP radio group.
     */
    public abstract void setPjSipSrtpUse(int srtpUse);

    public abstract void setPjSipEchoWebRtcAec3Checked(boolean checked);

    public abstract void setPjSipEchoAggressivenessAggressiveChecked(boolean checked);

    public abstract void toggleRecordLogEnabled();

    public abstract void toggleTurnEnabled();

    public abstract void updateAccount(AccountViewModel3 account);
}
