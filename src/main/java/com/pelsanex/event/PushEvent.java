package com.pelsanex.event;

/**
 * @package :com.pelsanex.event
 */

public class PushEvent {
}
