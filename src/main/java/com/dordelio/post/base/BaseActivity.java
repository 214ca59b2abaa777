package com.dordelio.post.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dordelio.post.page.scan.ScanPcLandActivity;
import com.dordelio.post.page.scan.ScanWebViewActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dordelio.post.view.swipebacklayout.SwipeBackActivityBase;
import com.dordelio.post.view.swipebacklayout.SwipeBackLayout;

/**
 * Base of the app's screens. Subclasses set their content view and bind it in onCreate;
 * initDate runs once afterwards, when the views are bound. Every screen can be closed by
 * swiping from its left edge unless it turns the gesture off.
 */
public abstract class BaseActivity extends AppCompatActivity implements SwipeBackActivityBase {
    private SwipeBackLayout swipeBackLayout;
    private ProgressDialog progressDialog;

    public abstract void initDate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackLayout.attachToActivity(this);
        initDate();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        swipeBackLayout.scrollToFinishActivity();
    }

    /**
     * The QR scan started on any screen (MyPageFragment, HomePublishPopupWindow, SelectPopupWindow):
     * a web address opens in the scan web view, anything else on the PC login page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            boolean isUrl = result.getContents().startsWith("http");
            Intent intent = new Intent(this, isUrl ? ScanWebViewActivity.class : ScanPcLandActivity.class);
            intent.putExtra("link_url", result.getContents());
            startActivity(intent);
        }
    }

    public void showProgress(String title, String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing() && !isFinishing()) progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}
