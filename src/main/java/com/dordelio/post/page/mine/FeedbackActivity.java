/*
 * Collects a feedback text plus up to eight chosen images and submits them. Tapping the grid
 * either opens the image picker to add pictures or opens a preview of the current ones where they
 * can be deleted. Both results are merged back into proveDataImages before the adapter is
 * refreshed. On submit the images are uploaded one after another, with each returned path appended
 * to UpLoadproveDatas, and dateRequest posts the text with those paths only after the last upload;
 * with no images it posts at once.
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
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.presenter.UpLoadTols;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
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
     * Local images picked so far. The grid adapter is built with this list, and uploads follow its
     * order.
     */
    ArrayList<ImageItem> proveDataImages = new ArrayList<>();
    /**
     * Paths returned by the uploads, in image order. The list is cleared on each submit so that a
     * retry does not resend paths from an earlier attempt.
     */
    private List<String> UpLoadproveDatas = new ArrayList<>();
    UpLoadTols upLoadTols;
    private MineNetWork mineRequest;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("意见反馈");
        upLoadTols = new UpLoadTols(this);
        mineRequest = new MineNetWork(this);
        // The adapter gets proveDataImages and the same limit of 8 that the click listener uses
        // for the picker.
        feedBackChosePhotoAdapter = new FeedBackChosePhotoAdapter(proveDataImages, this, 8);
        feedbackGrid.setAdapter(feedBackChosePhotoAdapter);
        ininListen();
    }

    private void ininListen() {
        feedbackGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position at or past the image count opens the picker with the remaining
                // allowance; for example, 3 chosen images give a limit of 8 - 3 = 5. A lower
                // position previews the tapped image.
                if (position >= proveDataImages.size()) {
                    ImagePicker.getInstance().setSelectLimit(8 - proveDataImages.size());
                    Intent intent = new Intent(FeedbackActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 122);
                } else {
                    Intent intentPreview = new Intent(FeedbackActivity.this, ImagePreviewDelActivity.class);
                    // The image list is handed over through DataHolder under this key, and the
                    // tapped index goes in the intent extra.
                    DataHolder.getInstance().save("dh_current_image_folder_items", proveDataImages);
                    intentPreview.putExtra("selected_image_position", position);
                    startActivityForResult(intentPreview, 124);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result (122) appends the new images to the existing ones. The preview result
        // (124) replaces the whole list, since images may have been removed there.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 122) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    proveDataImages.addAll(images);
                    feedBackChosePhotoAdapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {

            if (requestCode == 124) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                proveDataImages.clear();
                proveDataImages.addAll(images);
                feedBackChosePhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fetches an upload token, then starts the upload chain at index 0 with a hint for image 1 of
     * the total. The list must be non-empty; onClick checks this before calling.
     */
    public void GetToken(String tokenType) {
        upLoadTols.GetToken(tokenType, new UpLoadTols.TokenSuccessInterface() {
            @Override
            public void Success(String token, String domain) {
                UpLoadProveDataFile(token, "共" + proveDataImages.size() + "张正在上传第" + 1 + "张", proveDataImages.get(0).path, domain, 0);
            }
        });
    }


    /**
     * Uploads the image at position, then recurses on position + 1 with the same token and domain.
     * For example, with 3 images the callback for position 2 computes i = 3, which is not below 3,
     * so it calls dateRequest instead.
     */
    public void UpLoadProveDataFile(String token, String StrHint, final String pathStr, final String domain, final int position) {
        upLoadTols.singleFileUpLoad(pathStr, token, domain, StrHint, new UpLoadTols.UpLoadInterface() {
            @Override
            public void UpLoadReturn(String path) {
                // Appending before starting the next upload keeps UpLoadproveDatas in the same
                // order as proveDataImages.
                UpLoadproveDatas.add(path);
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
        // Taps that isFastDoubleClick reports as too quick are ignored, which keeps a double tap
        // from starting two submissions.
        if (!CommonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;
                case R.id.submit_tv:
                    UpLoadproveDatas.clear();
                    // Concatenating with an empty string turns the Editable into a String for the
                    // emptiness check.
                    if (StringUtils.isEmpty("" + feedbackEdit.getText())) {
                        MyToast.showToast(this, "请填写反馈内容");
                    } else {
                        if (proveDataImages != null && proveDataImages.size() > 0) {
                            GetToken(NetworkInterfaceApi.QiniuImage);
                        } else {
                            dateRequest();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Posts the feedback text together with whatever upload paths were collected. On success it
     * shows a confirmation toast and leaves the screen.
     */
    private void dateRequest() {
        hideProgress();
        mineRequest.PostFeedBacks("" + feedbackEdit.getText(), UpLoadproveDatas, new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                MyToast.showToast(FeedbackActivity.this, "你的意见已经提交，我们会尽快处理，并给予反馈");
                onBackPressed();
            }
        });
    }
}
