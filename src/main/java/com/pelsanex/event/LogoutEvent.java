package com.pelsanex.event;

/**
 * @description :退出登录
 */

public class LogoutEvent {
}
