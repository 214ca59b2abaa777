/*
 * Collects a question's title, optional description, a field chosen from a fetched list, images
 * and one video, uploads local media one file at a time, and then sends the form as a new question
 * or as an edit. initDate picks the mode from intent extras, builds the helpers and the image
 * grid, and starts the field-list request and, in edit mode, the request that fills the form.
 * Publishing is a chain of callbacks, getToken → UpImgs (once per image) → GetVideoToken →
 * PublishDate, which share ImgsReturn, UpImageNum and UpLoadVideoPath. Results from the picker,
 * preview, trimmer, camera and player screens update proveDataImages and videoModel through
 * onActivityResult.
 */
package com.dordelio.post.page.publish.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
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
import com.dordelio.post.model.publish.PublishQuestionModel;
import com.dordelio.post.model.publish.VideoModel;
import com.dordelio.post.model.questions.QuestionFieldsModel;
import com.dordelio.post.model.questions.QuestionsList;
import com.dordelio.post.page.home.questions.QuestionsRequest;
import com.dordelio.post.page.publish.network.PublishNetWork;
import com.dordelio.post.page.publish.video.TrimmerActivity;
import com.dordelio.post.presenter.UpLoadTols;
import com.dordelio.post.utils.GetFirstFrame;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.PickerUtil;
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

/**
 * Screen for the second step of asking a question, or for editing an existing one. The title, an
 * optional description, a required field, up to 7 images and at most one video are uploaded first,
 * then published. Images whose source flag is true count as already uploaded, and their key from
 * upLoadedKeys (or, for images of an existing question, their path) is sent.
 */
