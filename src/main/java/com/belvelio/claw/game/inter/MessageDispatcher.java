/*
 * Callback contract for passing on an in-place value with a doll-exit check value.
 */
package com.belvelio.claw.game.inter;

/**
 * <p>Description: 消息分发</p>
 * -------------------------------------------------</br>
 */
public interface MessageDispatcher {
    void dispatch(int inPlaceInfo, int checkDollExit);
}
