/*
 * Collects the text and photos for one report and submits them. The photo grid shows
 * proveDataImages. Tapping past the last image opens the picker; tapping an image opens a preview
 * that can remove images, and onActivityResult merges either result back into the list. On submit,
 * the required-text rule is checked first. If there are photos, GetToken fetches an upload token
 * and UpLoadProveDataFile uploads them in order, collecting the returned paths before dateRequest
 * posts the report. A successful post returns RESULT_OK, so the calling list page closes too.
 */
package com.dordelio.post.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.dordelio.post.R;
import com.dordelio.post.adapter.mime.FeedBackChosePhotoAdapter;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.mine.ReportsListModel;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.presenter.UpLoadTols;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class ReportPageSecondActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.feedback_edit)
    EditText feedbackEdit;
    @Bind(R.id.feedback_grid)
    GridViewForScrollView feedbackGrid;
    FeedBackChosePhotoAdapter feedBackChosePhotoAdapter;
    /**
     * The adapter is built with this list and is notified after every change to it.
     */
    ArrayList<ImageItem> proveDataImages = new ArrayList<>();
    UpLoadTols upLoadTols;
    /**
     * Uploaded paths, in the same order as proveDataImages because each upload starts only after
     * the previous one has returned.
     */
    private List<String> UpLoadproveDatas = new ArrayList<>();
    private String type;
    private MineNetWork mineRequest;
    ReportsListModel.ReportTypes reportTypes;
    private String IdStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("举报");
        reportTypes = (ReportsListModel.ReportTypes) getIntent().getSerializableExtra("reportTypes");
        IdStr = getIntent().getStringExtra("IdStr");
        upLoadTols = new UpLoadTols(this);
        mineRequest = new MineNetWork(this);
        feedBackChosePhotoAdapter = new FeedBackChosePhotoAdapter(proveDataImages, this, 8);
        feedbackGrid.setAdapter(feedBackChosePhotoAdapter);
        ininListen();
    }

    private void ininListen() {
        feedbackGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any position at or past the image count is treated as the add tile. The picker
                // limit is the room left: with 3 images chosen it allows 5 more, keeping the total
                // at 8 or fewer when the picker honours its limit.
                if (position >= proveDataImages.size()) {
                    ImagePicker.getInstance().setSelectLimit(8 - proveDataImages.size());
                    Intent intent = new Intent(ReportPageSecondActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 122);
                } else {
                    Intent intentPreview = new Intent(ReportPageSecondActivity.this, ImagePreviewDelActivity.class);
                    // The preview reads the list through DataHolder under this key and returns the
                    // edited list under request code 124.
                    DataHolder.getInstance().save("dh_current_image_folder_items", proveDataImages);
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    startActivityForResult(intentPreview, 124);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended, so earlier selections are kept; a null list leaves the grid
        // unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 122) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    proveDataImages.addAll(images);
                    feedBackChosePhotoAdapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (requestCode == 124) {//预览
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                // The preview returns the full list after any deletions, so it replaces the
                // current list rather than being appended to it.
                proveDataImages.clear();
                proveDataImages.addAll(images);
                feedBackChosePhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    public void GetToken(final String tokenType) {
        upLoadTols.GetToken(tokenType, new UpLoadTols.TokenSuccessInterface() {
            @Override
            public void Success(String token, String domain) {
                // Only reached when proveDataImages is non-empty, so index 0 exists. The hint
                // holds the total and the 1-based number being uploaded: with 3 images it reads
                // total 3, uploading 1.
                UpLoadProveDataFile(token, "共" + proveDataImages.size() + "张正在上传第1张", proveDataImages.get(0).path, domain, 0);
            }
        });
    }

    // Uploads the images one after another, then submits the report
    public void UpLoadProveDataFile(final String token, String StrHint, String pathStr, final String domain, final int position) {
        upLoadTols.singleFileUpLoad(pathStr, token, domain, StrHint, new UpLoadTols.UpLoadInterface() {
            @Override
            public void UpLoadReturn(String path) {
                UpLoadproveDatas.add(path);
                // Next index. With 3 images, uploads run for positions 0, 1 and 2; after the third
                // returns, i is 3 and dateRequest runs. The hint shows i + 1 as the 1-based
                // number.
                int i = position + 1;
                if (i < proveDataImages.size()) {
                    UpLoadProveDataFile(token, "共" + proveDataImages.size() + "张正在上传第" + (i + 1) + "张", proveDataImages.get(i).path, domain, i);
                } else {
                    dateRequest();
                }
            }
        });
    }

    @OnClick({R.id.head_back_view, R.id.submit_tv})
    void onClick(View view) {
        // Taps flagged by CommonUtils.isFastDoubleClick are dropped before either case runs.
        if (!CommonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    return;
                case R.id.submit_tv:
                    // Cleared first so paths from an earlier attempt are not sent again with this
                    // one.
                    UpLoadproveDatas.clear();
                    // Text is mandatory only when the category's is_required is "1"; adding ""
                    // turns the editable text into a String before the emptiness check.
                    if ("1".equals(reportTypes.getIs_required())&&StringUtils.isEmpty(feedbackEdit.getText() + "")) {
                        MyToast.showToast(this, "请填写举报内容");
                        return;
                    }
                    if (proveDataImages != null && proveDataImages.size() > 0) {
                        GetToken(NetworkInterfaceApi.QiniuImage);
                    } else {
                        dateRequest();
                    }
                    return;
            }
        }
    }

    private void dateRequest() {
        hideProgress();
        // Sends the category id, the uploaded paths (empty when no photos were picked), the
        // reported item's IdStr and the text; only a success callback is supplied.
        mineRequest.PostReports(reportTypes.getId(), UpLoadproveDatas, IdStr, feedbackEdit.getText()+"", new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                MyToast.showToast(ReportPageSecondActivity.this, "你的举报已经提交，我们会尽快处理。");
                Intent intent = new Intent();
                // RESULT_OK is what makes ReportPageActivity finish itself once this page closes.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
