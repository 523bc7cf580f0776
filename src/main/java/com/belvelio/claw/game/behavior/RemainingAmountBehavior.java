/*
 * Sets up the coin-in and coin-out management behavior under id 0x0501, holding the context and
 * the shared ClawGameStatus it is built with. Frames passed to parseOrderBehavior are left unread.
 */
package com.belvelio.claw.game.behavior;

import android.content.Context;

import com.belvelio.claw.game.behavior.basebehavior.BaseHehavior;
import com.belvelio.claw.game.behavior.basebehavior.IOrderBehavior;
import com.belvelio.claw.game.listener.OnClawGameStatusChangeListener;
import com.belvelio.claw.game.listener.OnStatusChangeStringListener;
import com.belvelio.claw.game.sdk.ClawGameStatus;

//=================== 投币收币管理====================

public class RemainingAmountBehavior extends BaseHehavior implements IOrderBehavior {

    private Context context;
    private ClawGameStatus clawGameStatus;

    public RemainingAmountBehavior(Context context, ClawGameStatus clawGameStatus) {
        this.context = context;
        // 0x0501 becomes this behavior's id through BaseHehavior.setId, in the same form as the
        // 0x0a01 that MachineStatusBehavior also checks in bytes 2–3 of its frames.
        setId(0x0501);
        this.clawGameStatus = clawGameStatus;
    }


    @Override
    public void parseOrderBehavior(byte[] monitorData) {

    }

    @Override
    public void setOnStatusChangeStringListener(OnStatusChangeStringListener onStatusChangeStringListener) {

    }

    @Override
    public void setOnClawGameStatusChangeListener(OnClawGameStatusChangeListener onClawGameStatusChangeListener) {

    }


}
