/*
 * Shows the settings screen, whose one button runs a ClearCacheClickListener built with this
 * fragment.
 */
package com.bridedex.offercal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bridedex.offercal.App;
import com.bridedex.offercal.R;
import com.bridedex.offercal.dao.CategoryDao;
import com.bridedex.offercal.model.Article;

public class SettingFragment extends BaseFragment {

    @InjectView(R.id.clean_button) Button mCleanCacheButton;

    /**
     * Store for the article category. It is null until onCreateView runs, and each view creation
     * makes a new instance.
     */
    CategoryDao<Article> articleDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.inject(this, view);

        articleDao = new CategoryDao<>(App.getContext(), "article");

        mCleanCacheButton.setOnClickListener(cleanCacheListener);
        return view;
    }

    /**
     * Initialised when the fragment object is constructed, before onCreateView, so one listener
     * instance serves every view this fragment creates.
     */
    private View.OnClickListener cleanCacheListener = new ClearCacheClickListener(this);
}
