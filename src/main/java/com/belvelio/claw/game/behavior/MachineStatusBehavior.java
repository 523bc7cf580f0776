/*
 * Decodes the claw machine's status frame, with header words 0xfd00 and 0x0a01, into the shared
 * ClawGameStatus one field at a time. For each field it compares the new value with the stored one
 * and writes it back on change. Sensor bits also fire dispatch with that field's INDEX_ constant,
 * and most changes set isPublish. A Chinese text report is built alongside in sb. When isPublish
 * is set, the report goes to the string listener and the decoded values go to the MessageHandler
 * picked by the robot's current game model. The exception is when the sample catcher app is in
 * front while this process is a different app.
 */
package com.belvelio.claw.game.behavior;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.belvelio.claw.game.behavior.basebehavior.BaseHehavior;
import com.belvelio.claw.game.behavior.basebehavior.IOrderBehavior;
import com.belvelio.claw.game.behavior.filter.StatusFalter;
import com.belvelio.claw.game.inter.MessageDispatcher;
import com.belvelio.claw.game.inter.MessageHandler;
import com.belvelio.claw.game.listener.OnClawGameStatusChangeListener;
import com.belvelio.claw.game.listener.OnStatusChangeStringListener;
import com.belvelio.claw.game.model.CatchDollGameModel;
import com.belvelio.claw.game.model.Model;
import com.belvelio.claw.game.sdk.ClawGameStatus;
import com.belvelio.claw.game.utils.MathUtil;
import com.belvelio.library.RobotManager;

import java.util.List;

/**
 * 捡娃娃游戏设备状态变化行为封装
 */

public class MachineStatusBehavior extends BaseHehavior implements IOrderBehavior, MessageDispatcher {
    private static final String TAG = MachineStatusBehavior.class.getSimpleName();

    private Context context;
    private ClawGameStatus clawGameStatus;
    private OnStatusChangeStringListener onStatusChangeStringListener;
    private OnClawGameStatusChangeListener onClawGameStatusChangeListener;

    /**
     * Set true when any of eight decoded fields changes. It is cleared only in the final branch
     * after the report and handler notification, so changes pile up across frames until that
     * branch runs.
     */
    public boolean isPublish = false;
    private StatusFalter statusFalter;
    private String packageName;
    /**
     * True only when this app's package is one of the two listed in the constructor. It gates the
     * MessageHandler notification but not the string report.
     */
    private boolean checkPackageName = false;
    private RobotManager robotManager;
    /**
     * Maps a game-model id from RobotManager to the handler that receives decoded values; a null
     * entry means that model gets no notification.
     */
    private SparseArray<MessageHandler> messageHandlerSparseArray;
    private CatchDollGameModel catchDollGameModel;

    public MachineStatusBehavior(Context context, ClawGameStatus clawGameStatus) {
        // The application context is kept rather than the caller's, so an Activity passed in is
        // not retained by this field.
        this.context = context.getApplicationContext();
        // 0x0a01 is the same value parseOrderBehavior expects in bytes 2–3 of a frame.
        setId(0x0a01);
        statusFalter = StatusFalter.getInstance(context,clawGameStatus);
        robotManager = RobotManager.getInstance(this.context);
        this.clawGameStatus = clawGameStatus;
        packageName = context.getPackageName();
        checkPackageName = "cn.belvelio.speech".equals(packageName) || "com.belvelio.catcher.sample".equals(packageName);

        messageHandlerSparseArray = new SparseArray<>();
        // Runs after the SparseArray is created, because initMessageHandlers appends into it.
        initMessageHandlers();
    }

    private void initMessageHandlers() {
        catchDollGameModel = CatchDollGameModel.getInstance(context,clawGameStatus);

        if (null != messageHandlerSparseArray) {
            // LEISURE_MODEL maps to null, so a lookup for it returns null and parseOrderBehavior
            // notifies no handler while the robot is in that model.
            messageHandlerSparseArray.append(Model.LEISURE_MODEL, null);
            messageHandlerSparseArray.append(Model.CATCH_DOLL_MODEL, catchDollGameModel);
        }
    }


