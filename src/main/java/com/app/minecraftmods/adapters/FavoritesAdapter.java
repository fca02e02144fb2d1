/*
 * Adapts a list of Favorite items into rows sized to a fixed 3.6:1 aspect of the screen width. Map
 * favorites show a background image, a shadow and a loading spinner, while other types show a play
 * icon instead. Map backgrounds load through Picasso at a fixed 520x144 size, and the spinner is
 * hidden when that load succeeds. Views are recycled through a Holder in the view tag, and
 * removeItem mutates the list and refreshes the view.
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
import com.app.minecraftmods.models.Favorite;
import com.app.minecraftmods.operations.DataBase;
import com.app.minecraftmods.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FavoritesAdapter extends BaseAdapter {

    ArrayList<Favorite> items;
    LayoutInflater inflater;
    Context mContext;
    private int screenWidth;

    /**
     * Width-to-height ratio shared by the row height and the decoded image size.
     */
    private float imgRatio = 3.6f;
    private int imageWidth = 520;
    /**
     * 520 / 3.6 = 144.4, truncated to 144, so backgrounds are decoded at 520x144.
     */
    private int imageHeight = (int)(imageWidth / imgRatio);

    public FavoritesAdapter(ArrayList<Favorite> items, Context mContext){
        this.items = items;
        this.mContext = mContext;

        // The context must be an Activity; the cast fails otherwise.
        inflater = ((Activity)mContext).getLayoutInflater();

        screenWidth = Utils.getScreenWidth(mContext);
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        Holder holder;

        if(convertView == null){

            v = inflater.inflate(R.layout.favorite_item, null);
            holder = new Holder(v);
            v.setTag(holder);
        }
        else{

            holder = (Holder) v.getTag();
        }

        Favorite item = (Favorite) getItem(position);
        boolean isMap = item.getType() == DataBase.TYPE_MAP;

        // Row height follows screen width: a 1080-pixel-wide screen gives (int)(1080 / 3.6) = 300.
        holder.fl_item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int)(screenWidth  / imgRatio)));

        // All four visibilities are set on every call, so a recycled row never keeps the previous
        // item's map or video state.
        holder.iv_play.setVisibility(isMap ? View.INVISIBLE : View.VISIBLE);
        holder.pb_loading.setVisibility(isMap ? View.VISIBLE : View.INVISIBLE);
        holder.iv_bg.setVisibility(isMap ? View.VISIBLE : View.INVISIBLE);
        holder.iv_shadow.setVisibility(isMap ? View.VISIBLE : View.INVISIBLE);
        holder.tv_text.setText(item.getTitle());

        // Non-map items and maps without a background skip the image load entirely.
        if(item.getBackground() != null && isMap){

            Picasso.with(mContext)
                    .load(Utils.formatePath(item.getBackground()))
                    .resize(imageWidth, imageHeight)
                    .centerCrop()
                    .into(holder.iv_bg, new Callback() {

                        // The spinner is hidden only when the load succeeds.
                        @Override
                        public void onSuccess() {
                            holder.pb_loading.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onError() {

                        }
                    });
        }

        return v;
    }

    /**
     * The position must be a valid index; items is the caller's list itself, so the removal is
     * visible to the caller too.
     */
    public void removeItem(int position){
        items.remove(position);
        notifyDataSetChanged();
    }

    public class Holder{
        @Bind(R.id.textViewFavoritesText)
        TextView tv_text;
        @Bind(R.id.frameLayoutFavorites)
        FrameLayout fl_item;
        @Bind(R.id.progressBarFavorite)
        ProgressBar pb_loading;
        @Bind(R.id.imageViewFavoriteBg)
        ImageView iv_bg;
        @Bind(R.id.imageViewFavoritesBt)
        ImageView iv_play;
        @Bind(R.id.imageViewShadow)
        ImageView iv_shadow;


        /**
         * Binding assumes favorite_item contains all six ids.
         */
        public Holder(View v){
            ButterKnife.bind(this, v);
        }
    }
}
