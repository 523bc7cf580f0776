/*
 * Process-wide helper that turns raw motor readings into two values the game logic checks: whether
 * both motors have stopped, and one combined in-place bit mask.
 */
package com.belvelio.claw.game.behavior.filter;

import android.content.Context;

import com.belvelio.claw.game.sdk.ClawGameStatus;

public class StatusFalter {
    public static volatile StatusFalter instance;
    private ClawGameStatus clawGameStatus;
    private Context context;

    private StatusFalter(Context context, ClawGameStatus clawGameStatus) {
        this.context = context;
        this.clawGameStatus = clawGameStatus;
    }

    /**
     * Double-checked locking on the volatile field creates a single instance; later calls return
     * it and ignore their arguments, so the first caller's context and status object stay in use.
     */
    public static StatusFalter getInstance(Context context, ClawGameStatus clawGameStatus) {
        if (instance == null) {
            synchronized (StatusFalter.class) {
                if (instance == null) {
                    instance = new StatusFalter(context, clawGameStatus);
                }
            }
        }
        return instance;
    }

    /**
     * 是否是停止电机运动的状态
     *
     * @param trackRunningStatus 轨道电机的运行状态
     * @param rodRunningStatus   推拉杆电机的运行状态
     * @return true 停止 false 非停止
     */
    public boolean isStopRunning(int trackRunningStatus, int rodRunningStatus) {
        // True only when neither motor reports a running state.
        return trackRunningStatus != ClawGameStatus.VALUE_TRACK_BACKWARD_RUNNING &&
               trackRunningStatus != ClawGameStatus.VALUE_TRACK_FORWARD_RUNNING &&
               rodRunningStatus != ClawGameStatus.VALUE_PUSH_PULL_ROD_PUSH_DOING &&
               rodRunningStatus != ClawGameStatus.VALUE_PUSH_PULL_ROD_PULL_DOING;

    }

    /**
     * 获得电机就位信息(各电机就位信息按位或合并)
     */
    public int getMotorInPlaceInfo(int trackInPlaceInfo, int pushRodInPlaceInfo, int pullRodInPlaceInfo) {
        // Bitwise OR keeps every flag set by any motor, e.g. 1 | 4 | 0 gives 5; a bit set by two
        // motors appears once.
        return trackInPlaceInfo | pushRodInPlaceInfo | pullRodInPlaceInfo;
    }

}
