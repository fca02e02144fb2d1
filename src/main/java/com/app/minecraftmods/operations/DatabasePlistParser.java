/*
 * Reads a property-list dictionary holding a version string, an update message and an update title
 * on an AsyncTask background thread. The source is either the bundled raw resource or the file
 * path given as params[0], chosen by the isResource flag from the constructor. parseDb copies the
 * three string values into a PlistDb. If any caught IO or parse exception occurs, the stack trace
 * is printed and null is returned. onPostExecute hands the result and the flag to the listener on
 * the UI thread, so the listener must handle null.
 */
package com.app.minecraftmods.operations;

import android.content.Context;
import android.os.AsyncTask;

import com.app.minecraftmods.R;
import com.app.minecraftmods.interfaces.DbParserListener;
import com.app.minecraftmods.models.PlistDb;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class DatabasePlistParser extends AsyncTask<String, Void, PlistDb> {
    private static final String VERSION_KEY = "version";
    private static final String UPDATE_MESSAGE_KEY = "update_message";
    private static final String UPDATE_TITLE_KEY = "update_title";
    /**
     * The callback and source flag are fixed at construction; isResource is sent back with the
     * result so a single listener can tell the two sources apart.
     */
    DbParserListener mListener;
    Context mContext;
    boolean isResource;

    public DatabasePlistParser(Context context, DbParserListener listener, boolean isResource){
        mContext = context;
        mListener = listener;
        this.isResource = isResource;
    }

    @Override
    protected PlistDb doInBackground(String... params) {
        try {
            NSDictionary rootDict;
            // bundled resource or a downloaded file path passed as the first parameter
            if (isResource) {
                // In resource mode params is ignored, so the task may be started with none.
                InputStream is = mContext.getResources().openRawResource(R.raw.data_base_version);
                rootDict = (NSDictionary) PropertyListParser.parse(is);
            } else {
                // In file mode params[0] must be present and name a readable plist.
                File file = new File(params[0]);
                rootDict = (NSDictionary) PropertyListParser.parse(file);
            }
            return parseDb(rootDict);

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
        // Reached only after a caught exception; the listener then receives null.
        return null;
    }

    @Override
    protected void onPostExecute(PlistDb plistDb) {
        super.onPostExecute(plistDb);
        mListener.onDbParsed(plistDb, isResource);
    }

    private PlistDb parseDb(NSDictionary nsDictionary) {
        PlistDb plistDb = new PlistDb();
        plistDb.setVersion(getString(nsDictionary, VERSION_KEY));
        plistDb.setUpdate_message(getString(nsDictionary, UPDATE_MESSAGE_KEY));
        plistDb.setUpdate_title(getString(nsDictionary, UPDATE_TITLE_KEY));
        return plistDb;
    }

    /**
     * The value is cast with no null check, so the version, update_message and update_title keys
     * must all exist and hold strings.
     */
    private String getString(NSDictionary dictionary, String key) {
        NSString nsString = (NSString) dictionary.objectForKey(key);
        return nsString.toString();
    }
}
