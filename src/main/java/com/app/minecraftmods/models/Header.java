/*
 * Data holder for the header: its title, background string, its own list of maps, and a paid flag.
 */
package com.app.minecraftmods.models;

import java.util.ArrayList;

public class Header {
    String title;
    String background;
    ArrayList<MapItem> maps;
    /**
     * Only set here; this class has no getter for it.
     */
    boolean isPaid;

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

    public ArrayList<MapItem> getMaps() {
        return maps;
    }

    /**
     * The list is stored by reference, like the other list setters in these models.
     */
    public void setMaps(ArrayList<MapItem> maps) {
        this.maps = maps;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }
}