public class QuestionPublishSecondActivity extends BaseActivity {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.clean_icon_tv)
    IconFontTextview cleanIconTv;
    @Bind(R.id.input_edit)
    EditText inputEdit;
    @Bind(R.id.dec_edit)
    MyEditText decEdit;
    @Bind(R.id.img_grid)
    GridViewForScrollView imgGrid;
    @Bind(R.id.to_more_svg)
    IconFontTextview toMoreSvg;
    @Bind(R.id.field_tv)
    TextView fieldTv;
    @Bind(R.id.field_rl)
    RelativeLayout fieldRl;
    @Bind(R.id.progressLayout)
    MyPersonalProgressLayout progressLayout;

    /**
     * Shown in imgGrid over proveDataImages, with Contant.MaxPhotoNum as the image limit and the
     * current video model, which is swapped later through SetVideoModel.
     */
    ChosePhotoAdapter proveDataChosePhotoAdapter;
    /**
     * The adapter holds this same list, so it is only changed in place (clear, addAll, add) and
     * each change is followed by notifyDataSetChanged rather than by reassigning the field.
     */
    ArrayList<ImageItem> proveDataImages = new ArrayList<>();
    UpLoadTols upLoadTols;
    OptionsPickerView optionsPickerView;
    public List<QuestionFieldsModel> questionFieldsModels;
    private PickerUtil pickerUtil;
    public QuestionsRequest questionsRequest;
    Map HttpMap;
    PublishNetWork publishNetWork;
    /**
     * Replaced by a new instance whenever a video is trimmed, recorded or deleted; each
     * replacement is handed to the adapter so the grid and the upload chain see the same video.
     */
    VideoModel videoModel = new VideoModel();
    /**
     * Stays empty until a field is picked or loaded for editing; onClick refuses to publish while
     * it is empty.
     */
    private String fieldId="";
    private String titleStr, titleStrSecond="";
    /**
     * Index in proveDataImages of the next image UpImgs uploads; getToken sets it to the number of
     * leading images that are already uploaded.
     */
    private int UpImageNum = 0;
    /**
     * Reset in getToken; when it is still empty at PublishDate, no video_url is sent.
     */
    private String UpLoadVideoPath = "";
    /**
     * Image keys in grid order, sent as "images"; cleared and rebuilt on every publish attempt.
     */
    private LinkedList<String> ImgsReturn = new LinkedList<>();
    /**
     * Maps a local image path to the key its upload returned, and lasts across publish attempts so
     * a retry can reuse those keys.
     */
    private final HashMap<String, String> upLoadedKeys = new HashMap<>();
    VideoSelectPopupWindow videoSelectPopupWindow;
    private List<String> NetworkImg = new ArrayList<>();
    private GetFirstFrame getFirstFrame;
    PublishQuestionModel questionDetailsModel;
    private Boolean IsEdit = false;
    private String QuestionId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_publish_second);
        ButterKnife.bind(this);
        Contant.activities.add(this);
    }

    @Override
    public void initDate() {
        homeToSearch.setText("发布");
        // A non-empty "eidtDate_type" extra selects edit mode: the question id is read and the
        // form stays hidden behind progressLayout until getEidtDate's request succeeds, while a
        // new question shows at once with the first step's title prefilled and the cursor at its
        // end.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("eidtDate_type"))) {
            headTitle.setText("编辑提问");
            QuestionId = getIntent().getStringExtra("QuestionId");
            IsEdit = true;
        } else {
            titleStr = getIntent().getStringExtra("titleStr");
            inputEdit.setText(titleStr);
            inputEdit.setSelection(titleStr.length());
            Contant.showContent(progressLayout);
            headTitle.setText("提问");
            IsEdit = false;
        }
        upLoadTols = new UpLoadTols(this);
        publishNetWork = new PublishNetWork(this);
        videoSelectPopupWindow = new VideoSelectPopupWindow(this);
        videoSelectPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pickerUtil = new PickerUtil<>(this);
        questionsRequest = new QuestionsRequest(this);
        getFirstFrame = new GetFirstFrame(this);
        // The adapter receives proveDataImages and videoModel themselves, which is why both are
        // later changed in place or passed back through SetVideoModel.
        proveDataChosePhotoAdapter = new ChosePhotoAdapter(proveDataImages, this, Contant.MaxPhotoNum, videoModel);
        imgGrid.setAdapter(proveDataChosePhotoAdapter);
        // The field list and the edit data are requested independently; until the field list
        // arrives optionsPickerView is null, and tapping the field row does nothing.
        getDate();
        Listener();
        getEidtDate();
    }
    /**
     * Does nothing outside edit mode. On success it reveals the form and fills it through
     * SelectDisplay; on failure it shows an error view whose retry button calls this method again.
     */
    private void getEidtDate() {
        if (IsEdit){
            publishNetWork.GetQuestionsEdit(QuestionId, new MyInterface.NetWorkInterfaceT() {
                @Override
                public void Success(Object boby) {
                    Contant.showContent(progressLayout);
                    questionDetailsModel = (PublishQuestionModel) boby;
                    SelectDisplay();
                }
                @Override
                public void onError(Object boby) {
                    showError(false,3,"重试","编辑数据请求失败");
                }
            });
        }
    }
    private void getDate() {
        // Failures are ignored, so the picker is never built and no field can be chosen unless one
        // was loaded for editing.
        questionsRequest.getQuestionFieldssList("2", new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                questionFieldsModels = ((QuestionsList) boby).getFields();
                initPickerView();
            }

            @Override
            public void onError(Object boby) {

            }

            @Override
            public void onFinsh() {

            }
        });
    }
    /**
     * Only the first picker level is used: options1 indexes questionFieldsModels, and the chosen
     * entry's name is shown while its id becomes fieldId.
     */
    private void initPickerView() {
        optionsPickerView = pickerUtil.initOptionPicker(questionFieldsModels, null,null, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                fieldTv.setText(questionFieldsModels.get(options1).getName());
                fieldId=questionFieldsModels.get(options1).getId();
            }
        });
    }



    @OnClick({R.id.head_back_view, R.id.clean_icon_tv, R.id.field_rl,R.id.home_to_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.clean_icon_tv:
                inputEdit.setText("");
                break;
            case R.id.field_rl:
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                }
                break;
            case R.id.home_to_search:
                // The sent title ends with a question mark: if the text is non-empty and its last
                // character is neither a full-width nor an ASCII question mark, a full-width one
                // is appended, so "How" becomes "How？" while "How?" is left alone.
                titleStrSecond = "" +inputEdit.getText();
                if (titleStrSecond.length() > 0 &&
                        !titleStrSecond.substring(titleStrSecond.length()-1,titleStrSecond.length()).equals("？") &&
                        !titleStrSecond.substring(titleStrSecond.length()-1,titleStrSecond.length()).equals("?")){
                    titleStrSecond = titleStrSecond + "？";
                }
                if (StringUtils.isEmpty(titleStrSecond)) {
                    MyToast.showToast(this, "标题不能为空");
                } else if (("" +inputEdit.getText()).length() < 2) {
                    MyToast.showToast(this, "标题最少2和字符");
                } else if (StringUtils.isEmpty(fieldId)){
                    MyToast.showToast(this, "领域必须选择");
                }else {
                    // Every check has passed, so the upload-then-publish chain starts.
                    getToken();
                }
                break;
        }
    }
    private void Listener() {
        // The position decides the action: with 3 images, positions 0–2 open the preview, position
        // 3 opens the picker limited to MaxPhotoNum − 3 new images, and position 4 (size + 1) goes
        // to the video branch; position 7 always goes to the video branch.
        imgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == proveDataImages.size() && position != 7) {
                    ImagePicker.getInstance().setSelectLimit(Contant.MaxPhotoNum - proveDataImages.size());
                    Intent intent = new Intent(QuestionPublishSecondActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 122);
                } else if (position != 7 && position != proveDataImages.size() + 1) {
                    Intent intentPreview = new Intent(QuestionPublishSecondActivity.this, ImagePreviewDelActivity.class);
                    // The preview screen reads the image list from DataHolder under this key and
                    // the tapped index from the intent extra.
                    DataHolder.getInstance().save("dh_current_image_folder_items", proveDataImages);
                    intentPreview.putExtra("selected_image_position", position);
                    startActivityForResult(intentPreview, 124);
                } else {
                    // With no video the selection popup opens; otherwise the video plays in
                    // PlayActivity with deletion offered, and request code 130 reports a deletion.
                    if (videoModel == null || StringUtils.isEmpty(videoModel.getVideoUrl())) {
                        videoSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        Intent intent = new Intent(QuestionPublishSecondActivity.this, PlayActivity.class);
                        intent.putExtra("VideoUrl", videoModel.getVideoUrl());
                        intent.putExtra("IsDelete", "Delete");
                        startActivityForResult(intent, 130);
                    }
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the request-code switch, so a returned video is handled whatever request
        // started it: clips shorter than 1000 ms are rejected, and longer ones go to
        // TrimmerActivity, which replies under RESULT_CODE_VIDEO_EDIT.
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
            case 122://多选回调
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    // The picker returns only the new picks, so they are appended to the images
                    // already chosen.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        proveDataImages.addAll(images);
                        proveDataChosePhotoAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 124:
                if (resultCode == ImagePicker.RESULT_CODE_BACK) {
                    // The preview returns the whole list after any deletions, so it replaces the
                    // current list instead of being appended.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    proveDataImages.clear();
                    proveDataImages.addAll(images);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                }
                break;
            case ResultCode.RESULT_CODE_VIDEO_EDIT:
                if (resultCode == RESULT_OK && null != data) {
                    // A trimmed video is marked as not from the network, so GetVideoToken will
                    // upload it rather than reuse its path.
                    videoModel = new VideoModel();
                    videoModel.setVideoPic(data.getStringExtra("thumbPath"));
                    videoModel.setVideoUrl(data.getStringExtra("videoPath"));
                    videoModel.setNet(false);
                    proveDataChosePhotoAdapter.SetVideoModel(videoModel);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                }
                break;
            case ResultCode.POWER_PAGE:
                if (resultCode == RESULT_OK) {
                    // Once the permission screen returns OK, the camera is launched and its
                    // recording comes back under CAPTURE_MEDIA.
                    AnncaConfiguration.Builder video = new AnncaConfiguration.Builder(this, ResultCode.CAPTURE_MEDIA);
                    video.setMediaAction(100);
                    video.setMediaQuality(13);
                    new Annca(video.build()).launchCamera();
                }
                break;
            case ResultCode.CAPTURE_MEDIA:
                if (resultCode == RESULT_OK && null != data) {
                    videoModel = new VideoModel();
                    // The first frame of the recorded file becomes the thumbnail shown in the
                    // grid.
                    videoModel.setVideoPic(getFirstFrame.GetImagePath(data.getStringExtra("io.memfis19.annca.camera_video_file_path")));
                    videoModel.setVideoUrl(data.getStringExtra("io.memfis19.annca.camera_video_file_path"));
                    videoModel.setNet(false);
                    proveDataChosePhotoAdapter.SetVideoModel(videoModel);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                }
                break;
            case 130://点击接收回调数据
                if (resultCode == RESULT_OK) {
                    // An OK from the player means the video was deleted, so an empty model
                    // replaces it.
                    videoModel = new VideoModel();
                    proveDataChosePhotoAdapter.SetVideoModel(videoModel);
                    proveDataChosePhotoAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Sets up the publish attempt and skips uploads that are already done.
     */
    private void getToken() {
        ImgsReturn.clear();
        UpLoadVideoPath = "";
        int num = 0;
        // Counts only the leading run of images flagged as uploaded and stops at the first that is
        // not. For [A uploaded, B new, C new], ImgsReturn becomes [key of A] and uploading resumes
        // at index 1.
        for (int i = 0; i < proveDataImages.size() && proveDataImages.get(i).source; i++) {
            String key = upLoadedKeys.get(proveDataImages.get(i).path);
            // An image uploaded in an earlier attempt has its key in upLoadedKeys; an image loaded
            // for editing has none and sends its stored path.
            ImgsReturn.add(key != null ? key : proveDataImages.get(i).path);
            num++;
        }
        // When every image is already uploaded, no image token is fetched and the chain moves on
        // to the video or straight to publishing.
        if (num == proveDataImages.size()) {
            if (videoModel == null || videoModel.getVideoPic() == null || videoModel.getVideoUrl() == null) {
                PublishDate();
            } else {
                GetVideoToken(NetworkInterfaceApi.QiniuVideo);
            }
        } else {
            UpImageNum = num;
            upLoadTols.GetToken(NetworkInterfaceApi.QiniuImage, new UpLoadTols.TokenSuccessInterface() {
                @Override
                public void Success(String token, String domain) {
                    UpImgs(token, domain);
                }
            });
        }
    }

    /**
     * Uploads proveDataImages[UpImageNum] and, from the success callback, calls itself for the
     * next index until all are done, so images go up one at a time in grid order and their keys
     * are appended to ImgsReturn in that order.
     */
    private void UpImgs(final String token, final String domain) {
        final int ImageSize = proveDataImages.size();
        // The progress message shows the 1-based image number, for example "3" while the image at
        // index 2 is uploading.
        upLoadTols.singleFileUpLoad(proveDataImages.get(UpImageNum).path, token, domain, "正在上传第" + (UpImageNum + 1) + "张图片", new UpLoadTols.UpLoadInterface() {
            @Override
            public void UpLoadReturn(String path) {
                // Marking the image and recording its key lets a later attempt skip it in
                // getToken.
                proveDataImages.get(UpImageNum).source = true;
                upLoadedKeys.put(proveDataImages.get(UpImageNum).path, path);
                UpImageNum++;
                ImgsReturn.add(path);
                if (UpImageNum < ImageSize) {
                    UpImgs(token, domain);
                } else {
                    if (videoModel == null || videoModel.getVideoPic() == null || videoModel.getVideoUrl() == null) {
                        PublishDate();
                    } else {
                        GetVideoToken(NetworkInterfaceApi.QiniuVideo);
                    }
                }
            }
        });
    }

    public void GetVideoToken(String VideoType) {
        // A video loaded for editing keeps its existing URL; only a local video gets a token and
        // an upload before PublishDate runs.
        if (videoModel.isNet) {
            UpLoadVideoPath = videoModel.getVideoUrl();
            PublishDate();
        } else {
            upLoadTols.GetToken(VideoType, new UpLoadTols.TokenSuccessInterface() {
                @Override
                public void Success(String token, String domain) {
                    upLoadTols.singleFileUpLoad(videoModel.getVideoUrl(), token, domain, "正在上传视频", new UpLoadTols.UpLoadInterface() {
                        @Override
                        public void UpLoadReturn(String path) {
                            UpLoadVideoPath = path;
                            PublishDate();
                        }
                    });
                }
            });
        }
    }

    public void PublishDate() {
        // title and field_id are always sent; content, video_url and images are added only when
        // they are non-empty.
        HttpMap = new HashMap();
        HttpMap.put("title", titleStrSecond);
        HttpMap.put("field_id", fieldId);
        if (!StringUtils.isEmpty("" + decEdit.getText())) {
            HttpMap.put("content", "" + decEdit.getText());
        }
        if (!StringUtils.isEmpty(UpLoadVideoPath)) {
            HttpMap.put("video_url", UpLoadVideoPath);
        }
        if (ImgsReturn != null && ImgsReturn.size() > 0) {
            HttpMap.put("images", ImgsReturn);
        }
        hideProgress();
        // Edit mode sends the same map with the question id; otherwise a new question is created.
        if (IsEdit){
            publishNetWork.EditQuestions(HttpMap,QuestionId);
        }else {
            publishNetWork.PublishQuestions(HttpMap);
        }

    }
    /**
     * Fills the form from the loaded question. An existing video is marked as from the network so
     * it is not uploaded again, and each existing image is added with source true and its server
     * path, which getToken then sends unchanged.
     */
    private void SelectDisplay() {
        inputEdit.setText((questionDetailsModel.getTitle()));
        decEdit.setText(questionDetailsModel.getContent());
        inputEdit.setSelection(questionDetailsModel.getTitle().length());
        decEdit.setSelection(questionDetailsModel.getContent().length());
        fieldId=questionDetailsModel.getField().getId();
        fieldTv.setText(questionDetailsModel.getField().getName());
        if (!StringUtils.isEmpty(questionDetailsModel.getVideo_url())){
            videoModel.setNet(true);
            videoModel.setVideoUrl(questionDetailsModel.getVideo_url());
            videoModel.setVideoPic(questionDetailsModel.getVideo_cover());
        }
        proveDataImages.clear();
        List<String> imgs = questionDetailsModel.getImages();
        for (int i = 0; i < imgs.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.source =true;
            imageItem.path=imgs.get(i);
            proveDataImages.add(imageItem);
        }
        proveDataChosePhotoAdapter.notifyDataSetChanged();
    }

    /**
     * 显示错误视图，点击重试重新请求编辑数据
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        // Only btn_try is handled: it shows the loading state and repeats the edit-data request;
        // nothing is shown if the views are not bound.
        if(progressLayout != null)
            progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getEidtDate();
                            break;
                    }
                }
            });
    }
}
