/*
 * Data holder for the loaded content: a title, a type string, one header and the list of
 * categories.
 */
package com.app.minecraftmods.models;

import java.util.ArrayList;

public class Content {
    String title;
    String type;
    Header header;
    ArrayList<Category> categories;

    /**
     * title can be set here but has no getter.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up here.
     */
    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }
}
