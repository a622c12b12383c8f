/*
 * Stand-in for CropImageView of the image picker library (com.lzy.imagepicker), which no registry
 * serves: only the shape of the crop frame that ImagePicker.setStyle takes. This stand-in has no
 * crop screen (the app turns cropping off).
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
