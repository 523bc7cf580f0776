/*
 * Contract for routing an incoming byte message to a handler chosen by its integer type.
 */
package com.belvelio.claw.game.outward;

/**
 * <p>Description: 过滤接口</p>
 * -------------------------------------------------</br>
 */
public interface IOrderFilter {
    void onFilter(int type, byte[] data);
}
