// Stand-in for imagepicker's CropImageView; the app only names its crop frame shapes (cropping is off).
package com.lzy.imagepicker.view;

public final class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private CropImageView() {
    }
}
