/*
 * Single-method callback that receives a parsed list of Video items.
 */
package com.app.minecraftmods.interfaces;

import com.app.minecraftmods.models.Video;

import java.util.ArrayList;

public interface VideoParserListener {
    void onVideosParsed(ArrayList<Video> videos);
}
