// Small stand-in replacement for the com.baoyz.swipemenulistview library, which no registry serves.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;

/**
 * No icon setters, unlike the library's SwipeMenuItem.
 */
public class SwipeMenuItem {

    // Read directly by SwipeMenuListView (same package).
    int background; // resource id (e.g. a colour), 0 for none
    int width; // px, 0 to wrap the title
    String title;
    int titleSize; // sp, 0 for the default size
    int titleColor = Color.BLACK;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(int resId) {
        background = resId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
