/*
 * Callback that HelpPlistParser calls on the UI thread with the parsed Usage, which is null on
 * failure.
 */
package com.app.minecraftmods.interfaces;

import com.app.minecraftmods.models.Usage;

public interface HelpParserListener {
    void onUsageParsed(Usage usage);
}
