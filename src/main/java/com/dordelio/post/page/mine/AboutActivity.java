/*
 * Runs the about screen. It sets the title and version label, copies a string resource to the
 * clipboard on a long press of about_qq_view, and opens the dialer with the displayed phone
 * number. The view fields are filled by ButterKnife.bind in onCreate. initDate and onClick read
 * those fields, so they work only after that binding.
 */
package com.dordelio.post.page.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.SystemUtils;

import java.util.List;

/**
 * 关于post音乐
 */
public class AboutActivity extends BaseActivity {
    @Bind(R.id.about_version)
    TextView aboutVersion;
    @Bind(R.id.about_version_view)
    RelativeLayout aboutVersionView;
    @Bind(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @Bind(R.id.about_phone_view)
    RelativeLayout aboutPhoneView;
    @Bind(R.id.about_weixin_view)
    RelativeLayout aboutWeixinView;
    @Bind(R.id.tv_about_QQNum)
    TextView tvAboutQQNum;
    @Bind(R.id.about_qq_view)
    RelativeLayout aboutQqView;
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must come after setContentView, because binding looks up views in the layout that call
        // just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("关于POST音乐");
        // The label is the prefix "V " followed by the version name that SystemUtils returns for
        // the application context.
        aboutVersion.setText("V " + SystemUtils.getVersionName(getApplicationContext()));

        aboutQqView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //获取剪贴板管理器
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", getString(R.string.about_qq_num));
                // 将ClipData内容放到系统剪贴板里。
                mClipboardManager.setPrimaryClip(mClipData);

                MyToast.showToast(AboutActivity.this, "复制成功");
                // Returning false leaves the long press unconsumed, so Android also delivers a
                // normal click to about_qq_view on release. onClick has no case for that id, so
                // nothing more happens.
                return false;
            }
        });

    }

    @OnClick({R.id.about_phone_view, R.id.about_qq_view, R.id.head_back_view})
    void onClick(View view) {
        // Any click that CommonUtils.isFastDoubleClick reports as too quick is ignored for all
        // three views.
        if (!CommonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;
                case R.id.about_phone_view:
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call. Displayed text "12345" becomes the URI "tel:12345".
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + tvPhoneNum.getText()));
                    startActivity(intent);
                    break;

            }
        }

    }


    /**
     * Scans the installed packages and returns true at the first whose name exactly equals the
     * given string. A null list or no match returns false. Flag 0 asks for no extra package
     * details.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

}
