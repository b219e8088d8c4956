/*
 * Starts the real application under Robolectric and checks, in one test, that Koin runs and
 * resolves a view model. It also checks that one object serves as both SipViewModel and
 * CallSettingsRepository, and that an Rx error nobody handles is recorded and toasted rather than
 * crashing the test.
 */
package com.rennotor.ringover;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.rennotor.ringover.ui.account.settings.blacklist.BlacklistViewModel;
import io.reactivex.Single;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The app's start: Koin from the module lists, and the Rx errors no subscriber takes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MainApplicationTest {

    @After
    public void stopKoin() {
        // MainApplication starts Koin in each test's application, and stopping it here lets the
        // next one start again.
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void startsKoinAndReportsALostRxErrorInsteadOfCrashing() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        // A screen's view model resolves from the app's own graph, with all it takes.
        assertNotNull(GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(BlacklistViewModel.class), null, null));
        // The call notifications and the phone-state receiver reach the one SipViewModelImpl as CallSettingsRepository
        // (the SIP manager reads the device id, which a Robolectric device lacks until it is set).
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
            android.provider.Settings.Secure.ANDROID_ID, "device-1");
        // get(KClass, null, null) is Java's form of Koin's get with no qualifier and no
        // parameters, and assertSame demands the very same instance for both types.
        assertSame(GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(com.rennotor.ringover.business.SipViewModel.class), null, null),
            GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(com.rennotor.ringover.business.CallSettingsRepository.class), null, null));

        IllegalStateException error = new IllegalStateException("lost");
        // Subscribing with only a success consumer leaves RxJava no error callback. RxJava
        // therefore passes the error to RxJavaPlugins.onError wrapped in
        // OnErrorNotImplementedException, which is why the cause is compared below.
        Single.error(error).subscribe(value -> { });

        List<Throwable> recorded = y6.d_2.a().a.g.recordedExceptions();
        Throwable last = recorded.get(recorded.size() - 1);
        assertSame(error, last.getCause());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("BIG RX ERROR"));
    }
}
