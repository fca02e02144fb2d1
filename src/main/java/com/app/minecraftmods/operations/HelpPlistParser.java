/*
 * Builds the help screen's Usage on an AsyncTask background thread from a plist that is always
 * read from the bundled raw resource. The root dictionary supplies a title string and two string
 * arrays: the content array becomes the images and the text_array array becomes the texts, each
 * kept in order. getUsage does the mapping through getString and getContentArray. If any caught IO
 * or parse exception occurs, it is printed and null is returned, and onPostExecute passes that
 * result, null included, to the listener on the UI thread.
 */
package com.app.minecraftmods.operations;

import android.content.Context;
import android.os.AsyncTask;

import com.app.minecraftmods.R;
import com.app.minecraftmods.interfaces.HelpParserListener;
import com.app.minecraftmods.models.Usage;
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

public class HelpPlistParser extends AsyncTask<String, Void, Usage> {
    private static final String KEY_TITLE = "title";
    private static final String KEY_IMAGES = "content";
    private static final String KEY_TEXTS = "text_array";
    HelpParserListener mListener;
    Context mContext;

    public HelpPlistParser(Context context, HelpParserListener listener){
        mContext = context;
        mListener = listener;
    }

    @Override
    protected Usage doInBackground(String... params) {
        // Params are unused; the source is always this raw resource.
        InputStream is = mContext.getResources().openRawResource(R.raw.usage_plist_file);
        try {
            NSDictionary rootDict = (NSDictionary) PropertyListParser.parse(is);
            return getUsage(rootDict);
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
        return null;
    }

    @Override
    protected void onPostExecute(Usage usage) {
        super.onPostExecute(usage);
        mListener.onUsageParsed(usage);
    }

    /**
     * A missing title becomes an empty string through getString, but the content and text_array
     * keys must both be present, because their lookups go to getContentArray without a null check.
     */
    private Usage getUsage(NSDictionary nsDictionary) {
        Usage usage = new Usage();
        usage.setTitle(getString(nsDictionary, KEY_TITLE));
        usage.setImages(getContentArray((NSArray) nsDictionary.objectForKey(KEY_IMAGES)));
        usage.setTexts(getContentArray((NSArray) nsDictionary.objectForKey(KEY_TEXTS)));
        return usage;
    }

    /**
     * Copies the elements in order; every element must be an NSString or the cast fails.
     */
    private ArrayList<String> getContentArray(NSArray nsArray) {
        ArrayList<String> items = new ArrayList<>();
        for(int i = 0; i < nsArray.count(); i++) {
            NSString nsString = (NSString) nsArray.objectAtIndex(i);
            items.add(nsString.toString());
        }
        return items;
    }

    private String getString(NSDictionary dictionary, String key) {
        NSString nsString = (NSString) dictionary.objectForKey(key);
        // A missing key gives an empty string instead of null.
        return nsString != null ? nsString.toString() : "";
    }

}
