/*
 * Catch-doll game mode that reacts to motor and doll sensor updates by sending track and push-pull
 * rod commands through RobotManager. notifyMessage hands every update to handleMessage, which
 * picks a command from the in-place value, with separate rules for stopped and moving motors. The
 * autoCheck field remembers whether the robot's auto-check was seen closed while moving, so a
 * later stopped update with in-place 3 can reopen it, and a stopped update with in-place 5 pushes
 * the rod instead of stepping the track.
 */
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
     * Starts true; set false only in the moving in-place 4 branch and set back to true only in the
     * stopped in-place 3 branch.
     */
    private boolean autoCheck = true;

    private CatchDollGameModel(Context context, ClawGameStatus clawGameStatus) {
        this.context = context;
        this.clawGameStatus = clawGameStatus;
        robotManager = RobotManager.getInstance(context);
    }


    /**
     * The first call creates the instance; later calls get the existing one and their context and
     * status arguments are ignored.
     */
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
        if (isStop) {
            // Only in-place values 1, 3, 4 and 5 act while stopped; any other value sends nothing.
            switch (inPlaceInfo) {
                case 1:
                    robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlPushPullRodMotor(ClawGameStatus.VALUE_PUSH_PULL_ROD_RESET));
                    break;
                case 3:
                    // 恢复自动检测后复位推拉杆
                    if (!autoCheck) {
                        robotManager.setAutoCheck(ClawGameStatus.VALUE_AUTO_CHECK_OPEN);
                        autoCheck = true;
                    }
                    robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlPushPullRodMotor(ClawGameStatus.VALUE_PUSH_PULL_ROD_RESET));
                    break;
                case 4:
                    if (checkDollTakeAway == ClawGameStatus.VALUE_DOLL_ALL_TAKE_AWAY) {
                        // With every doll taken away, the track steps forward once at the second
                        // speed.
                        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlTrackMotor(ClawGameStatus.VALUE_TRACK_MOTOR_FORWARD_ONCE, ClawGameStatus.VALUE_TRACK_MOTOR_SPEED_SECOND));
                    }
                    break;
                case 5:
                    // If auto-check was seen closed while moving, the rod is pushed and the doll
                    // checks are skipped; autoCheck stays false here because only the in-place 3
                    // branch restores it.
                    if (!autoCheck) {
                        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlPushPullRodMotor(ClawGameStatus.VALUE_PUSH_PULL_ROD_MOVE));
                        break;
                    }
                    // Steps the track only when no doll is detected and all are taken away;
                    // otherwise nothing is sent.
                    if (checkDollExit == ClawGameStatus.VALUE_DOLL_NO_HAS && checkDollTakeAway == ClawGameStatus.VALUE_DOLL_ALL_TAKE_AWAY) {
                        robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlTrackMotor(ClawGameStatus.VALUE_TRACK_MOTOR_FORWARD_ONCE, ClawGameStatus.VALUE_TRACK_MOTOR_SPEED_SECOND));
                    }
                    break;
            }
        } else {
            // While moving, only in-place 4 is handled; other values send nothing.
            switch (inPlaceInfo) {
                case 4:
                    // 自动检测已关闭时记录下来
                    if (autoCheck && robotManager.getAutoCheck() == ClawGameStatus.VALUE_AUTO_CHECK_CLOSE) {
                        autoCheck = false;
                    }
                    // While moving, the track stops unless every doll is taken away.
                    if (checkDollTakeAway != ClawGameStatus.VALUE_DOLL_ALL_TAKE_AWAY) robotManager.getCustomTaskInstance().sendByteData(ControlTask.controlTrackMotor(ClawGameStatus.VALUE_TRACK_MOTOR_STOP, 0));
                    break;
            }
        }
    }
}
