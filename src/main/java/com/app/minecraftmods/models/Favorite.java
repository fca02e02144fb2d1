/*
 * A MapItem extended with the type code that DataBase reads back from its type column.
 */
package com.app.minecraftmods.models;

public class Favorite extends MapItem {
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
