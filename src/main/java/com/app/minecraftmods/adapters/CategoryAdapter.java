/*
 * Adapts a list of Category items into rows that alternate between a left layout and a right
 * layout. Rows are recycled through a Holder stored in the view tag. Each row gets its title set
 * at once, then Picasso loads a side-specific background image. The category icon is requested
 * only in that load's success callback, so a failed background also leaves the icon unloaded.
 */
package com.app.minecraftmods.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.minecraftmods.R;
import com.app.minecraftmods.models.Category;
import com.app.minecraftmods.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    /**
     * View types match getItemViewType's even/odd split, and MAX_TYPES tells the list how many
     * recycled pools to keep.
     */
    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 1;
    private static final int MAX_TYPES = 2;
    private static final String LEFT_BG_NAME = "countriesLeft.png";
    private static final String RIGHT_BG_NAME = "countriesright.png";

    ArrayList<Category> items;
    LayoutInflater inflater;
    Context mContext;

    /**
     * The context must be an Activity; any other Context throws ClassCastException on the cast
     * below.
     */
    public CategoryAdapter(Context mContext, ArrayList<Category> items){
        this.mContext = mContext;
        this.items = items;
        inflater = ((Activity)mContext).getLayoutInflater();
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
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        Holder holder;
        final int type = getItemViewType(position);
        // Recycled views are reused only for the same type, so a left layout is never reused for a
        // right row.
        if(convertView == null){

            if(type == TYPE_LEFT){
                v = inflater.inflate(R.layout.category_item_left, null);
                holder = new Holder(v);
            }
            else{
                v = inflater.inflate(R.layout.category_item_right, null);
                holder = new Holder(v);
            }
            v.setTag(holder);
        }
        else{

            holder = (Holder) v.getTag();
        }

        // Final so the Picasso callback can read the item's icon.
        final Category item = (Category) getItem(position);
        holder.tv_title.setText(item.getTitle());

        // The icon is loaded only after the background has finished loading
        Picasso.with(mContext)
                .load(Utils.formatePath(type == TYPE_LEFT ? LEFT_BG_NAME : RIGHT_BG_NAME))
                .into(holder.iv_bg, new Callback() {

                    // Loads the icon into the same holder after the background succeeds.
                    @Override
                    public void onSuccess() {
                        Picasso.with(mContext)
                                .load(Utils.formatePath(item.getIcon()))
                                .into(holder.iv_icon);
                    }

                    // On failure nothing happens, so the icon keeps whatever the recycled view
                    // showed before.
                    @Override
                    public void onError() {

                    }
                });



        return v;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions use the left layout and odd ones the right, e.g. position 3 gives 3 % 2 =
        // 1, TYPE_RIGHT.
        return position % 2 == 0 ? TYPE_LEFT : TYPE_RIGHT;
    }

    @Override
    public int getViewTypeCount() {
        return MAX_TYPES;
    }

    public class Holder{
        @Bind(R.id.textViewCatText)
        TextView tv_title;
        @Bind(R.id.imageViewCatBg)
        ImageView iv_bg;
        @Bind(R.id.imageViewCatIcon)
        ImageView iv_icon;

        /**
         * Binding assumes the row contains all three ids, in either layout.
         */
        public Holder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
