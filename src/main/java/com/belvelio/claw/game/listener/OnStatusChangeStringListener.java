/*
 * Callback for machine status changes reported as a single text string.
 */
package com.belvelio.claw.game.listener;

/**
 * <p>Description: 娃娃机游戏机状态变更监听接口</p>
 * -------------------------------------------------</br>
 */
public interface OnStatusChangeStringListener {
    void onStatusChangeString(String status);
}
