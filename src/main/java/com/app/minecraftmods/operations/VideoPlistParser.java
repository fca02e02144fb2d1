package com.app.minecraftmods.operations;

import android.content.Context;
import android.os.AsyncTask;

import com.app.minecraftmods.R;
import com.app.minecraftmods.interfaces.VideoParserListener;
import com.app.minecraftmods.models.Video;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Parses the bundled video plist off the UI thread and hands the result to the listener back on
 * the UI thread.
 */
public class VideoPlistParser extends AsyncTask<Void, Void, ArrayList<Video>> {

    private static final String LINK_KEY = "video_link";
    private static final String TITLE_KEY = "title";
    private static final String CONTENT_KEY = "content";

    Context mContext;
    VideoParserListener mListener;

    public VideoPlistParser(Context mContext, VideoParserListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
    }

    @Override
    protected ArrayList<Video> doInBackground(Void... params) {
        InputStream is = mContext.getResources().openRawResource(R.raw.video_plist_file);
        NSArray array;
        try {
            // The root must be a dictionary whose "content" entry is an array of dictionaries. Any
            // other shape throws ClassCastException, which none of these catches handle.
            NSDictionary dic = (NSDictionary) PropertyListParser.parse(is);
            array = (NSArray) dic.objectForKey(CONTENT_KEY);
            // Starting at index 1 means the first entry of the array never becomes a Video.
            return getVideosArray(array, 1);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (PropertyListFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        // Every caught failure ends here, so the listener gets null, not an empty list.
        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<Video> videos) {
        super.onPostExecute(videos);
        mListener.onVideosParsed(videos);
    }

    private ArrayList<Video> getVideosArray(NSArray array, int index) {
        ArrayList<Video> items = new ArrayList<>();

        for (int i = index; i < array.count(); i++) {
            Video video = new Video();
            NSDictionary dic = (NSDictionary) array.objectAtIndex(i);
            video.setLink(getString(dic, LINK_KEY));
            video.setTitle(getString(dic, TITLE_KEY));
            items.add(video);
        }
        return items;
    }

    private String getString(NSDictionary dic, String key) {
        NSString s = (NSString) dic.objectForKey(key);
        // A missing key gives an empty string, not null. A non-string value throws on the cast.
        return s != null ? s.toString() : "";
    }

}
