/*
 * Contract for handlers that each parse one kind of incoming byte message and report changes
 * through two listeners, one taking numeric type and value codes, the other a status string.
 */
package com.belvelio.claw.game.behavior.basebehavior;

import com.belvelio.claw.game.listener.OnClawGameStatusChangeListener;
import com.belvelio.claw.game.listener.OnStatusChangeStringListener;

/**
 * <p>Description: 行为接口</p>
 * -------------------------------------------------</br>
 */
public interface IOrderBehavior {
    void parseOrderBehavior(byte[] data);

    void setOnClawGameStatusChangeListener(OnClawGameStatusChangeListener onClawGameStatusChangeListener);

    void setOnStatusChangeStringListener(OnStatusChangeStringListener onStatusChangeStringListener);
}
