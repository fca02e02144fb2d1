/*
 * Data holder for a titled set of image strings and text strings.
 */
package com.app.minecraftmods.models;

import java.util.ArrayList;

public class Usage {
    String title;
    ArrayList<String> images;
    ArrayList<String> texts;

    /**
     * title can be set but has no getter.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public ArrayList<String> getTexts() {
        return texts;
    }

    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
    }
}
