package com.pelsanex.listener;

import com.pelsanex.base.BaseMvpFragment;

/**
 * Fragment退出监听器
 */

public interface BackHandleInterface {
    /**
     * @param selectedFragment
     * @func 设置BaseMvpFragment被选中fragment对象
     */
    void onSelectedFragment(BaseMvpFragment selectedFragment);
}
