/*
 * Data holder for three strings: a version, an update message and an update title.
 */
package com.app.minecraftmods.models;

public class PlistDb {
    String version;
    String update_message;
    String update_title;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The getter and setter names keep the underscored field names.
     */
    public String getUpdate_message() {
        return update_message;
    }

    public void setUpdate_message(String update_message) {
        this.update_message = update_message;
    }

    public String getUpdate_title() {
        return update_title;
    }

    public void setUpdate_title(String update_title) {
        this.update_title = update_title;
    }
}
