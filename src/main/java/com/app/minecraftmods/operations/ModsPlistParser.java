/*
 * Builds a Content tree on an AsyncTask background thread from a plist whose root has a title, a
 * type and a content array. The source is the bundled raw resource or the file at params[0],
 * chosen by isResource. Element 1 of the content array becomes the Header, and the elements from
 * index 2 on are read according to type. With tablevideo, each element is a Category holding its
 * own items; with table, the elements themselves are items gathered into one Category; any other
 * type leaves the category list empty. Caught exceptions are printed, and null then reaches the
 * listener on the UI thread.
 */
package com.app.minecraftmods.operations;

import android.content.Context;
import android.os.AsyncTask;

import com.app.minecraftmods.R;
import com.app.minecraftmods.interfaces.ParserListener;
import com.app.minecraftmods.models.Category;
import com.app.minecraftmods.models.Content;
import com.app.minecraftmods.models.Header;
import com.app.minecraftmods.models.MapItem;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class ModsPlistParser extends AsyncTask<String, Void, Content> {
    /**
     * Values of the root type key that select the category layout in doInBackground.
     */
    public static final String TYPE_TABLE = "table";
    public static final String TYPE_COLLECTION = "tablevideo";
    private static final String TITLE_KEY = "title";
    private static final String TYPE_KEY = "type";
    private static final String CONTENT_KEY = "content";
    private static final String TITLE_HEADER_KEY = "serverstitle";
    private static final String TEXT_KEY = "text";
    private static final String IMAGE_KEY = "image";
    private static final String ZIP_KEY = "codeseed";
    private static final String PAID_KEY = "paid";
    /**
     * Image keys for the header background and for the left and right icons and backgrounds, which
     * parseCategory picks by position parity.
     */
    private static final String BG_HEADER_KEY = "image8";
    private static final String IC_LEFT_KEY = "image7";
    private static final String BG_LEFT_KEY = "image10";
    private static final String IC_RIGHT_KEY = "image12";
    private static final String BG_RIGHT_KEY = "image11";
    /**
     * Indexes into the root content array: index 1 is the header and index 2 onward holds the
     * categories or items; index 0 is never read.
     */
    private static final int HEADER_POSITION = 1;
    private static final int CATEGORIES_POSITION = 2;
    ParserListener mListener;
    Context mContext;
    boolean isResource;

    public ModsPlistParser(Context context, ParserListener listener, boolean isResource){
        mContext = context;
        mListener = listener;
        this.isResource = isResource;
    }

    @Override
    protected Content doInBackground(String... params) {
        try {
            NSDictionary rootDict;
            if (isResource) {
                InputStream is = mContext.getResources().openRawResource(R.raw.mods_plist_file);
                rootDict = (NSDictionary) PropertyListParser.parse(is);
            } else {
                File file = new File(params[0]);
                rootDict = (NSDictionary) PropertyListParser.parse(file);
            }
            // The content array must exist and hold at least two elements, because index 1 is read
            // without a check.
            NSArray mainContent = (NSArray) rootDict.objectForKey(CONTENT_KEY);
            Content content = new Content();
            content.setTitle(getString(rootDict, TITLE_KEY));
            content.setType(getString(rootDict, TYPE_KEY));
            content.setHeader(parseHeader((NSDictionary) mainContent.objectAtIndex(HEADER_POSITION)));
            ArrayList<Category> categories = new ArrayList<>();

            // getString returns an empty string for a missing key, so getType() is non-null here,
            // and a missing or unknown type leaves the categories empty.
            if (content.getType().equals(TYPE_COLLECTION)) {
                for (int i = CATEGORIES_POSITION; i < mainContent.count(); i++) {
                    NSDictionary dictionary = (NSDictionary) mainContent.objectAtIndex(i);
                    // Positions are renumbered from 0, e.g. root index 2 becomes category 0 with
                    // left images and index 3 becomes category 1 with right images.
                    categories.add(parseCategory(dictionary, i - CATEGORIES_POSITION));
                    // Clearing after parsing works because the Category keeps only Strings and
                    // lists taken from the dictionary.
                    dictionary.clear();
                }
            } else if (content.getType().equals(TYPE_TABLE)) {
                Category category = new Category();
                // In table mode the items sit directly in the root array, so getItems starts at
                // index 2, and the single Category gets no title, icon or background.
                category.setMaps(getItems(mainContent, CATEGORIES_POSITION));
                categories.add(category);
            }

            content.setCategories(categories);
            // As with each category, the built Content keeps only extracted values, so the root
            // can be emptied before returning.
            rootDict.clear();
            return content;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (PropertyListFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Content content) {
        super.onPostExecute(content);
        mListener.onContentParsed(content);
    }

    /**
     * The header's own content array, when present, is read from index 0. Paid is marked by
     * presence alone: any NSNumber, even 0 or false, makes the header paid, and a missing key
     * means free.
     */
    private Header parseHeader(NSDictionary dictionary) {
        Header header = new Header();
        header.setBackground(getString(dictionary,BG_HEADER_KEY));
        header.setTitle(getString(dictionary, TITLE_HEADER_KEY));
        NSArray nsArray = (NSArray) dictionary.objectForKey(CONTENT_KEY);
        if (nsArray != null) {
            header.setMaps(getItems(nsArray, 0));
        }
        NSNumber nsNumber = (NSNumber) dictionary.objectForKey(PAID_KEY);
        header.setIsPaid(nsNumber != null);
        return header;
    }

    /**
     * codeseed supplies the link and the content array holds image names; images stay unset when
     * content is absent, and paid is decided by presence as in parseHeader.
     */
    private MapItem parseItem(NSDictionary dictionary) {
        MapItem item = new MapItem();
        item.setTitle(getString(dictionary, TITLE_KEY));
        item.setBackground(getString(dictionary, IMAGE_KEY));
        item.setText(getString(dictionary, TEXT_KEY));
        item.setLink(getString(dictionary, ZIP_KEY));
        NSArray nsArray = (NSArray) dictionary.objectForKey(CONTENT_KEY);
        if (nsArray != null) {
            item.setImages(getArrayContent(nsArray));
        }
        NSNumber nsNumber = (NSNumber) dictionary.objectForKey(PAID_KEY);
        item.setIsPaid(nsNumber != null);
        return item;
    }

    /**
     * position is the 0-based category index, not the root array index; unlike in parseHeader and
     * parseItem, the content array is required here.
     */
    private Category parseCategory(NSDictionary dictionary, int position) {
        Category category = new Category();
        category.setTitle(getString(dictionary, TITLE_KEY));
        // even positions use the left-side images, odd ones the right-side images
        category.setBackground(getString(dictionary, position % 2 == 0 ? BG_LEFT_KEY : BG_RIGHT_KEY));
        category.setIcon(getString(dictionary, position % 2 == 0 ? IC_LEFT_KEY : IC_RIGHT_KEY));
        NSArray nsArray = (NSArray) dictionary.objectForKey(CONTENT_KEY);
        category.setMaps(getItems(nsArray, 0));
        return category;
    }

    private String getString(NSDictionary dictionary, String key) {
        NSString nsString = (NSString) dictionary.objectForKey(key);
        return nsString != null ? nsString.toString() : "";
    }

    private ArrayList<String> getArrayContent(NSArray nsArray) {
        ArrayList<String> items = new ArrayList<>();
        for(int i = 0; i < nsArray.count(); i++) {
            NSString nsString = (NSString) nsArray.objectAtIndex(i);
            items.add(nsString.toString());
        }
        return items;
    }

    /**
     * start lets the table layout skip the header entries; every element from start must be an
     * NSDictionary, and a start at or past the end returns an empty list.
     */
    private ArrayList<MapItem> getItems(NSArray nsArray, int start) {
        ArrayList<MapItem> items = new ArrayList<>();
        for (int i = start; i < nsArray.count(); i++) {
            NSDictionary item_dict = (NSDictionary) nsArray.objectAtIndex(i);
            items.add(parseItem(item_dict));
        }
        return items;
    }

}
