/*
 * Stands for the voltage monitoring board under id 0x0801. The constructor keeps the context and
 * the shared ClawGameStatus, and of the two listener setters only the status-change one stores its
 * argument.
 */
package com.belvelio.claw.game.behavior;

import android.content.Context;

import com.belvelio.claw.game.behavior.basebehavior.BaseHehavior;
import com.belvelio.claw.game.behavior.basebehavior.IOrderBehavior;
import com.belvelio.claw.game.listener.OnClawGameStatusChangeListener;
import com.belvelio.claw.game.listener.OnStatusChangeStringListener;
import com.belvelio.claw.game.sdk.ClawGameStatus;
import com.belvelio.library.RobotManager;

//============电压监测板==============
public class VoltageMonitorBehavior extends BaseHehavior implements IOrderBehavior {
    private static final String TAG = VoltageMonitorBehavior.class.getSimpleName();

    private Context context;
    private RobotManager robotManager;
    private ClawGameStatus clawGameStatus;
    private OnClawGameStatusChangeListener onClawGameStatusChangeListener;

    public VoltageMonitorBehavior(Context context, ClawGameStatus clawGameStatus) {
        this.context = context;
        this.clawGameStatus = clawGameStatus;
        // The id 0x0801 goes to BaseHehavior.setId, the same call each behavior here makes with
        // its own value.
        setId(0x0801);
    }


    @Override
    public void parseOrderBehavior(byte[] monitorData) {


    }

    @Override
    public void setOnStatusChangeStringListener(OnStatusChangeStringListener onStatusChangeStringListener) {

    }

    @Override
    public void setOnClawGameStatusChangeListener(OnClawGameStatusChangeListener onClawGameStatusChangeListener) {
        // This stored listener is the only listener the class keeps; the string-listener setter
        // drops its argument.
        this.onClawGameStatusChangeListener = onClawGameStatusChangeListener;
    }

}
