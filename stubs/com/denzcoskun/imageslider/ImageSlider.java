/*
 * Stand-in for the ImageSlider widget library (not served). There is no network here to download
 * the images, so each slide shows its caption (or its address); one slide at a time, a tap shows
 * the next.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends TextView {

    private final List<SlideModel> slides = new ArrayList<>();
    private int current;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> show(current + 1));
    }

    public void setImageList(List<SlideModel> imageList, boolean centerCrop) {
        slides.clear();
        slides.addAll(imageList);
        show(0);
    }

    private void show(int index) {
        current = slides.isEmpty() ? 0 : index % slides.size();
        setText(slides.isEmpty() ? "" : slides.get(current).label());
    }
}
