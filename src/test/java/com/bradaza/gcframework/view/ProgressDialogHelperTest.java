/*
 * Checks through Robolectric's dialog shadow that ProgressDialogHelper keeps at most one spinner:
 * showing again replaces the old dialog, dismiss hides the current one, and a finishing or null
 * activity gets none.
 */
package com.bradaza.gcframework.view;

import android.app.Activity;
import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsOneSpinnerAndDismissesIt() {
        ProgressDialogHelper.getInstance().show(activity);
        ProgressDialog first = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertFalse(shadowOf(first).isCancelable());
        // The message is ConfigManager's PROGRESS_MESSAGE default.
        assertEquals("正在加载...", shadowOf(first).getMessage());

        // A second show while one is up dismisses the first dialog and builds a new one rather
        // than reusing it.
        ProgressDialogHelper.getInstance().show(activity);
        ProgressDialog second = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());

        ProgressDialogHelper.getInstance().dismiss(activity);
        assertFalse(second.isShowing());
    }

    @Test
    public void finishingOrNullActivityGetsNoSpinner() {
        activity.finish();
        ProgressDialogHelper.getInstance().show(activity);
        ProgressDialogHelper.getInstance().show(null);
        // getLatestDialog stays null because neither call built a dialog; the null call must not
        // throw.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
