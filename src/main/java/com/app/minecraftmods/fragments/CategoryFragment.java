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
import com.app.minecraftmods.adapters.CategoryAdapter;
import com.app.minecraftmods.models.Category;
import com.app.minecraftmods.models.Header;
import com.app.minecraftmods.presenters.CategoryPresenter;
import com.app.minecraftmods.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment {

    @Bind(R.id.frameLayoutHeader)
    FrameLayout fl_header;
    @Bind(R.id.imageViewHeaderBg)
    ImageView iv_header;
    @Bind(R.id.textViewHeader)
    TextView tv_header;
    @Bind(R.id.editTextSearch)
    EditText et_search;
    @Bind(R.id.listViewItems)
    ListView lv_categories;

    CategoryPresenter mPresenter;
    CategoryAdapter adapter;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public String setPageTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public boolean setBackVisibility() {
        return false;
    }

    @Override
    public boolean setFavoriteVisibility() {
        return false;
    }

    @Override
    public void setViews(View view, Bundle si) {
        mPresenter = new CategoryPresenter(getActivity());

        Header header = mPresenter.getHeader();
        fl_header.setVisibility(View.VISIBLE);
        tv_header.setText(header.getTitle());
        tv_header.setTypeface(minerTypeFace);
        Picasso.with(getActivity()).load(Utils.formatePath(header.getBackground())).into(iv_header);

        showCategories(mPresenter.getCategories());

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCategories(mPresenter.getSearchCategories(s.toString()));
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

    private void showCategories(ArrayList<Category> categories) {
        adapter = new CategoryAdapter(getActivity(), categories);
        lv_categories.setAdapter(adapter);
    }

    @OnClick(R.id.frameLayoutHeader)
    void onHeaderClick() {
        startFragment(ItemsFragment.newInstance(false, mPresenter.getHeader().getTitle(), 0));
    }

    @OnItemClick(R.id.listViewItems)
    void onItemClick(int position) {
        Category category = (Category) adapter.getItem(position);
        // ItemsPresenter reads category n at position n + 1, the header at 0
        int index = mPresenter.getCategories().indexOf(category) + 1;
        startFragment(ItemsFragment.newInstance(false, category.getTitle(), index));
    }

    private void startFragment(Fragment fragment) {
        getActivity().getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter, R.animator.pop_exit)
                .replace(R.id.frameLayoutContainer, fragment).addToBackStack(null).commit();
    }
}
