/*
 * Serves fragments and their titles to a pager as parallel lists: position i shows fragment i
 * under title i. The page count comes from the fragment list, so the title list needs at least as
 * many entries or getPageTitle throws.
 */
package com.pelsanex.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:新闻列表的适配器
 */
public class NewsFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> mTitles;
    /**
     * The initial empty list is replaced in the constructor by the caller's list reference.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    public NewsFragmentPagerAdapter(FragmentManager fm, List<String> mTitles, List<Fragment> mFragmentList) {
        super(fm);
        this.mTitles = mTitles;
        this.mFragmentList = mFragmentList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

}
