package com.dordelio.post.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.dordelio.post.R;

/**
 * Small loading spinner dialog. It may be built with any context (request helpers are made with the
 * Application's too); it only shows over a live Activity.
 */
public class CustomProgressDialog extends Dialog {
    private Context mContext;

    public CustomProgressDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
        setCanceledOnTouchOutside(false);
        setContentView(new ProgressBar(context));
    }

    @Override
    public void show() {
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing() && !isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    public void baseViewLoadingshow() {
        show();
    }

    public void baseViewLoadingdismiss() {
        dismiss();
    }

    public void onDestroy() {
        dismiss();
        mContext = null;
    }
}