    /**
     * Precondition: monitorData holds at least 12 bytes, since bytes 0 through 11 are read with no
     * length check; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void parseOrderBehavior(byte[] monitorData) {
        StringBuilder sb = new StringBuilder();

        //指令判断为系统反馈
        int headOne = ((monitorData[0] & 0xff) << 8) | (monitorData[1] & 0xff);

        // Both header words are combined big-endian: bytes FD 00 give 0xfd00 and 0A 01 give
        // 0x0a01. Any other frame is ignored and leaves all state untouched.
        int headTwo = ((monitorData[2] & 0xff) << 8) | (monitorData[3] & 0xff);
        if (headOne == 0xfd00 && headTwo == 0x0A01) {

            // Bytes 7 to 9 are read as signed Java bytes, so raw values 0x80–0xFF become -128 to
            // -1 before they are compared and stored.
            int pyroelectricity = monitorData[7];
            if (pyroelectricity != clawGameStatus.getPyroelectricityStatus()) {
                clawGameStatus.setPyroelectricityStatus(pyroelectricity);
                isPublish = true;
            }
            //热释电状态
            sb.append("热释电: ");
            // Each switch reads back from clawGameStatus, so the report shows the stored value,
            // which equals this frame's value after the update above.
            switch (clawGameStatus.getPyroelectricityStatus()) {
                case ClawGameStatus.VALUE_PYROELECTRICITY_NONE:
                    sb.append("无人    \n");
                    break;
                case ClawGameStatus.VALUE_PYROELECTRICITY_TWO:
                    sb.append("2号有人    \n");
                    break;
                case ClawGameStatus.VALUE_PYROELECTRICITY_EIGHT:
                    sb.append("8号有人    \n");
                    break;
                case ClawGameStatus.VALUE_PYROELECTRICITY_ALL:
                    sb.append("2,8号有人    \n");
                    break;
                default:
                    break;
            }

            //运动状态
            int trackRunningStatus = monitorData[8];
            if (trackRunningStatus != clawGameStatus.getTrackMoveStatus()) {
                clawGameStatus.setTrackMoveStatus(trackRunningStatus);
                isPublish = true;
            }

            sb.append("履带: ");
            switch (clawGameStatus.getTrackMoveStatus()) {
                case ClawGameStatus.VALUE_TRACK_STOP:
                    sb.append("停止    \n");
                    break;
                case ClawGameStatus.VALUE_TRACK_FORWARD_RUNNING:
                    sb.append("正转运动中    \n");
                    break;
                case ClawGameStatus.VALUE_TRACK_BACKWARD_RUNNING:
                    sb.append("反转运动中    -----\n");
                    break;
                default:
                    break;
            }


            int rodRunningStatus = monitorData[9];
            if (rodRunningStatus != clawGameStatus.getPushPullRodMoveStatus()) {
                clawGameStatus.setPushPullRodMoveStatus(rodRunningStatus);
                isPublish = true;
            }

            sb.append("推拉杆: ");
            switch (clawGameStatus.getPushPullRodMoveStatus()) {
                case ClawGameStatus.VALUE_PUSH_PULL_ROD_STOP:
                    sb.append("停止    -----\n");
                    break;
                case ClawGameStatus.VALUE_PUSH_PULL_ROD_PULL_DONE:
                    sb.append("拉回到头    \n");
                    break;
                case ClawGameStatus.VALUE_PUSH_PULL_ROD_PUSH_DONE:
                    sb.append("推出到头    \n");
                    break;
                case ClawGameStatus.VALUE_PUSH_PULL_ROD_PULL_DOING:
                    sb.append("拉回运动中    -----\n");
                    break;
                case ClawGameStatus.VALUE_PUSH_PULL_ROD_PUSH_DOING:
                    sb.append("推出运动中    -----\n");
                    break;
                default:
                    break;
            }


            //红外防撞状态
            int infaredAvoidanceStatus = (monitorData[10] & 0x08) >> 3;
            if (infaredAvoidanceStatus != clawGameStatus.getInfaredAvoidanceStatus()) {
                clawGameStatus.setInfaredAvoidanceStatus(infaredAvoidanceStatus);
            }

            //轨道到位信息 (左右行动轨道)
            int trackInPlaceInfo = monitorData[11] & 1;
            if (trackInPlaceInfo != clawGameStatus.getTrackInPlaceInfo()) {
                clawGameStatus.setTrackInPlaceInfo(trackInPlaceInfo);
                isPublish = true;
                // dispatch runs only on a change, so listeners get transitions rather than every
                // frame's value.
                dispatch(ClawGameStatus.INDEX_TRACK_MOTOR_PLACE, trackInPlaceInfo);
            }

            sb.append("履带信号: ");
            switch (clawGameStatus.getTrackInPlaceInfo()) {
                case ClawGameStatus.VALUE_TRACK_NOT_IN_PLACE:
                    sb.append("未到位    -----\n");
                    break;
                case ClawGameStatus.VALUE_TRACK_IN_PLACE:
                    sb.append("到位    \n");
                    break;
                default:
                    break;
            }


            //推杆到位信息
            int pushRodInfo = (monitorData[11] & 0x04) >> 2;
            if (pushRodInfo != clawGameStatus.getPushRodInfo()) {
                clawGameStatus.setPushRodInfo(pushRodInfo);
                isPublish = true;
                dispatch(ClawGameStatus.INDEX_ROD_PUSH_PLACE_INFO, pushRodInfo);
            }

            sb.append("推杆信号: ");
            switch (clawGameStatus.getPushRodInfo()) {
                case ClawGameStatus.VALUE_ROD_PUSH_NOT_IN_PLACE:
                    sb.append("未到位    -----\n");
                    break;
                case ClawGameStatus.VALUE_ROD_PUSH_IN_PLACE:
                    sb.append("到位    \n");
                    break;
            }


            //拉杆信号
            int pullRodInfo = (monitorData[11] & 0x08) >> 3;
            if (pullRodInfo != clawGameStatus.getPullRodInfo()) {
                clawGameStatus.setPullRodInfo(pullRodInfo);
                isPublish = true;
                dispatch(ClawGameStatus.INDEX_ROD_PULL_PLACE_INFO, pullRodInfo);
            }

            sb.append("拉杆信号: ");
            switch (clawGameStatus.getPullRodInfo()) {
                case ClawGameStatus.VALUE_ROD_PULL_NOT_IN_PLACE:
                    sb.append("未到位    -----\n");
                    break;
                case ClawGameStatus.VALUE_ROD_PULL_IN_PLACE:
                    sb.append("到位    \n");
                    break;
                default:
                    break;
            }


            //格子中是否有娃娃
            int checkDollExit = (monitorData[11] & 0x10) >> 4;
            if (checkDollExit != clawGameStatus.getCheckDollExit()) {
                clawGameStatus.setCheckDollExit(checkDollExit);
                isPublish = true;
                dispatch(ClawGameStatus.INDEX_CHECK_DOLL_EXIT, checkDollExit);
            }

            sb.append("格子中是否有娃娃: ");
            switch (clawGameStatus.getCheckDollExit()) {
                case ClawGameStatus.VALUE_DOLL_NO_HAS:
                    sb.append("无    -----\n");
                    break;
                case ClawGameStatus.VALUE_DOLL_HAS:
                    sb.append("有    \n");
                    break;
                default:
                    break;
            }


            // Three bits give 0–7, one value per combination of the three slots, as the switch
            // labels show.
            int checkDollTakeAway = (monitorData[11] & 0xe0) >> 5;
            if (checkDollTakeAway != clawGameStatus.getCheckDollTakeAway()) {
                clawGameStatus.setCheckDollTakeAway(checkDollTakeAway);
                isPublish = true;
                dispatch(ClawGameStatus.INDEX_CHECK_DOLL_TAKE_AWAY, checkDollTakeAway);
            }

            sb.append("娃娃取走信号: ");
            switch (clawGameStatus.getCheckDollTakeAway()) {
                case ClawGameStatus.VALUE_DOLL_NO_TAKE_AWAY:
                    sb.append("全未取走    \n");
                    break;
                case ClawGameStatus.VALUE_DOLL_TAKE_AWAY_ONE:
                    sb.append("1号取走    \n");
                    break;
                case ClawGameStatus.VALUE_DOLL_TAKE_AWAY_TWO:
                    sb.append("2号取走    \n");
                    break;
                case ClawGameStatus.VALUE_DOLL_TAKE_AWAY_ONE_AND_TWO:
                    sb.append("1,2号取走    \n");
                    break;
                case ClawGameStatus.VALUE_DOLL_TAKE_AWAY_THREE:
                    sb.append("3号取走    \n");
                    break;
                case ClawGameStatus.VALUE_DOLL_TAKE_AWAY_ONE_AND_THREE:
                    sb.append("1,3号取走    \n");
                    break;
                case ClawGameStatus.VALUE_DOLL_TAKE_AWAY_TWO_AND_THREE_:
                    sb.append("2,3号取走    \n");
                    break;
                case ClawGameStatus.VALUE_DOLL_ALL_TAKE_AWAY:
                    sb.append("全取走    \n");
                    break;
                default:
                    break;
            }

            // Like the inside anti-trap and stuck values, a change here dispatches but does not
            // set isPublish.
            int antiTrapOutside = (monitorData[11] & 0x20) >> 5;
            if (antiTrapOutside != clawGameStatus.getCheckAntiTrapOutside()) {
                clawGameStatus.setCheckAntiTrapOutside(antiTrapOutside);
                dispatch(ClawGameStatus.INDEX_CHECK_ANTI_TRAP_OUTSIDE, antiTrapOutside);
            }

            sb.append("外侧防夹手: ");
            switch (clawGameStatus.getCheckAntiTrapOutside()) {
                case ClawGameStatus.VALUE_OBSTACLE_HAS:
                    sb.append("有异物    -----\n");
                    break;
                case ClawGameStatus.VALUE_OBSTACLE_NO_HAS:
                    sb.append("无异物    \n");
                    break;
                default:
                    break;
            }


            int antiTrapInside = (monitorData[11] & 0x40) >> 6;
            if (antiTrapInside != clawGameStatus.getCheckAntiTrapInside()) {
                clawGameStatus.setCheckAntiTrapInside(antiTrapInside);
                dispatch(ClawGameStatus.INDEX_CHECK_ANTI_TRAP_INSIDE, antiTrapInside);
            }

            sb.append("内侧防夹手: ");
            switch (clawGameStatus.getCheckAntiTrapInside()) {
                case ClawGameStatus.VALUE_OBSTACLE_HAS:
                    sb.append("有异物    -----\n");
                    break;
                case ClawGameStatus.VALUE_OBSTACLE_NO_HAS:
                    sb.append("无异物    \n");
                    break;
                default:
                    break;
            }


            // Dispatches under its own event id 606, apart from the take-away mask's 603.
            int stuckDoll = (monitorData[11] & 0x80) >> 7;
            if (stuckDoll != clawGameStatus.getCheckDollStuck()) {
                clawGameStatus.setCheckDollStuck(stuckDoll);
                dispatch(ClawGameStatus.INDEX_CHECK_DOLL_STUCK, stuckDoll);
            }

            sb.append("娃娃是否卡住: ");
            switch (clawGameStatus.getCheckDollStuck()) {
                case ClawGameStatus.VALUE_DOLL_STUCK:
                    sb.append("是    -----\n");
                    break;
                case ClawGameStatus.VALUE_DOLL_NO_STUCK:
                    sb.append("否    \n");
                    break;
                default:
                    break;
            }


            sb.append("状态协议: ");
            // Appends the whole frame to the report, each byte masked to 0–255, passed to
            // MathUtil.format and followed by a space.
            for (byte b : monitorData) {
                sb.append(MathUtil.format(b & 0xff));
                sb.append(" ");
            }


            // getRunningTasks(1) asks for the single most recent task. The package of its top
            // activity decides whether this instance only reports text.
            ActivityManager mActivityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
            if (rti != null && rti.size() > 0) {
                String topPackage = rti.get(0).topActivity.getPackageName();
                // In this case only the string report is sent, and the method returns before
                // isPublish is cleared and before any handler is notified, so isPublish stays true
                // into later frames.
                if (topPackage.equals("com.belvelio.catcher.sample") && !"com.belvelio.catcher.sample".equals(packageName)) {        //若抓取应用在前台
                    if (isPublish) {                    //并且数据有更新
                        Log.e(TAG, "未分发:" + sb.toString());
                        if (onStatusChangeStringListener != null) {
                            onStatusChangeStringListener.onStatusChangeString(sb.toString());
                        }
                    }
                    return;
                }
            }

            if (isPublish) {
                Log.e(TAG, "packageName: " + packageName + "  " + sb.toString());
                if (null != onStatusChangeStringListener) {
                    onStatusChangeStringListener.onStatusChangeString(sb.toString());
                }

                // Cleared before the handler call, so a later frame with no change sends nothing.
                isPublish = false;

                if (null == messageHandlerSparseArray) {
                    return;
                }

                // Looks up by the robot's current game model. An unmapped model or LEISURE_MODEL
                // yields null.
                MessageHandler messageHandler = messageHandlerSparseArray.get(robotManager.getCatchDollGameModel());
                if (null != messageHandler && checkPackageName) {
                    // Passes StatusFalter.isStopRunning of the track and rod run states and
                    // getMotorInPlaceInfo of the three in-place bits, plus the raw doll-present
                    // and take-away values from this frame.
                    messageHandler.notifyMessage(statusFalter.isStopRunning(trackRunningStatus, rodRunningStatus) ,
                            statusFalter.getMotorInPlaceInfo(trackInPlaceInfo, pushRodInfo, pullRodInfo), checkDollExit, checkDollTakeAway);
                }
            }
        }
    }

    @Override
    public void setOnClawGameStatusChangeListener(OnClawGameStatusChangeListener onClawGameStatusChangeListener) {
        // Stored for dispatch; while it is null, dispatch does nothing.
        this.onClawGameStatusChangeListener = onClawGameStatusChangeListener;
    }

    @Override
    public void setOnStatusChangeStringListener(OnStatusChangeStringListener onStatusChangeStringListener) {
        // This listener receives the report text only on frames where isPublish is true.
        this.onStatusChangeStringListener = onStatusChangeStringListener;
    }

    @Override
    public void dispatch(int id, int value) {
        // Called only from parseOrderBehavior after a value changes, with a ClawGameStatus INDEX_
        // constant as id and the new raw value.
        if (null != onClawGameStatusChangeListener) {   //派发事件
            onClawGameStatusChangeListener.onStatusChange(id, value);
        }
    }
}
