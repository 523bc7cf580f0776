package com.belvelio.claw.game.model;

import android.content.Context;

import com.belvelio.claw.game.sdk.ClawGameStatus;
import com.belvelio.claw.game.task.ControlTask;
import com.belvelio.library.RobotManager;

/**
 * <p>Description: 抓娃娃游戏模式</p>
 * -------------------------------------------------</br>
 */
public class CatchDollGameModel extends Model {
    private Context context;
    private static volatile CatchDollGameModel instance;
    private ClawGameStatus clawGameStatus;
    private RobotManager robotManager;
    /**
     * Mirrors whether auto check is on, so it is restored once after the track stops instead of on
     * every message.
     */
    private boolean autoCheck = true;

    private CatchDollGameModel(Context context, ClawGameStatus clawGameStatus) {
        this.context = context;
        this.clawGameStatus = clawGameStatus;
        robotManager = RobotManager.getInstance(context);
    }


    public static CatchDollGameModel getInstance(Context context, ClawGameStatus clawGameStatus) {
        if (instance == null) {
            synchronized (CatchDollGameModel.class) {
                if (instance == null) {
                    instance = new CatchDollGameModel(context, clawGameStatus);
                }
            }
        }
        return instance;
    }


    @Override
    public void notifyMessage(boolean isStop, int inPlaceInfo, int checkDollExit, int checkDollTakeAway) {
        handleMessage(isStop, inPlaceInfo, checkDollExit, checkDollTakeAway);
    }

    @Override
    public void handleMessage(boolean isStop, int inPlaceInfo, int checkDollExit, int checkDollTakeAway) {
        // isStop comes from StatusFalter.isStopRunning, and inPlaceInfo is the OR of the motor
        // in-place bits.
        if (isStop) {
            switch (inPlaceInfo) {
                case 1:
                    robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlPushPullRodMotor(1));
                    break;
                case 3:
                    // 恢复自动检测后复位推拉杆
                    if (!autoCheck) {
                        robotManager.setAutoCheck(1);
                        autoCheck = true;
                    }
                    robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlPushPullRodMotor(1));
                    break;
                case 4:
                    if (checkDollTakeAway == 7) {
                        // With the doll take-away reading at 7, the track steps forward once at
                        // frequency 2.
                        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlTrackMotor(4, 2));
                    }
                    break;
                case 5:
                    // If auto check is still off, the rod is pushed and the track step is left for
                    // a later message.
                    if (!autoCheck) {
                        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlPushPullRodMotor(2));
                        break;
                    }
                    if (checkDollExit == 0 && checkDollTakeAway == 7) {
                        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlTrackMotor(4, 2));
                    }
                    break;
            }
        } else {
            switch (inPlaceInfo) {
                case 4:
                    // 自动检测已关闭时记录下来
                    if (autoCheck && robotManager.getAutoCheck() == 0) {
                        autoCheck = false;
                    }
                    // While moving, the track stops unless the take-away reading is 7.
                    if (checkDollTakeAway != 7) robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlTrackMotor(3, 0));
                    break;
            }
        }
    }
}
