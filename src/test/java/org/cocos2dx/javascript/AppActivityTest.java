/*
 * Robolectric tests of AppActivity with the engine and payment stubs. At start it shows the GL
 * view and tells the script the SDK is ready. An unpaid unlock toasts the SDK's message, and a
 * paid one tells the script paymentOK(). getPrice reads the first product, and finishing ends the
 * SDK session.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.ninegame.payment.sdk.SDKCore;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void unpaid() {
        SDKCore.answerPaid(false);
    }

    /**
     * The bridge stub logs each script as "evalString: " plus the script under this tag, so a log
     * that ends with the script shows it was handed over.
     */
    private boolean evaluated(String script) {
        return ShadowLog.getLogsForTag("Cocos2dxJsBridge").stream()
                .anyMatch(log -> log.msg.endsWith(script));
    }

    @Test
    public void startShowsGlViewAndTellsScriptSdkIsReady() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(evaluated("initSDKSuccess()"));
    }

    @Test
    public void unlockUnpaidToastsTheSdkMessage() {
        // The expected message names Unlock Game, the catalogue's second product, so this static
        // call pays for that one.
        AppActivity.showAnyKeyContinue1();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Payment of Unlock Game was not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(evaluated("paymentOK()"));
    }

    @Test
    public void unlockPaidTellsScriptPaymentOk() {
        SDKCore.answerPaid(true);
        AppActivity.showAnyKeyContinue1();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(evaluated("paymentOK()"));
    }

    @Test
    public void priceOfFirstProductAndFinishEndsSession() {
        // The first catalogue product's price and currency, joined by a space.
        assertEquals("0.99 USD", AppActivity.getPrice());
        activity.finish();
        assertNull(SDKCore.getProductList());
    }
}
