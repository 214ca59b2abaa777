/*
 * Screen for writing a new answer to a question or editing an existing one, made of text, a grid
 * of images and at most one video. initDate picks the mode from the intent extras and sets up the
 * grid. In edit mode, getDate loads the saved answer into the fields. Grid taps open image
 * picking, preview, video selection or playback, and onActivityResult folds their results back
 * into proveDataImages and videoModel. Publishing is a chain of callbacks: getToken keeps already
 * uploaded images, UpImgs uploads the rest one at a time, GetVideoToken handles the video, and
 * publishDate sends the request.
 */
package com.dordelio.post.page.publish.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.dordelio.post.adapter.publish.ChosePhotoAdapter;
import com.dordelio.post.api.NetworkInterfaceApi;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.answer.EditAnswerModel;
import com.dordelio.post.model.publish.VideoModel;
import com.dordelio.post.page.publish.video.TrimmerActivity;
import com.dordelio.post.presenter.UpLoadTols;
import com.dordelio.post.utils.GetFirstFrame;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.publishwindow.VideoSelectPopupWindow;
import com.dordelio.post.view.FGVideo.PlayActivity;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.MyEditText;
import com.dordelio.post.view.MyPersonalProgressLayout;

import io.github.memfis19.annca.Annca;
import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AnswerPublishActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.dec_edit)
    MyEditText decEdit;
    @Bind(R.id.img_grid)
    GridViewForScrollView imgGrid;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;
    VideoSelectPopupWindow videoSelectPopupWindow;
    /**
     * Images shown in the grid. An item with source set to true has already been uploaded or came
     * from the server.
     */
    ArrayList<ImageItem> proveDataImages = new ArrayList<>();
    /**
     * The single video. An instance with an empty video URL means no video; the publish check, the
     * grid tap handler and the upload chain all test getVideoUrl.
     */
    VideoModel videoModel = new VideoModel();
    UpLoadTols upLoadTols;
    private String questionId = "";
    private QuestionPublishRequest questionPublishRequest;
    ChosePhotoAdapter proveDataChosePhotoAdapter;
    /**
     * Remote keys or paths of the images in grid order. getToken rebuilds this on every publish
     * attempt, and it is sent under "images".
     */
    private LinkedList<String> ImgsReturn = new LinkedList<>();
    /**
     * Maps a local image path to the key its upload returned, so a later attempt reuses the key
     * instead of the local path.
     */
    private final HashMap<String, String> upLoadedKeys = new HashMap<>();
    private List<String> NetworkImg = new ArrayList<>();
    /**
     * True when the intent carries eidtDate_type. It chooses editAnswers over publishAnswers and
     * decides whether getDate loads anything.
     */
    private Boolean IsEdit = false;
    /**
     * Index of the next image for UpImgs to upload; plus one, it is the image number shown in the
     * progress text.
     */
    private int UpImageNum = 0;
    /**
     * Cleared at the start of getToken, then set to the server URL or the upload result before
     * publishDate runs.
     */
    private String UpLoadVideoPath = "";
    Map publishMap = new HashMap();
    private String answersId;//回答id
    EditAnswerModel editAnswerModel;
    private GetFirstFrame getFirstFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_publish);
        // Binding must follow setContentView, because the views are looked up in the content that
        // was just inflated.
        ButterKnife.bind(this);

    }

    /**
     * Uses the bound views, so it must run after ButterKnife.bind in onCreate.
     */
    @Override
    public void initDate() {

        homeToSearch.setText("发布");
        // In edit mode the progress layout stays as it is until getDate's load succeeds; a new
        // answer shows the content at once.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("eidtDate_type"))) {
            headTitle.setText("编辑回答");
            answersId = getIntent().getStringExtra("answersId");
            IsEdit = true;
        } else {
            questionId = getIntent().getStringExtra("questionId");
            Contant.showContent(progressLayout);
            headTitle.setText("回答");
            IsEdit = false;
        }
        questionPublishRequest = new QuestionPublishRequest(this);
        getFirstFrame =new GetFirstFrame(this);
        upLoadTols = new UpLoadTols(this);
        videoSelectPopupWindow = new VideoSelectPopupWindow(this);
        videoSelectPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The adapter receives proveDataImages and the photo limit. Code below changes that list
        // in place and then calls notifyDataSetChanged.
        proveDataChosePhotoAdapter = new ChosePhotoAdapter(proveDataImages, this, Contant.MaxPhotoNum, videoModel);
        imgGrid.setAdapter(proveDataChosePhotoAdapter);
        Listener();
        getDate();
    }

    /**
     * 发布提交
     */
    private void publishDate() {

        // A fresh map on each call, so keys from an earlier attempt are not carried over.
        publishMap = new HashMap();

        // Each key is added only when it has a value; a text-only answer sends just content, plus
        // question_id when it is new.
        if (!StringUtils.isEmpty("" + decEdit.getText())) {
            publishMap.put("content", "" + decEdit.getText());
        }

        if (ImgsReturn != null && ImgsReturn.size() > 0) {
            publishMap.put("images", ImgsReturn);
        }
        if (!StringUtils.isEmpty(UpLoadVideoPath)) {
            publishMap.put("video_url", UpLoadVideoPath);
        }

        hideProgress();
        // An edit is addressed by answersId and sends no question_id.
        if (IsEdit) {
            questionPublishRequest.editAnswers(publishMap, answersId);
        } else {
            publishMap.put("question_id", questionId);
            questionPublishRequest.publishAnswers(publishMap);
        }
    }

    private void Listener() {
        imgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to size-1 are images, position size is the add cell unless it equals
                // 7, and position 7 or size+1 is the video cell. With 3 images: 0 to 2 preview, 3
                // opens the picker and 4 is the video cell. With 7 images, position 7 goes to the
                // video branch.
                if (position == proveDataImages.size() && position != 7) {
                    // The limit is what remains of MaxPhotoNum, so the images picked never push
                    // the total past it.
                    ImagePicker.getInstance().setSelectLimit(Contant.MaxPhotoNum - proveDataImages.size());
                    Intent intent = new Intent(AnswerPublishActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 122);
                } else {
                    if (position == 7 || position == proveDataImages.size() + 1) {
                        // With no video the selection popup opens. Otherwise the video plays with
                        // a delete option, and a deletion comes back under request 130.
                        if (videoModel == null || StringUtils.isEmpty(videoModel.getVideoUrl())) {
                            videoSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {

                            Intent intent = new Intent(AnswerPublishActivity.this, PlayActivity.class);
                            intent.putExtra("VideoUrl", videoModel.getVideoUrl());
                            intent.putExtra("IsDelete", "Delete");
                            startActivityForResult(intent, 130);

                        }
                    } else {
                        Intent intentPreview = new Intent(AnswerPublishActivity.this, ImagePreviewDelActivity.class);
                        // The preview screen reads the list from DataHolder and returns the edited
                        // list under request 124.
                        DataHolder.getInstance().save(DataHolder.DH_CURRENT_IMAGE_FOLDER_ITEMS, proveDataImages);
                        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                        startActivityForResult(intentPreview, 124);
                    }

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check runs for every request code before the switch. A clip shorter than 1000 ms is
        // rejected; a longer one goes to the trimmer, whose result comes back under
        // RESULT_CODE_VIDEO_EDIT.
        if (resultCode == ImagePicker.RESULT_CODE_VIDEO) {
            long duration = data.getLongExtra("duration", 0);
            String videoPath = data.getStringExtra("videoPath");
            if (duration < 1000) {
                MyToast.showToast(this, "视频时长最少为一秒");
            } else {
                Intent intent = new Intent(this, TrimmerActivity.class);
                intent.putExtra("duration", duration);
                intent.putExtra("EXTRA_VIDEO_PATH", videoPath);
                startActivityForResult(intent, ResultCode.RESULT_CODE_VIDEO_EDIT);
            }

        }

        switch (requestCode) {
            case ResultCode.POWER_PAGE:
                if (resultCode == RESULT_OK) {
                    // When POWER_PAGE returns OK, the video camera is launched, and its recording
                    // comes back under CAPTURE_MEDIA.
                    AnncaConfiguration.Builder video = new AnncaConfiguration.Builder(this, ResultCode.CAPTURE_MEDIA);
                    video.setMediaAction(100);
                    video.setMediaQuality(13);
                    new Annca(video.build()).launchCamera();
                }
                break;

            case 122:
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    // The picker's results are appended to the images already in the grid.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (null != images) {
                        proveDataImages.addAll(images);
                        proveDataChosePhotoAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 124:
                if (resultCode == ImagePicker.RESULT_CODE_BACK) {
                    // The preview returns the whole list after any deletions, so it replaces the
                    // current images instead of adding to them.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                    proveDataImages.clear();
                    proveDataImages.addAll(images);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                }
                break;

            case ResultCode.RESULT_CODE_VIDEO_EDIT:            //视频录制剪切返回
                if (resultCode == RESULT_OK && data != null) {
                    // A new local video with the trimmer's thumbnail. setNet(false) makes
                    // GetVideoToken upload it.
                    videoModel = new VideoModel();
                    videoModel.setVideoPic(data.getStringExtra("thumbPath"));
                    videoModel.setVideoUrl(data.getStringExtra("videoPath"));
                    videoModel.setNet(false);
                    proveDataChosePhotoAdapter.SetVideoModel(videoModel);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                }

                break;

            case ResultCode.CAPTURE_MEDIA:
                if (resultCode == RESULT_OK && data != null) {
                    videoModel = new VideoModel();
                    // The thumbnail is taken from the first frame of the recorded file.
                    videoModel.setVideoPic(getFirstFrame.GetImagePath(data.getStringExtra("io.memfis19.annca.camera_video_file_path")));
                    videoModel.setVideoUrl(data.getStringExtra("io.memfis19.annca.camera_video_file_path"));
                    videoModel.setNet(false);
                    proveDataChosePhotoAdapter.SetVideoModel(videoModel);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                }
                break;

            case 130:
                if (resultCode == RESULT_OK) {
                    // PlayActivity returning OK means the video was deleted. An empty model shows
                    // the grid without a video.
                    videoModel = new VideoModel();
                    proveDataChosePhotoAdapter.SetVideoModel(videoModel);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick({R.id.head_back_view, R.id.home_to_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.home_to_search:
                // Publishing is refused only when the text, the images and the video are all
                // empty; any one of them is enough.
                if (StringUtils.isEmpty("" + decEdit.getText()) && proveDataImages.size() <= 0 && (videoModel == null || StringUtils.isEmpty(videoModel.getVideoUrl()))) {
                    MyToast.showToast(this, "回答不能为空");
                } else {
                    getToken();
                }
                break;
        }
    }

    /**
     * Images with source set are already uploaded, and their remote key is in upLoadedKeys (or,
     * for images from the server, their path). The leading run of them is kept, and uploading
     * starts at the first image without it.
     */
    private void getToken() {
        // Both results are reset because every attempt rebuilds them from the current grid.
        ImgsReturn.clear();
        UpLoadVideoPath = "";
        int num = 0;
        for (int i = 0; i < proveDataImages.size(); i++) {
            if (proveDataImages.get(i).source) {
                String key = upLoadedKeys.get(proveDataImages.get(i).path);
                ImgsReturn.add(key != null ? key : proveDataImages.get(i).path);
                num++;
            } else {
                break;
            }
        }

        // With 3 images where only the first two have source set, num is 2, so a token is fetched
        // and uploading starts at index 2. When every image is done, it goes straight to the video
        // step.
        if (num == proveDataImages.size()) {
            if (videoModel != null && videoModel.getVideoPic() != null && videoModel.getVideoUrl() != null) {
                GetVideoToken(NetworkInterfaceApi.QiniuVideo);
            } else {
                publishDate();
            }
        } else {
            UpImageNum = num;
            // The image upload token is fetched first, and the uploads start in its callback.
            upLoadTols.GetToken(NetworkInterfaceApi.QiniuImage, new UpLoadTols.TokenSuccessInterface() {
                @Override
                public void Success(String token, String domain) {
                    UpImgs(token, domain);
                }
            });
        }
    }

    private void UpImgs(final String token, final String domain) {
        // The image count is read once for the whole recursive chain.
        final int ImageSize = proveDataImages.size();
        // Each callback marks the image as uploaded, records its key and moves to the next image.
        // With 4 images starting at 2, it uploads "第3张" and then "第4张", and then moves on to the
        // video or to publishing.
        upLoadTols.singleFileUpLoad(proveDataImages.get(UpImageNum).path, token, domain, "正在上传第" + (UpImageNum + 1) + "张图片", new UpLoadTols.UpLoadInterface() {
            @Override
            public void UpLoadReturn(String path) {
                proveDataImages.get(UpImageNum).source = true;
                upLoadedKeys.put(proveDataImages.get(UpImageNum).path, path);
                UpImageNum++;
                ImgsReturn.add(path);
                if (UpImageNum < ImageSize) {
                    UpImgs(token, domain);
                } else {

                    if (videoModel != null && videoModel.getVideoPic() != null && videoModel.getVideoUrl() != null) {
                        GetVideoToken(NetworkInterfaceApi.QiniuVideo);
                    } else {
                        publishDate();
                    }

                }
            }
        });

    }

    public void GetVideoToken(String tokenType) {
        // A video that came from the server keeps its URL and is not uploaded again.
        if (videoModel.isNet) {
            UpLoadVideoPath = videoModel.getVideoUrl();
            publishDate();
        } else {
            upLoadTols.GetToken(tokenType, new UpLoadTols.TokenSuccessInterface() {
                @Override
                public void Success(String token, String domain) {
                    upLoadTols.singleFileUpLoad(videoModel.getVideoUrl(), token, domain, "正在上传视频", new UpLoadTols.UpLoadInterface() {
                        @Override
                        public void UpLoadReturn(String path) {
                            UpLoadVideoPath = path;
                            publishDate();
                        }
                    });
                }
            });
        }
    }

    private void getDate() {

        if (IsEdit) {
            // Only edit mode fetches the saved answer; a new answer has nothing to load.
            questionPublishRequest.gerEditAnswers(answersId, new MyInterface.NetWorkInterfaceT() {
                @Override
                public void Success(Object boby) {
                    Contant.showContent(progressLayout);
                    editAnswerModel = (EditAnswerModel) boby;
                    SelectDisplay();

                }

                @Override
                public void onError(Object boby) {
                    // The error view offers a retry button that runs getDate again.
                    showError(false, 3, "重试", "编辑数据请求失败");
                }
            });
        }
    }

    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        // The null check skips the error view once the bound layout field has been cleared.
        if (progressLayout != null) {
            progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.btn_try:
                            // On retry the layout goes back to loading before the request is
                            // repeated.
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getDate();
                            break;
                    }
                }
            });
        }
    }

    private void SelectDisplay() {
        decEdit.setText(editAnswerModel.getAnswer().getContent());
        // Places the cursor at the end of the loaded text.
        decEdit.setSelection(editAnswerModel.getAnswer().getContent().length());
        if (!StringUtils.isEmpty(editAnswerModel.getAnswer().getVideo_url())) {
            // A server video is marked as net so GetVideoToken reuses its URL instead of uploading
            // it.
            videoModel.setNet(true);
            videoModel.setVideoUrl(editAnswerModel.getAnswer().getVideo_url());
            videoModel.setVideoPic(editAnswerModel.getAnswer().getVideo_cover());
        }

        proveDataImages.clear();
        List<String> imgs = editAnswerModel.getAnswer().getImages();
        for (int i = 0; i < imgs.size(); i++) {
            ImageItem imageItem = new ImageItem();
            // Server images are marked as source with their remote path, so getToken keeps them
            // without uploading.
            imageItem.source = true;
            imageItem.path = imgs.get(i);
            proveDataImages.add(imageItem);
        }
        proveDataChosePhotoAdapter.notifyDataSetChanged();
    }

}
