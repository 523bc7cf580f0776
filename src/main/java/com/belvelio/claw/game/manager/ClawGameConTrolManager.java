/*
 * Singleton front end for commanding the claw machine hardware: each method builds a command frame
 * with ControlTask and sends it through the RobotManager custom task. Track motor methods that
 * move the track switch the robot's auto-check off before sending, and trackStop switches it back
 * on; within this class only trackStop reopens it, so a track move should be paired with
 * trackStop. Light, push-pull rod, infrared and query commands leave auto-check as it is.
 */
package com.belvelio.claw.game.manager;

import android.content.Context;

import com.belvelio.claw.game.sdk.ClawGameStatus;
import com.belvelio.claw.game.task.ControlTask;
import com.belvelio.library.RobotManager;

/**
 * <p>Description: 娃娃机游戏机控制</p>
 * -------------------------------------------------</br>
 */
public class ClawGameConTrolManager {
    private Context context;
    private static volatile ClawGameConTrolManager instance;
    private ClawGameStatus clawGameStatus;
    private RobotManager robotManager;

    private ClawGameConTrolManager(Context context) {
        this.context = context;
        // Uses the process-wide RobotManager and ClawGameStatus instances for the given context.
        robotManager = RobotManager.getInstance(context);
        clawGameStatus = ClawGameStatus.getInstance(context);
    }

    /**
     * Double-checked locking on the volatile field builds a single instance; the context from the
     * first call is kept and the arguments of later calls are ignored.
     */
    public static ClawGameConTrolManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ClawGameConTrolManager.class) {
                if (instance == null) {
                    instance = new ClawGameConTrolManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 开启灯带(灯光)
     */
    public void openLightStrips() {
        // Builds the light frame with argument 0; closeLightStrips passes -1 for the opposite
        // state.
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlLightStrips(0));
    }

    /**
     * 关闭灯带(灯光)
     */
    public void closeLightStrips() {
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlLightStrips(-1));
    }

    /**
     * 轨道电机前进
     *
     * @param frequency 运转频率
     */
    public void trackForward(int frequency) {
        // Auto-check is closed before the move frame is sent, so it is already off when the motor
        // is told to start.
        robotManager.setAutoCheck(ClawGameStatus.VALUE_AUTO_CHECK_CLOSE);
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlTrackMotor(ClawGameStatus.VALUE_TRACK_MOTOR_FORWARD, frequency));
    }

    /**
     * 轨道电机后退
     *
     * @param frequency 运转频率
     */
    private void trackBackward(int frequency) {
        robotManager.setAutoCheck(ClawGameStatus.VALUE_AUTO_CHECK_CLOSE);
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlTrackMotor(ClawGameStatus.VALUE_TRACK_MOTOR_BACKWARD, frequency));
    }

    /**
     * 轨道电机停止
     */
    public void trackStop() {
        // Reopens auto-check, undoing the close done by each track move method in this class, then
        // sends the stop code.
        robotManager.setAutoCheck(ClawGameStatus.VALUE_AUTO_CHECK_OPEN);
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlTrackMotor(ClawGameStatus.VALUE_TRACK_MOTOR_STOP, 1));
    }

    /**
     * 轨道电机前进一次
     *
     * @param frequency 运转频率
     */
    public void trackForwardOnce(int frequency) {
        // Same auto-check close as trackForward, but sends the single-step forward code instead of
        // continuous running.
        robotManager.setAutoCheck(ClawGameStatus.VALUE_AUTO_CHECK_CLOSE);
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlTrackMotor(ClawGameStatus.VALUE_TRACK_MOTOR_FORWARD_ONCE, frequency));
    }


    /**
     * 轨道电机后退一次
     *
     * @param frequency 运转频率
     */
    private void trackBackwardOnce(int frequency) {
        robotManager.setAutoCheck(ClawGameStatus.VALUE_AUTO_CHECK_CLOSE);
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlTrackMotor(ClawGameStatus.VALUE_TRACK_MOTOR_BACKWARD_ONCE, frequency));
    }

    /**
     * 推拉杆电机推
     */
    public void pushRod() {
        // Rod commands leave auto-check unchanged, unlike the track commands.
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlPushPullRodMotor(ClawGameStatus.VALUE_PUSH_PULL_ROD_MOVE));
    }

    /**
     * 推拉杆电机拉(复位)
     */
    public void resetRod() {
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlPushPullRodMotor(ClawGameStatus.VALUE_PUSH_PULL_ROD_RESET));
    }

    /**
     * 抓取次数获取
     */
    private void getDollAmounts() {
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlGetDollAmounts());
    }

    /**
     * 打开红外避障
     */
    public void openInfaredAvoidance() {
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlInfaredAvoidance(ClawGameStatus.VALUE_INFARED_AVOIDANCE_OPEN));
    }

    /**
     * 关闭红外避障
     */
    public void closeInfaredAvoidance() {
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlInfaredAvoidance(2));
    }


    /**
     * 获得版本号
     */
    private void getClawGameVersion() {
        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlGetClawGameVersion());
    }
}
