/*
 * Robolectric tests of the launcher and its loading overlay. The first builds CheckingActivity and
 * checks that its root holds a layout, a defaultbg background and a loading view. It then polls
 * until the activity finishes, requiring the percentage never to fall and to end at 100%, the
 * overlay to be removed and H5GameActivity to be started with url "newgame". The second drives
 * LoadingScreen directly in its determinate and indeterminate modes.
 */
package com.ucweb.h5runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ucweb.h5runtime.utility.LoadingScreen;

import org.cocos2dx.NinjaRun_2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckingActivityTest {

    @Test
    public void launcherShowsLogoAndLoadingThenStartsGame() throws Exception {
        // Requires H5Application.getInstance to hand back the very Application that Robolectric
        // built for this test.
        assertSame(RuntimeEnvironment.getApplication(), H5Application.getInstance());
        CheckingActivity activity = Robolectric.buildActivity(CheckingActivity.class).setup().get();
        FrameLayout root = activity.getRootLayout();
        assertTrue(root.getChildAt(0) instanceof RelativeLayout);
        assertEquals(R.drawable.defaultbg, shadowOf(root.getBackground()).getCreatedFromResId());
        View loading = root.getChildAt(1);
        TextView msg = loading.findViewById(R.id.msg);
        TextView progress = loading.findViewById(R.id.progress);
        assertEquals("Loading resource, please wait...", msg.getText().toString());

        int last = 0;
        // Up to 1000 rounds of a real 10 ms sleep, about 10 s in all; each round lets real time
        // pass before idle() runs what was posted to the main looper.
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // Strips the percent sign, so "42%" reads as 42; a text that is not a number would
            // throw and fail the test.
            int now = Integer.parseInt(progress.getText().toString().replace("%", ""));
            assertTrue(now >= last);
            last = now;
        }
        assertTrue(activity.isFinishing());
        assertEquals("100%", progress.getText().toString());
        // -1 means the loading view is no longer a child of root.
        assertEquals(-1, root.indexOfChild(loading));
        // If nothing was started this is null, and the call to getComponent would throw.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("newgame", started.getStringExtra("url"));
    }

    @Test
    public void loadingScreenClampsProgressAndIndeterminateShowsNoPercentage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);

        LoadingScreen determinate = new LoadingScreen(activity, root);
        determinate.showLoadingScreen();
        // 150 lies above the range, so both the label and the bar must show 100.
        determinate.setLoadingMsg(150, "msg");
        View shown = root.getChildAt(0);
        assertEquals("100%", ((TextView) shown.findViewById(R.id.progress)).getText().toString());
        assertEquals(100, ((ProgressBar) shown.findViewById(R.id.progressBar1)).getProgress());
        assertEquals(View.GONE, shown.findViewById(R.id.progressBar2).getVisibility());
        determinate.hideLoadingScreen();
        assertEquals(0, root.getChildCount());

        // true selects the indeterminate mode, which uses progressBar2 in place of the percentage
        // and progressBar1.
        LoadingScreen indeterminate = new LoadingScreen(activity, root, true);
        indeterminate.showLoadingScreen();
        indeterminate.setLoadingMsg("wait");
        View spinner = root.getChildAt(0);
        assertEquals(View.GONE, spinner.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, spinner.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(View.VISIBLE, spinner.findViewById(R.id.progressBar2).getVisibility());
        assertEquals("wait", ((TextView) spinner.findViewById(R.id.msg)).getText().toString());
        assertFalse(spinner.findViewById(R.id.progressbarbg).getBackground() == null);
    }
}
