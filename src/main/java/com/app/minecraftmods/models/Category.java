/*
 * Data holder for one category: its title, background and icon strings, and the maps it contains.
 */
package com.app.minecraftmods.models;

import java.util.ArrayList;

public class Category {
    String title;
    String background;
    String icon;
    /**
     * The maps in this category. The list is stored by reference and not copied.
     */
    ArrayList<MapItem> maps;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * background can be set here, but this class has no getter for it.
     */
    public void setBackground(String background) {
        this.background = background;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ArrayList<MapItem> getMaps() {
        return maps;
    }

    public void setMaps(ArrayList<MapItem> maps) {
        this.maps = maps;
    }
}
