/*
 * Singleton router for incoming machine messages: it maps five message type keys to behavior
 * parsers and passes each message's bytes to the parser registered for its type. The map is filled
 * once in the constructor and is not changed afterwards. Listeners set here are passed straight on
 * to some parsers: the numeric status listener goes to the 0x0A01 and 0x0801 parsers, and the
 * string listener only to the 0x0A01 parser.
 */
package com.belvelio.claw.game.outward;

import android.content.Context;
import android.util.SparseArray;

import com.belvelio.claw.game.behavior.MachineIdBehavior;
import com.belvelio.claw.game.behavior.MachineStatusBehavior;
import com.belvelio.claw.game.behavior.OrderFeedbackBehavior;
import com.belvelio.claw.game.behavior.RemainingAmountBehavior;
import com.belvelio.claw.game.behavior.VoltageMonitorBehavior;
import com.belvelio.claw.game.behavior.basebehavior.IOrderBehavior;
import com.belvelio.claw.game.listener.OnClawGameStatusChangeListener;
import com.belvelio.claw.game.listener.OnStatusChangeStringListener;
import com.belvelio.claw.game.sdk.ClawGameStatus;

/**
 * <p>Description: 过滤器</p>
 * -------------------------------------------------</br>
 */
public class OrderFilter implements IOrderFilter {
    private static volatile OrderFilter instance;
    private SparseArray<IOrderBehavior> orderBehaviorSparseArray;
    private OnClawGameStatusChangeListener onClawGameStatusChangeListener;
    private Context context;
    private ClawGameStatus clawGameStatus;
    /**
     * Also kept in its own field; the same object is registered in the map under 0x0A01.
     */
    private MachineStatusBehavior machineStatusBehavior;

    private OrderFilter(Context context, ClawGameStatus clawGameStatus) {
        this.context = context;
        this.clawGameStatus = clawGameStatus;
        orderBehaviorSparseArray = new SparseArray<IOrderBehavior>();

        machineStatusBehavior = new MachineStatusBehavior(context, clawGameStatus);
        // SparseArray.append is optimized for keys added in ascending order; with these unordered
        // keys it falls back to a normal put, so lookups still work.
        orderBehaviorSparseArray.append(0x1801, new MachineIdBehavior(context, clawGameStatus));
        orderBehaviorSparseArray.append(0x0A01, machineStatusBehavior);
        orderBehaviorSparseArray.append(0x0601, new OrderFeedbackBehavior(context, clawGameStatus));
        orderBehaviorSparseArray.append(0x0501, new RemainingAmountBehavior(context, clawGameStatus));
        orderBehaviorSparseArray.append(0x0801, new VoltageMonitorBehavior(context, clawGameStatus));
    }


    /**
     * The first call creates the instance; later context and status arguments are ignored.
     */
    public static OrderFilter getInstance(Context context, ClawGameStatus clawGameStatus) {
        if (instance == null) {
            synchronized (OrderFilter.class) {
                if (instance == null) {
                    instance = new OrderFilter(context, clawGameStatus);
                }
            }
        }
        return instance;
    }

    @Override
    public void onFilter(int type, byte[] data) {
        if (orderBehaviorSparseArray != null) {
            // Unknown types get null from SparseArray.get, and the message is dropped without any
            // callback.
            IOrderBehavior iOrderBehavior = orderBehaviorSparseArray.get(type);
            if (iOrderBehavior != null)
                iOrderBehavior.parseOrderBehavior(data);
        }
    }

    public OnClawGameStatusChangeListener getOnClawGameStatusChangeListener() {
        return onClawGameStatusChangeListener;
    }

    /**
     * Stored here for the getter and forwarded to the 0x0A01 and 0x0801 parsers, which the
     * constructor always registers, so both lookups find a parser; other parsers do not receive
     * it.
     */
    public void setOnClawGameStatusChangeListener(OnClawGameStatusChangeListener onClawGameStatusChangeListener) {
        this.onClawGameStatusChangeListener = onClawGameStatusChangeListener;
        if (orderBehaviorSparseArray != null) {
            orderBehaviorSparseArray.get(0x0A01)
                    .setOnClawGameStatusChangeListener(onClawGameStatusChangeListener);
            orderBehaviorSparseArray.get(0x0801)
                    .setOnClawGameStatusChangeListener(onClawGameStatusChangeListener);
        }
    }


    public void setOnStatusChangeStringListener(OnStatusChangeStringListener onStatusChangeStringListener) {
        // Unlike the numeric listener setter, a null listener is ignored here, so an existing
        // string listener cannot be cleared through this method.
        if (onStatusChangeStringListener == null || orderBehaviorSparseArray == null) {
            return;
        }
        IOrderBehavior iOrderBehavior = orderBehaviorSparseArray.get(0x0A01);
        if (iOrderBehavior != null) {
            iOrderBehavior.setOnStatusChangeStringListener(onStatusChangeStringListener);
        }

    }
}
