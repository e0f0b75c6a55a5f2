/*
 * Merges the user visible hint, hidden state and pause/resume into one visibility flag. Changes
 * are reported through onFragmentFirstVisible, called once, and onFragmentVisibleChange.
 * dispatchVisibleHint is the only place the flag changes. onViewCreated, setUserVisibleHint,
 * onPause and onResume all feed it, and it forwards each change to child BaseMvpFragment instances
 * that are not hidden and have the visible hint set. onDestroy resets the flags.
 */
package com.pelsanex.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.pelsanex.utils.LogUtils;

import java.util.List;

public abstract class LazyLoadFragment extends Fragment {

    private static final String TAG = LazyLoadFragment.class.getSimpleName();
    private View rootView;//根布局，用来实现复用
    private boolean isFragmentVisible;// 是否可见状态

    private boolean isFirstEnter = true;
    private boolean isReuseView = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the first view is stored. A page already visible at creation becomes visible here,
        // before onResume, which then sees the flag set and skips.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint() && !isHidden()) {// 默认可见
                dispatchVisibleHint(true);
            }
        }
        // 复用rootview时传入已保存的rootview
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; super still records it, so onViewCreated
        // picks it up later through getUserVisibleHint.
        if (rootView == null) {// 解决过早调用该方法而rootview没有初始化好导致空指针异常
            return;
        }
        dispatchVisibleHint(isVisibleToUser);

        if (isVisibleToUser && !isFragmentVisible) {
            dispatchVisibleHint(true);
        } else if (isFragmentVisible && !isVisibleToUser) {
            dispatchVisibleHint(false);
        }
    }



    /**
     * 配合其他生命周期
     * @param visible
     */
    public void dispatchVisibleHint(boolean visible) {
        // A call with the current state is ignored, so no callback fires twice for one change.
        if (isFragmentVisible == visible) {
            return;
        }
        // On the first show, onFragmentFirstVisible runs, then the flag is set,
        // onFragmentVisibleChange(true) fires and the children are told. On a hide, the children
        // are updated before onFragmentVisibleChange(false). A later show skips the first-visible
        // call.
        if (isFirstEnter && visible){
            onFragmentFirstVisible();
            isFirstEnter = false;
        }
        if (visible) {// fragment可见时，判断其所包含所有的子Fragment是否有可见的，有则通知其可见
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
            dispatchChildVisibleState(true);
            return;
        }
        if (isFragmentVisible){
            isFragmentVisible = false;
            dispatchChildVisibleState(false);
            onFragmentVisibleChange(false);
        }

    }

    public void dispatchChildVisibleState(boolean visible) {
        List<Fragment> fragments =  getChildFragmentManager().getFragments();//得到当前fragment下的所有子fragment
        if (fragments!=null && fragments.size()>0){
            for(Fragment  childFragment:fragments){
                if (childFragment instanceof BaseMvpFragment && !childFragment.isHidden() && childFragment.getUserVisibleHint()){
                    ((BaseMvpFragment)childFragment).dispatchVisibleHint(visible);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment that is the page being shown changes state when the activity is paused
        // or resumed.
        if (isFragmentVisible && getUserVisibleHint() && !isHidden()){
            dispatchVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFragmentVisible && getUserVisibleHint() && !isHidden()){
            dispatchVisibleHint(true);
        }
    }

    /**
     * 是否复用rootview
     * @param isReuse
     */
    protected void reuseView(boolean isReuse) {
        // This affects only which view is passed to super.onViewCreated.
        isReuseView = isReuse;
    }

    /**
     * 可见并加载数据
     * 第一次可见的时候调用
     */
    protected void onFragmentFirstVisible() {

    }

    /**
     * 当前fragment 可见改变
     *
     * @param isVisible 是否可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
        LogUtils.d(getClass().getSimpleName(),"isVisible="+isVisible);
    }


    /**
     * 当前Fragment是否是可见状态
     */
    protected boolean isFragmentVisible() {
      return isFragmentVisible;
    }

    private void resetVariavle(){
        // Resetting isFirstEnter lets a later show of this same instance fire
        // onFragmentFirstVisible again.
        isFirstEnter = true;
        isReuseView = true;
        isFragmentVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetVariavle();
    }
}
