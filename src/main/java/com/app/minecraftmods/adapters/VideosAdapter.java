/*
 * Supplies ListView rows for Video entries, each showing the title in a font loaded from the app's
 * assets over a background image loaded by Picasso. As in the map list, getView reuses a recycled
 * row through the Holder stored in its tag, and it sets the row height to the screen width divided
 * by 3.6. The typeface and the screen width are loaded once in the constructor and shared by all
 * rows.
 */
package com.app.minecraftmods.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.minecraftmods.R;
import com.app.minecraftmods.models.Video;
import com.app.minecraftmods.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideosAdapter extends BaseAdapter {

    ArrayList<Video> items;
    Context mContext;
    LayoutInflater inflater;
    Typeface minerTypeFace;
    private float imgRatio = 3.6f;
    private int screenWidth;

    public VideosAdapter(ArrayList<Video> items, Context mContext){
        this.items = items;
        this.mContext = mContext;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.inflater = ((Activity) mContext).getLayoutInflater();
        // Loaded once here rather than in getView, because createFromAsset reads the font file on
        // every call.
        this.minerTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/minercraftory-webfont.ttf");
        this.screenWidth = Utils.getScreenWidth(mContext);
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

        Holder holder;
        if(v == null) {
            v = inflater.inflate(R.layout.video_item, null);
            holder = new Holder(v);
            v.setTag(holder);
        } else holder = (Holder) v.getTag();

        Video item = (Video) getItem(position);

        // For example, a 720-pixel-wide screen gives (int) (720 / 3.6) = 200 pixels of row height.
        holder.fl_video.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (screenWidth / imgRatio)));

        holder.tv_title.setText(item.getTitle());
        holder.tv_title.setTypeface(minerTypeFace);

        // The image address is passed as is, without the Utils.formatePath step that the map list
        // uses.
        Picasso.with(mContext).load(item.getImage()).into(holder.iv_bg);

        return v;
    }

    public class Holder {
        @Bind(R.id.textViewVideosText)
        TextView tv_title;
        @Bind(R.id.imageViewVideosBg)
        ImageView iv_bg;
        @Bind(R.id.frameLayoutVideo)
        FrameLayout fl_video;

        public Holder(View v){
            ButterKnife.bind(this, v);
        }
    }

}
