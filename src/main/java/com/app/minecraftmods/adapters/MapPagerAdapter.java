/*
 * Shows a list of image paths as ViewPager pages, one centre-cropped ImageView per path. Picasso
 * loads each image asynchronously. The pager asks for each page through instantiateItem, matches
 * pages to their keys by identity, and passes them back to destroyItem when they leave its range.
 */
package com.app.minecraftmods.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.minecraftmods.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MapPagerAdapter extends PagerAdapter {

    /**
     * Held by reference from the caller, and its size is the page count reported by getCount.
     */
    ArrayList<String> images;
    Context mContext;

    public MapPagerAdapter(ArrayList<String> images, Context mContext) {
        this.images = images;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each path goes through Utils.formatePath before loading. The load finishes later, so the
        // view is added to the page while its image is still on its way.
        Picasso.with(mContext).load(Utils.formatePath(images.get(position))).into(imageView);
        container.addView(imageView);
        // The ImageView is its own page key, which is why isViewFromObject can compare by identity
        // and destroyItem can cast the key back to a View.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
