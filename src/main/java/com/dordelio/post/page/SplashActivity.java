/*
 * Registers the device with the stored push token, and only once that request succeeds does it
 * choose where to go. If the guide is due, it opens WelcomePageActivity. Otherwise it nests a
 * version request, and toNext turns the resulting VersionModel into the choice between
 * ForcedUpdateActivity and MainActivity, carrying the version fields as extras. onStop closes this
 * screen as soon as the next one covers it.
 */
package com.dordelio.post.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.model.VersionModel;
import com.dordelio.post.page.welcome.WelcomePageActivity;
import com.dordelio.post.view.update.ForcedUpdateActivity;

/**
 * Launcher: registers the device, then opens the guide on the first launch (it goes on to the
 * field choice), otherwise checks the version and opens MainActivity, or the forced update.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final BaseRequest baseRequest = new BaseRequest(this);
        // Only the success callback is given here, so nothing below runs until registration
        // succeeds.
        baseRequest.FristDevices(SharedPreferenceCommon.GetUmengToken(this), new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object object) {
                // Runs before the branch, so the first-launch mark is saved on both routes.
                SharedPreferenceCommon.SaveIsFirst(SplashActivity.this);
                if (SharedPreferenceCommon.GetIsWelcome(SplashActivity.this)) {
                    Intent intent = new Intent(SplashActivity.this, WelcomePageActivity.class);
                    intent.putExtra("toMian", false);
                    startActivity(intent);
                    // Returning here skips the version check; the guide takes over from this
                    // point.
                    return;
                }
                baseRequest.GetUpDate(new MyInterface.NetWorkInterfaceT() {
                    @Override
                    public void Success(Object object) {
                        toNext((VersionModel) object);
                    }

                    @Override
                    public void onError(Object error) {
                        // A failed version check does not stall the launch: a freshly constructed
                        // model still routes on to the next screen.
                        toNext(new VersionModel());
                    }
                });
            }
        });
    }

    private void toNext(VersionModel versionModel) {
        // The update is forced only when both flags are true; for example, is_update true with
        // is_forced false opens MainActivity with "is_update" set to true.
        boolean forced = versionModel.isIs_update() && versionModel.isIs_forced();
        Intent intent = new Intent(this, forced ? ForcedUpdateActivity.class : MainActivity.class);
        // Both targets get the same five extras, so either screen can show the update details.
        intent.putExtra("is_update", versionModel.isIs_update());
        intent.putExtra("title", versionModel.getTitle());
        intent.putExtra("name", versionModel.getName());
        intent.putExtra("content", versionModel.getContent());
        intent.putExtra("url", versionModel.getUrl());
        startActivity(intent);
    }

    /**
     * Whichever screen comes next (FristDevices' error path opens one itself) covers this one, and
     * then it goes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
}
