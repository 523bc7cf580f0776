/*
 * Connects the robot's incoming data frames to the claw-game state. One process-wide instance,
 * once init has run, takes each frame from RobotManager, reads a 16-bit frame type from it and
 * passes both to an OrderFilter built on the shared ClawGameStatus. Callers read cached doll
 * readings from that status object, register listeners on the filter and get the navigation and
 * control managers here. init has to run first, since the filter is created there.
 */
package com.belvelio.claw.game.sdk;

import android.content.Context;

import com.belvelio.claw.game.listener.OnClawGameStatusChangeListener;
import com.belvelio.claw.game.listener.OnStatusChangeStringListener;
import com.belvelio.claw.game.manager.ClawGameConTrolManager;
import com.belvelio.claw.game.manager.ClawGameNavigationManager;
import com.belvelio.claw.game.outward.OrderFilter;
import com.belvelio.library.RobotManager;

public class ClawGameManager implements RobotManager.OnRobotGetProjectorDataListener{

    private static final String TAG = ClawGameManager.class.getSimpleName();

    private Context context;
    private OrderFilter orderFilter;

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly built
     * object.
     */
    private static volatile ClawGameManager instance;

    private ClawGameStatus clawGameStatus;

    private ClawGameManager(Context context) {
        this.context = context;
        /**
         * 在ClawGameStatus里面维护抓娃娃机状态的一些信息
         */
        clawGameStatus = ClawGameStatus.getInstance(context);

        RobotManager.getInstance(context);
    }

    /**
     * Only the first caller's context is kept; later calls return the existing object and ignore
     * their argument.
     */
    public static ClawGameManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ClawGameManager.class) {
                if (instance == null) {
                    instance = new ClawGameManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Builds the filter first and only then subscribes, so a frame that arrives after subscribing
     * finds a filter. Before this call, frames are dropped and
     * registerClawGameStatusChangeListener throws a NullPointerException.
     */
    public void init() {
        orderFilter = OrderFilter.getInstance(context, clawGameStatus);

        RobotManager.getInstance(context).registerOnRobotGetProjectorDataListener(this);
    }

    /**
     * 获得抓娃娃机轨道控制实例
     * @param context
     * @return
     */
    public ClawGameNavigationManager getNavigationManagerInstance(Context context) {
        return ClawGameNavigationManager.getInstance(context);
    }

    /**
     * 获得抓娃娃机部件控制实例
     * @param context
     * @return
     */
    public ClawGameConTrolManager getControlManagerInstance(Context context) {
        return ClawGameConTrolManager.getInstance(context);
    }

    /**
     * 获得抓娃娃机游戏中关于检测娃娃存在情况的检测结果
     * @return
     */
    public int checkDollExit() {
        // Returns the cached reading, which is UNKNOWN (-10000) until a value has been stored in
        // ClawGameStatus.
        return clawGameStatus.getCheckDollExit();
    }

    public int checkDollTakeAway() {
        return clawGameStatus.getCheckDollTakeAway();
    }

    /**
     * 注册抓娃娃机游戏状态的改变监听器
     * @param onClawGameStatusChangeListener
     */
    public void registerClawGameStatusChangeListener(OnClawGameStatusChangeListener onClawGameStatusChangeListener) {
        orderFilter.setOnClawGameStatusChangeListener(onClawGameStatusChangeListener);
    }

    @Override
    public void onRobotGetProjectorData(byte[] bytes) {
        if (orderFilter != null) {
            // The frame type is read big-endian from bytes 2 and 3; for example, 0x0A and 0x01
            // give 0x0A01, a status frame. The frame must hold at least four bytes, or the array
            // access throws.
            orderFilter.onFilter((bytes[2]&0xff) << 8 | (bytes[3]&0xff), bytes);
        }
    }

    public void registerStatusLogListener(OnStatusChangeStringListener onStatusChangeStringListener) {
        if (orderFilter != null) {
            // Before init this does nothing, so a listener registered that early is lost.
            orderFilter.setOnStatusChangeStringListener(onStatusChangeStringListener);
        }
    }

}
