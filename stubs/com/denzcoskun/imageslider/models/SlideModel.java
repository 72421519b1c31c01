/* Stand-in for the ImageSlider library's SlideModel (see ImageSlider): an image address and its caption. */
package com.denzcoskun.imageslider.models;

public class SlideModel {

    final String imageUrl;
    final String title;

    public SlideModel(String imageUrl) {
        this(imageUrl, null);
    }

    public SlideModel(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }

    /** What the slide shows without its image: the caption, else the address. */
    public String label() {
        return title != null ? title : imageUrl;
    }
}
