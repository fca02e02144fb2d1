/*
 * Supplies ListView rows for a list of MapItem entries, each with a title, a background image
 * loaded by Picasso, a lock icon and a loading spinner. getView reuses a recycled row through the
 * Holder kept in the row's tag. It sizes the row to the screen width at a 3.6:1 ratio, and it
 * hides the spinner once the image arrives. The screen width and the paid flag are read once in
 * the constructor and shared by every row.
 */
package com.app.minecraftmods.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.minecraftmods.R;
import com.app.minecraftmods.models.MapItem;
import com.app.minecraftmods.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ItemsAdapter extends BaseAdapter {

    ArrayList<MapItem> items;
    Context mContext;
    LayoutInflater inflater;
    /**
     * Width-to-height ratio, used for both the row height and the requested image size.
     */
    private float imgRatio = 3.6f;
    private int imageWidth = 520;
    /**
     * Derived from the two fields above at construction: 520 / 3.6 = 144.44, truncated to 144, so
     * Picasso resizes every image to 520x144 before cropping.
     */
    private int imageHeight = (int) (imageWidth / imgRatio);
    private int screenWidth;
    boolean isPaid;

    public ItemsAdapter(ArrayList<MapItem> items, Context mContext){
        this.items = items;
        this.mContext = mContext;
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        this.inflater = ((Activity) mContext).getLayoutInflater();
        this.screenWidth = Utils.getScreenWidth(mContext);
        isPaid = Utils.isPaid(mContext);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        // Final so the Picasso callback below can reach this row's spinner.
        final Holder holder;
        if(v==null) {
            v = inflater.inflate(R.layout.map_item, null);
            holder = new Holder(v);
            v.setTag(holder);
        } else holder = (Holder) v.getTag();

        MapItem item = (MapItem) getItem(position);

        // Row height follows the screen: on a 1080-pixel-wide screen this gives (int) (1080 / 3.6)
        // = 300 pixels.
        holder.fl_item.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (screenWidth / imgRatio)));

        holder.tv_text.setText(item.getTitle());

        // When the app is not paid, the lock shows for paid items and is made invisible for free
        // ones.
        if(!isPaid) {
            holder.iv_lock.setVisibility(item.isPaid() ? View.VISIBLE : View.INVISIBLE);
        }

        // Shown before every load; only the success callback hides it again.
        holder.pb_load.setVisibility(View.VISIBLE);
        Picasso.with(mContext).load(Utils.formatePath(item.getBackground()))
                .resize(imageWidth, imageHeight)
                .centerCrop()
                .into(holder.iv_image, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.pb_load.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError() {

                    }
                });
        return v;
    }

    /**
     * One instance per inflated row, stored as that row's tag; ButterKnife.bind fills the
     * annotated fields in the constructor.
     */
    public class Holder {
        @Bind(R.id.frameLayoutMapItem)
        FrameLayout fl_item;
        @Bind(R.id.imageViewMapImage)
        ImageView iv_image;
        @Bind(R.id.textViewMapText)
        TextView tv_text;
        @Bind(R.id.imageViewMapLock)
        ImageView iv_lock;
        @Bind(R.id.progressBarMap)
        ProgressBar pb_load;

        public Holder(View v){
            ButterKnife.bind(this, v);
        }
    }

}
