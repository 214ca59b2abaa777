/*
 * Collects a description and a cover image for a video, then publishes them in a fixed chain:
 * upload the cover, then the video, then send both uploaded paths with the text. initDate seeds
 * the local video and cover paths from intent extras, and picking an image from the gallery
 * replaces the cover path. The publish click validates the inputs and starts the chain through
 * GetToken. Its callback calls UpLoadFile, whose own callback either requests the next token or
 * calls PutDate. The four path fields are the state shared across these callbacks.
 */
package com.dordelio.post.page.publish.showTime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.dordelio.post.R;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.page.home.showTime.ShowTimeRequest;
import com.dordelio.post.presenter.UpLoadTols;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.image.MyRoundImageView;

import java.util.ArrayList;

public class ShowTimePublishActivity extends BaseActivity {


    @Bind(R.id.publish_show_img)
    MyRoundImageView publishShowImg;
    @Bind(R.id.pulish_img_view)
    FrameLayout pulishImgView;
    @Bind(R.id.publish_show_edit)
    EditText publishShowEdit;
    @Bind(R.id.back_view)
    IconFontTextview backView;
    @Bind(R.id.publish_bt)
    TextView publishBt;


    /**
     * Local file paths of the video and its cover; the Up-prefixed pair holds the paths returned
     * by each upload and is read only by PutDate.
     */
    private String VideoPath = "";
    private String VideoImgPath = "";
    private String UpLoadVideoPath = "";
    private String UpLoadVideoImgPath = "";

    UpLoadTols upLoadTols;
    private ShowTimeRequest showTimeRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showtime_publish);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // These extras replace the empty defaults; a missing extra yields null rather than an
        // empty string.
        VideoPath = getIntent().getStringExtra("UploadVideoPath");
        VideoImgPath = getIntent().getStringExtra("UploadVideoImgPath");

        upLoadTols = new UpLoadTols(this);

        GlideLoader.load(this, publishShowImg, VideoImgPath);

        showTimeRequest = new ShowTimeRequest(this);


    }


    @OnClick({R.id.back_view, R.id.publish_bt, R.id.pulish_img_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.publish_bt:
                // Checks run in the order description, cover, video, so only the first missing
                // item is reported; appending an empty string turns the Editable into a String.
                if (StringUtils.isEmpty(publishShowEdit.getText() + "")) {
                    MyToast.showToast(ShowTimePublishActivity.this, "请添加描述");
                } else if (StringUtils.isEmpty(VideoImgPath)) {
                    MyToast.showToast(ShowTimePublishActivity.this, "封面为空");
                } else if (StringUtils.isEmpty(VideoPath)) {
                    MyToast.showToast(ShowTimePublishActivity.this, "视频不能为空");
                } else {
                    // Starts the chain with the cover upload (type 1); the video upload only
                    // begins from the cover upload's callback.
                    GetToken(NetworkInterfaceApi.QiniuImage, 1);
                }
                break;
            case R.id.pulish_img_view:
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 122 is what onActivityResult matches to read the picked image.
                startActivityForResult(intent, 122);
                break;
        }
    }


    /*UpLoadType 1 上传视频封面 2上传视频*/
    public void GetToken(String tokenType, int upLoadType) {

        // The token and domain arrive through the callback, and upLoadType picks which local path
        // to upload with them; any type other than 1 or 2 does nothing.
        upLoadTols.GetToken(tokenType, new UpLoadTols.TokenSuccessInterface() {
            @Override
            public void Success(String token, String domain) {
                switch (upLoadType) {
                    case 1:
                        UpLoadFile(token, 1, VideoImgPath, domain);

                        break;
                    case 2:
                        UpLoadFile(token, 2, VideoPath, domain);
                        break;
                }
            }
        });
    }


    public void UpLoadFile(String token, int upLoadType, String pathStr,
                           String domain) {
        String StrHint = "";
        // Type 1 gets the cover hint; any other type gets the video hint.
        if (upLoadType == 1) {
            StrHint = "正在上传视频封面";
        } else {
            StrHint = "正在上传视频";
        }
        upLoadTols.singleFileUpLoad(pathStr, token, domain, StrHint, new UpLoadTols.UpLoadInterface() {
            @Override
            public void UpLoadReturn(String path) {
                switch (upLoadType) {
                    case 1:
                        // Finishing the cover upload requests a video token, and the returned
                        // cover path is stored so PutDate can send it later.
                        GetToken(NetworkInterfaceApi.QiniuVideo, 2);
                        UpLoadVideoImgPath = path;
                        break;
                    case 2:
                        UpLoadVideoPath = path;
                        // PutDate runs only after the video upload returns, by which point the
                        // type 1 branch has stored the cover's uploaded path.
                        PutDate();
                        break;
                }
            }
        });


    }

    private void PutDate()
    {
        // Sends the uploaded video path, the uploaded cover path and the current description; on
        // success it shows a toast and leaves the screen.
        showTimeRequest.publishShowTime(UpLoadVideoPath, UpLoadVideoImgPath, publishShowEdit.getText()+"", new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby)
            {
              MyToast.showToast(ShowTimePublishActivity.this,"发布成功，请去个人主页查看");
               onBackPressed();
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the picker may return without data when cancelled
        if (data == null) {
            return;
        }
        // The first selected item becomes the new cover, which matches the one-image limit set
        // before the picker was opened.
        if (requestCode == 122) {//图库
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                VideoImgPath = images.get(0).path;
                GlideLoader.load(this, publishShowImg, VideoImgPath);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == 124) {

            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images != null && images.size() > 0) {
                VideoImgPath = images.get(0).path;
                GlideLoader.load(this, publishShowImg, VideoImgPath);
            }
        }
    }


}
