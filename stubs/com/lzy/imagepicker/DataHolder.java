// Stand-in for imagepicker's DataHolder: hands an image list to the preview screen without the Intent.
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataHolder {
    public static final String DH_CURRENT_IMAGE_FOLDER_ITEMS = "dh_current_image_folder_items";
    private static final DataHolder INSTANCE = new DataHolder();
    private final Map<String, List<ImageItem>> data = new HashMap<>();

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public void save(String id, List<ImageItem> object) {
        data.put(id, object);
    }

    public List<ImageItem> retrieve(String id) {
        return data.get(id);
    }
}
