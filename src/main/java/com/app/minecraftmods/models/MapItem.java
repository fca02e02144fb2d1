/*
 * Data holder for one map: an id, a title, a background, description text, a link, a list of image
 * strings and a paid flag.
 */
package com.app.minecraftmods.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so a whole map can be passed around in serialized form. Every field is an int, a
 * boolean, a String or an ArrayList of String, all of which serialize.
 */
public class MapItem implements Serializable {
    int id;
    String title;
    String background;
    String text;
    String link;
    /**
     * Stored and returned by reference, so a caller that changes the returned list changes this
     * map's images.
     */
    ArrayList<String> images;
    boolean isPaid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }
}
