package com.zallenix.selfiecaptions;

/**
 * One caption row: an image, a title (the caption that is copied) and a description.
 */
public class Product {
    private int imageId;
    private String title;
    private String description;

    public Product(int imageId, String title, String description) {
        this.imageId = imageId;
        this.title = title;
        this.description = description;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
