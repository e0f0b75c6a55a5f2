/*
 * Holds a single MainStateInfo, written by the setter and read by the getter, as the payload of a
 * red-dot state change.
 */
package com.pelsanex.event;

import com.pelsanex.view.info.MainStateInfo;

/**
 * @描述:红点状态切换
 */

public class RedStateEvent {
    private MainStateInfo mainStateInfo;

    public MainStateInfo getMainStateInfo() {
        return mainStateInfo;
    }

    public void setMainStateInfo(MainStateInfo mainStateInfo) {
        this.mainStateInfo = mainStateInfo;
    }
}
