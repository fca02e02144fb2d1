/*
 * Receives ModsPlistParser's Content result on the UI thread; null means parsing failed.
 */
package com.app.minecraftmods.interfaces;

import com.app.minecraftmods.models.Content;

public interface ParserListener {
    void onContentParsed(Content content);
}
