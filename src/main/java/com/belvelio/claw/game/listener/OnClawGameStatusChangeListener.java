/*
 * Callback for machine status changes, reported as a numeric type code and a value.
 */
package com.belvelio.claw.game.listener;

/**
 * <p>Description: 娃娃机游戏机状态变更监听接口</p>
 * -------------------------------------------------</br>
 */
public interface OnClawGameStatusChangeListener {
    void onStatusChange(int type,int what);
}
