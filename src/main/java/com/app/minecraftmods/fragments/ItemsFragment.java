package com.app.minecraftmods.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.app.minecraftmods.R;
import com.app.minecraftmods.adapters.ItemsAdapter;
import com.app.minecraftmods.models.Header;
import com.app.minecraftmods.models.MapItem;
import com.app.minecraftmods.presenters.ItemsPresenter;
import com.app.minecraftmods.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ItemsFragment extends BaseFragment {

    private static final String MAIN_KEY = "is_main";
    private static final String TITLE_KEY = "title";
    private static final String POSITION_KEY = "position";

    @Bind(R.id.frameLayoutHeader)
    FrameLayout fl_header;
    @Bind(R.id.imageViewHeaderBg)
    ImageView iv_header;
    @Bind(R.id.textViewHeader)
    TextView tv_header;
    @Bind(R.id.editTextSearch)
    EditText et_search;
    @Bind(R.id.listViewItems)
    ListView lv_items;

    ItemsPresenter mPresenter;
    ItemsAdapter adapter;

    boolean isMain;
    String title;
    int position;

    public ItemsFragment() {
    }

    public static ItemsFragment newInstance(boolean isMain, String title, int position) {
        ItemsFragment fragment = new ItemsFragment();
        Bundle args = new Bundle();
        args.putBoolean(MAIN_KEY, isMain);
        args.putString(TITLE_KEY, title);
        args.putInt(POSITION_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMain = getArguments().getBoolean(MAIN_KEY);
        title = getArguments().getString(TITLE_KEY);
        position = getArguments().getInt(POSITION_KEY);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public String setPageTitle() {
        return title;
    }

    @Override
    public boolean setBackVisibility() {
        return !isMain;
    }

    @Override
    public boolean setFavoriteVisibility() {
        return false;
    }

    @Override
    public void setViews(View view, Bundle si) {
        mPresenter = new ItemsPresenter(getActivity());

        if (isMain) {
            Header header = mPresenter.getHeader();
            fl_header.setVisibility(View.VISIBLE);
            tv_header.setText(header.getTitle());
            tv_header.setTypeface(minerTypeFace);
            Picasso.with(getActivity()).load(Utils.formatePath(header.getBackground())).into(iv_header);
        }

        showItems(mPresenter.getItems(position));

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showItems(mPresenter.getSearchedItems(s.toString()));
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideSearchKeyboard(et_search);
                return true;
            }
        });
    }

    private void showItems(ArrayList<MapItem> items) {
        adapter = new ItemsAdapter(items, getActivity());
        lv_items.setAdapter(adapter);
    }

    @OnClick(R.id.frameLayoutHeader)
    void onHeaderClick() {
        startFragment(ItemsFragment.newInstance(false, mPresenter.getHeader().getTitle(), 0));
    }

    @OnItemClick(R.id.listViewItems)
    void onItemClick(int position) {
        startFragment(PreviewFragment.newInstance((MapItem) adapter.getItem(position)));
    }

    private void startFragment(Fragment fragment) {
        getActivity().getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter, R.animator.pop_exit)
                .replace(R.id.frameLayoutContainer, fragment).addToBackStack(null).commit();
    }
}
