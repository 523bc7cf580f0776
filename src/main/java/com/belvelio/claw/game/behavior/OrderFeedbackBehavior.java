/*
 * Registers a command-feedback behavior under id 0x0601, keeping the caller's context and the
 * shared ClawGameStatus. Its parseOrderBehavior and listener setters take their arguments without
 * storing or acting on them.
 */
package com.belvelio.claw.game.behavior;

import android.content.Context;

import com.belvelio.claw.game.behavior.basebehavior.BaseHehavior;
import com.belvelio.claw.game.behavior.basebehavior.IOrderBehavior;
import com.belvelio.claw.game.listener.OnClawGameStatusChangeListener;
import com.belvelio.claw.game.listener.OnStatusChangeStringListener;
import com.belvelio.claw.game.sdk.ClawGameStatus;

//接收返回指令 反馈
public class OrderFeedbackBehavior extends BaseHehavior implements IOrderBehavior {

    private Context context;
    private ClawGameStatus clawGameStatus;

    public OrderFeedbackBehavior(Context context, ClawGameStatus clawGameStatus) {
        this.context = context;
        // The id is the 16-bit value a behavior matches against bytes 2–3 of a frame, as
        // MachineStatusBehavior does with 0x0a01.
        setId(0x0601);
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
