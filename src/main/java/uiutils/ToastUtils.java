package uiutils;

import com.rennotor.appcore.PersistenceManager;

/**
 * The stored SIP settings PjSipManager reads when it builds an account.
 */
public final class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    /** SRTP use for the account, as stored by the debug settings (2 when never set). */
    public int getSipSetting() {
        return ((PersistenceManager) PersistenceManager.instance$delegate.getValue()).getPjSipSrtpUseValue();
    }
}
