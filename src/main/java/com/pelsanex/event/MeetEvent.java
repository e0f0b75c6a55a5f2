package com.pelsanex.event;

/**
 * @描述:会议事件
 */

public class MeetEvent {
}
