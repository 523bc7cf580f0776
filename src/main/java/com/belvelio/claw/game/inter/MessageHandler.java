/*
 * Contract for game modes that react to a motor-stopped flag, an in-place value and two doll check
 * values, in separate notify and handle steps.
 */
package com.belvelio.claw.game.inter;

/**
 * <p>Description: 娃娃机游戏消息处理</p>
 * -------------------------------------------------</br>
 */
public interface MessageHandler {
    void notifyMessage(boolean isStop, int inPlaceInfo, int checkDollExit, int checkDollTakeAway);

    void handleMessage(boolean isStop, int inPlaceInfo, int checkDollExit, int checkDollTakeAway);
}
