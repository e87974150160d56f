/*
 * Robolectric tests of H5GameActivity against the payment SDK stub. They cover startup in
 * landscape full screen with an animated loading text, and the title screen at 3000 ms with a
 * product spinner and counters. They also cover paid and unpaid purchases, SDK errors and the
 * back-key exit dialog. Tests that need paid answers switch them on before start.
 */
package com.ucweb.h5runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.ninegame.payment.sdk.SDKCore;
import com.ninegame.payment.sdk.SDKError;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.cocos2dx.NinjaRun_2.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class H5GameActivityTest {

    private ActivityController<H5GameActivity> controller;
    private H5GameActivity activity;

    /**
     * The stub's paid flag is static, so without this reset a test that set answerPaid(true) would
     * leave later tests paid.
     */
    @After
    public void unpaid() {
        SDKCore.answerPaid(false);
    }

    private void start() {
        controller = Robolectric.buildActivity(H5GameActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Sleeps 700 ms of real time, runs what was posted, and sleeps 400 ms more. It passes only if
     * nothing new is then waiting on the main looper, so the loading text must have stopped
     * updating.
     */
    private void assertLoadingStopped() throws InterruptedException {
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(400);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    private void startTitle() {
        start();
        // Moves Robolectric's clock 3000 ms ahead, running due tasks, which brings up the title
        // screen as sdkReadyShowsTitleAfterThreeSeconds shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void choose(int position) {
        ((Spinner) activity.findViewById(R.id.prd_id_spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsLandscapeFullScreenWithCyclingLoadingText() throws Exception {
        start();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The stub gives a product list only after initSDK has succeeded, which needs a non-empty
        // app_id extra, so this shows the activity initialised the SDK.
        assertNotNull(SDKCore.getProductList());
        TextView loadingText = activity.findViewById(R.id.loadingText);
        Set<String> seen = new HashSet<>();
        // Polls at most 500 times, about 5 s of real sleeps, until four distinct texts have been
        // seen.
        for (int i = 0; i < 500 && seen.size() < 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            seen.add(loadingText.getText().toString());
        }
        assertTrue(seen.toString(), seen.containsAll(Set.of("loading", "loading.", "loading..", "loading...")));
        controller.pause().stop().destroy();
        assertLoadingStopped();
    }

    @Test
    public void sdkReadyShowsTitleAfterThreeSeconds() throws Exception {
        start();
        // At 2900 ms the title is not yet shown; 100 ms later, 3000 ms in all, the loading text is
        // gone and the spinner is present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(activity.findViewById(R.id.prd_id_spinner));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(activity.findViewById(R.id.loadingText));
        Spinner spinner = activity.findViewById(R.id.prd_id_spinner);
        // One placeholder item comes before the product names, so the stub's three products give a
        // count of 4.
        assertEquals(1 + SDKCore.getProductList().size(), spinner.getCount());
        assertEquals("Choose Product", spinner.getItemAtPosition(0));
        assertEquals("Unlock", spinner.getItemAtPosition(1));
        assertEquals("0", text(R.id.tv_items));
        assertEquals("0", text(R.id.tv_coins));
        assertLoadingStopped();
    }

    @Test
    public void paidProductsAddItemsOrCoins() {
        SDKCore.answerPaid(true);
        startTitle();
        activity.findViewById(R.id.btn_items).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(R.id.tv_items));
        assertEquals("0", text(R.id.tv_coins));

        // Position 3 is the third product, Coins Pack; 299 equals the stub's price of 2.99 times
        // its COIN_RATE of 100.
        choose(3);
        assertEquals("1", text(R.id.tv_items));
        assertEquals("299", text(R.id.tv_coins));
        // Names of paid products build up, each after a newline: Unlock from btn_items, then Coins
        // Pack.
        assertEquals("\nUnlock\nCoins Pack", text(R.id.text_revice));

        // Position 0 is the placeholder, so no coins are added, the list stays the same and no
        // alert appears.
        choose(0);
        assertEquals("299", text(R.id.tv_coins));
        assertEquals("\nUnlock\nCoins Pack", text(R.id.text_revice));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void unpaidShowsTipsWithTheSdkMessage() {
        startTitle();
        activity.findViewById(R.id.btn_items).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tips", shadowOf(dialog).getTitle().toString());
        assertEquals("Payment of Unlock was not completed", shadowOf(dialog).getMessage().toString());
        assertEquals("0", text(R.id.tv_items));

        // An error with a null message falls back to the fixed text checked below.
        activity.onErrorResponse(new SDKError(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SDK occur error!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void backKeyAsksBeforeExit() {
        startTitle();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The exit prompt is an Alert dialog, not an AlertDialog, so it is found through
        // ShadowDialog; cancel closes it and leaves the activity running.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
        // The stub's product list goes null only through exitSDK, so this shows that confirming
        // the exit also ended the SDK session.
        assertNull(SDKCore.getProductList());
    }
}
