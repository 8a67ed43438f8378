/*
 * Shows and hides one shared, non-cancelable spinner dialog for an activity. A lazily created
 * singleton holds the current dialog. show replaces any dialog already showing with a new one
 * whose message comes from the configuration manager, and dismiss closes it and clears the
 * reference. Both post their work to the activity's UI thread, so the dialog changes happen after
 * the call returns.
 */
package com.bradaza.gcframework.view;

import android.app.Activity;
import android.app.ProgressDialog;

import com.bradaza.gcframework.config.ConfigKeys;
import com.bradaza.gcframework.config.ConfigManager;
import com.bradaza.gcframework.utils.GCLogUtil;

/**
 * 进度框辅助类
 */
public class ProgressDialogHelper {

    /**
     * The one dialog the helper currently owns, or null after dismiss; it is read and written only
     * inside UI-thread runnables.
     */
    protected ProgressDialog progressDialog;

    private static ProgressDialogHelper instance = null;

    /**
     * Created on first call, so all callers share one instance and therefore one dialog field.
     */
    public static ProgressDialogHelper getInstance() {
        if(instance == null) {
            instance = new ProgressDialogHelper();
        }
        return instance;
    }

    public void show(final Activity activity) {
        GCLogUtil.log("begin show");
        if(activity == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A finishing activity gets no dialog, since its window is going away.
                if (isActivityValid(activity)) {
                    try {
                        // Closes any earlier dialog first so two spinners never stack; a failure
                        // while closing is only printed.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setCancelable(false);//是否可点击取消
                    progressDialog.setMessage(ConfigManager.getInstance().getValue(ConfigKeys.PROGRESS_MESSAGE));
                    progressDialog.show();
                }
            }
        });
    }

    public void dismiss(final Activity activity) {
        if(activity == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressDialog!=null){
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clearing the field makes a repeated dismiss do nothing.
                    progressDialog = null;
                }
            }
        });
    }
    /**
     * Returns true only when isFinishing reports false; any exception from that check counts as
     * not valid.
     */
    private boolean isActivityValid(Activity activity) {
        boolean ret = false;
        try {
            if (activity.isFinishing() == false) {
                ret = true;
            }
        } catch (Exception e) {

        }
        return ret;
    }
}
