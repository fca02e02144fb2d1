/*
 * Callback that receives a parsed version record and whether it came from the bundled resource.
 */
package com.app.minecraftmods.interfaces;

import com.app.minecraftmods.models.PlistDb;

public interface DbParserListener {
    void onDbParsed(PlistDb plistDb, boolean isResource);
}
