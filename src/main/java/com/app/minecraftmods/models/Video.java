/*
 * Serializable data holder for a video's title, link and image string, so a whole video can be
 * passed in serialized form.
 */
package com.app.minecraftmods.models;

import java.io.Serializable;

public class Video implements Serializable {
    String title;
    String link;
    String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
