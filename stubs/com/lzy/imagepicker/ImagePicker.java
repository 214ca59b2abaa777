// Stand-in for imagepicker's ImagePicker: the settings the app makes and the names and codes of the
// results that ui.ImageGridActivity and ui.ImagePreviewDelActivity return.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    /** Result code of a picked video (grid opened with the boolean extra "isVideo"). */
    public static final int RESULT_CODE_VIDEO = 1006;

    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImageLoader imageLoader;
    private int selectLimit = 9;
    // Camera and crop settings: the grid offers neither, so they are only kept.
    private boolean showCamera, crop, saveRectangle;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth, focusHeight, outPutX, outPutY;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader loader) { imageLoader = loader; }

    public ImageLoader getImageLoader() { return imageLoader; }

    public void setSelectLimit(int limit) { selectLimit = limit; }

    public int getSelectLimit() { return selectLimit; }

    public void setShowCamera(boolean show) { showCamera = show; }

    public void setCrop(boolean isCrop) { crop = isCrop; }

    public void setSaveRectangle(boolean rectangle) { saveRectangle = rectangle; }

    public void setStyle(CropImageView.Style cropStyle) { style = cropStyle; }

    public void setFocusWidth(int width) { focusWidth = width; }

    public void setFocusHeight(int height) { focusHeight = height; }

    public void setOutPutX(int x) { outPutX = x; }

    public void setOutPutY(int y) { outPutY = y; }
}
