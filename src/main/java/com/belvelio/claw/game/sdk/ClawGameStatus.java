/*
 * Keeps the last known state of the claw machine in one process-wide object, the one
 * ClawGameManager passes to OrderFilter.getInstance. Most features get an index code in their own
 * block of hundreds: 101 game license, 201 lights, 301 track, 401 rods, 501 infrared, 601 dolls,
 * 701 version, 801 command execution, 901 voltage and 1001 pyroelectric. Each also gets VALUE_
 * codes for its readings and usually a field with a getter and setter. Most fields start at
 * UNKNOWN, so code can tell "no report yet" from a real reading. Setters store whatever int they
 * receive without checking it.
 */
package com.belvelio.claw.game.sdk;

import android.content.Context;

/**
 * 该类用来维护抓娃娃机的当前状态信息，所有关于抓娃娃机当前状态的判断都可以通过此处的信息判断
 *
 * 每一个状态在常量区都有用来描述该状态之下当前的该变量的意义
 * <p/>
 * 就是说，若想判断某一个状态的值，先找到描述该状态的索引，然后用该状态对应的状态值进行判断
 */
public class ClawGameStatus {

    private static final String TAG = ClawGameStatus.class.getSimpleName();

    private Context context;

    /**
     * Volatile so the double-checked lock in getInstance never publishes a partly constructed
     * object to another thread.
     */
    private static volatile ClawGameStatus instance;

    /**
     * An instance field used as the starting value of most readings. -10000 lies far outside every
     * reading code in this class, all of which fall between 0 and 7, so it cannot collide with a
     * real reading.
     */
    private int UNKNOWN = -10000;

    private ClawGameStatus(Context context) {
        this.context = context;
    }

    /**
     * Only the first context passed in is kept; later calls return the existing object and ignore
     * their argument.
     */
    public static ClawGameStatus getInstance(Context context) {
        if (instance == null) {
            synchronized (ClawGameStatus.class) {
                if (instance == null) {
                    instance = new ClawGameStatus(context);
                }
            }
        }
        return instance;
    }

    /**
     * ************************************************************************************************
     * 抓娃娃游戏授权
     */
    // 索引
    public static final int INDEX_CHECK_GAME = 101;

    // 允许游戏开启
    public static final int VALUE_CHECK_GAME_ALLOW = 1;

    // 不允许游戏开启
    public static final int VALUE_CHECK_GAME_NOT_ALLOW = 0;

    /**
     * Unlike most readings this starts at 0 rather than UNKNOWN, and 0 equals
     * VALUE_CHECK_GAME_NOT_ALLOW, so the game reads as not allowed until a value is set.
     */
    private int checkGameLicense;

    public int getCheckGameLicense() {
        return checkGameLicense;
    }

    public void setCheckGameLicense(int checkGameLicense) {
        this.checkGameLicense = checkGameLicense;
    }
    /**
     * ************************************************************************************************
     * 自动检查开始
     */
    public static final int VALUE_AUTO_CHECK_OPEN = 1;
    public static final int VALUE_AUTO_CHECK_CLOSE = 0;

    /**
     * 该变量用来控制在检查各个状态时是否经常向下位机发送指令，默认为自动监测开启
     */
    private int autoCheck = ClawGameStatus.VALUE_AUTO_CHECK_OPEN;

    public int getAutoCheck() {
        return autoCheck;
    }

    /**
     * Accepts any int; only VALUE_AUTO_CHECK_OPEN (1) and VALUE_AUTO_CHECK_CLOSE (0) are defined
     * for it.
     */
    public void setAutoCheck(int autoCheck) {
        this.autoCheck = autoCheck;
    }

    /**
     * 游戏是否结束，默认为未结束游戏状态
     */
    private boolean gameOver = false;

    public boolean isGameOver() {
        return gameOver;
    }

    /**
     * This boolean is separate from the int VALUE_GAME_OVER (0) under INDEX_DOLL_AMOUNT; nothing
     * in this class sets one from the other.
     */
    public void setGameOver(boolean gameOver) {
        this.gameOver = gameOver;
    }

    /**
     * ************************************************************************************************
     * 灯光控制开始
     */
    // 索引
    public static final int INDEX_LIGHT_STRIPS = 201;

    // 开启
    public static final int VALUE_LIGHT_STRIPS_OPEN = 1;

    // 关闭
    public static final int VALUE_LIGHT_STRIPS_CLOSE = 0;

    /**
     * 一种为闪烁，分为7个级别，即
     * 第一种闪烁频率为慢闪
     * 第七个闪烁频率为快闪
     */
    public static final int VALUE_LIGHT_STRIPS_FIRST = 1;
    /**
     * VALUE_LIGHT_STRIPS_FIRST shares code 1 with VALUE_LIGHT_STRIPS_OPEN, so a stored 1 in
     * lightStripsStatus matches both constants.
     */
    public static final int VALUE_LIGHT_STRIPS_SECOND = 2;
    public static final int VALUE_LIGHT_STRIPS_THIRD = 3;
    public static final int VALUE_LIGHT_STRIPS_FOURTH = 4;
    public static final int VALUE_LIGHT_STRIPS_FIFTH = 5;
    public static final int VALUE_LIGHT_STRIPS_SIXTH = 6;
    public static final int VALUE_LIGHT_STRIPS_SEVENTH = 7;

    /**
     * 灯带状态
     */
    private int lightStripsStatus = UNKNOWN;

    /**
     * Returns UNKNOWN until setLightStripsStatus has been called once.
     */
    public int getLightStripsStatus() {
        return lightStripsStatus;
    }

    public void setLightStripsStatus(int lightStripsStatus) {
        this.lightStripsStatus = lightStripsStatus;
    }
    /**
     * ************************************************************************************************
     * 铲子轨道平台移动控制
     */
    // 索引
    public static final int INDEX_TRACK_MOTOR = 301;
    /**
     * The place index 302 follows the motor index 301, the same one-up numbering that the rod and
     * doll blocks use for their sub-reports.
     */
    public static final int INDEX_TRACK_MOTOR_PLACE = 302;

    // 铲子前进
    public static final int VALUE_TRACK_MOTOR_FORWARD = 1;
    // 铲子后退
    public static final int VALUE_TRACK_MOTOR_BACKWARD = 2;
    //铲子停止
    public static final int VALUE_TRACK_MOTOR_STOP = 3;

    //铲子前进一次
    public static final int VALUE_TRACK_MOTOR_FORWARD_ONCE = 4;

    //铲子后退一次
    public static final int VALUE_TRACK_MOTOR_BACKWARD_ONCE = 5;


    //轨道速度档位
    public static final int VALUE_TRACK_MOTOR_SPEED_FIRST = 1;
    /**
     * Speed levels 1 to 3 reuse the numbers of the commands FORWARD, BACKWARD and STOP, so the
     * number alone does not tell a speed from a movement.
     */
    public static final int VALUE_TRACK_MOTOR_SPEED_SECOND = 2;
    public static final int VALUE_TRACK_MOTOR_SPEED_THIRD = 3;

    //铲子轨道位置信息
    //处于原点位置
    public static final int VALUE_TRACK_IN_PLACE = 1;
    //没处于原点位置
    public static final int VALUE_TRACK_NOT_IN_PLACE = 0;

    /**
     * 当前铲子轨道是否处于原点的信息
     */
    private int trackInPlaceInfo = UNKNOWN;

    /**
     * Holds UNKNOWN until first set; the defined readings are VALUE_TRACK_IN_PLACE (1) and
     * VALUE_TRACK_NOT_IN_PLACE (0).
     */
    public int getTrackInPlaceInfo() {
        return trackInPlaceInfo;
    }

    public void setTrackInPlaceInfo(int trackInPlaceInfo) {
        this.trackInPlaceInfo = trackInPlaceInfo;
    }
    /**
     * 当前轨道的移动情况：
     * 停止
     * 往前移动
     * 往后移动
     */
    public static final int VALUE_TRACK_STOP = 1;
    /**
     * These status codes are numbered differently from the movement commands. Forward is commanded
     * with 1 but reported as 2, and 1 here means stopped, while the STOP command is 3. Compare
     * trackMoveStatus only with these three constants.
     */
    public static final int VALUE_TRACK_FORWARD_RUNNING = 2;
    public static final int VALUE_TRACK_BACKWARD_RUNNING = 3;

    /**
     * 获得铲子轨道运动状态
     */
    private int trackMoveStatus = UNKNOWN;

    public int getTrackMoveStatus() {
        return trackMoveStatus;
    }

    public void setTrackMoveStatus(int trackMoveStatus) {
        this.trackMoveStatus = trackMoveStatus;
    }
    /**
     * ************************************************************************************************
     * 推拉杆控制
     */
    /**
     * 引导杆的推杆和拉杆在推拉时的各种情况
     */
    // 索引
    public static final int INDEX_ROD = 401;
    /**
     * 402 and 403 follow INDEX_ROD (401) for the push-rod and pull-rod origin reports.
     */
    public static final int INDEX_ROD_PUSH_PLACE_INFO = 402;
    public static final int INDEX_ROD_PULL_PLACE_INFO = 403;

    // 推拉杆复位
    public static final int VALUE_PUSH_PULL_ROD_RESET = 1;
    // 推拉杆动作
    public static final int VALUE_PUSH_PULL_ROD_MOVE = 2;

    // 在原点位置的信息
    public static final int VALUE_ROD_PUSH_IN_PLACE = 1;
    /**
     * Push and pull share the codes 1 and 0, so only the index, 402 or 403, tells which rod a
     * value is about.
     */
    public static final int VALUE_ROD_PUSH_NOT_IN_PLACE = 0;
    public static final int VALUE_ROD_PULL_IN_PLACE = 1;
    public static final int VALUE_ROD_PULL_NOT_IN_PLACE = 0;


    // 推拉杆停止
    public static final int VALUE_PUSH_PULL_ROD_STOP = 0;
    // 拉杆停止
    public static final int VALUE_PUSH_PULL_ROD_PULL_DONE = 1;
    // 推杆停止
    public static final int VALUE_PUSH_PULL_ROD_PUSH_DONE = 2;
    // 拉杆工作中
    public static final int VALUE_PUSH_PULL_ROD_PULL_DOING = 3;
    // 推杆工作中
    public static final int VALUE_PUSH_PULL_ROD_PUSH_DOING = 4;
    /**
     * 获得推拉杆运动状态
     */
    private int pushPullRodMoveStatus = UNKNOWN;

    /**
     * Compare with the five status codes STOP to PUSH_DOING (0 to 4), not with RESET (1) or MOVE
     * (2). Those command codes equal PULL_DONE and PUSH_DONE, so a stored 2 means the push rod has
     * stopped.
     */
    public int getPushPullRodMoveStatus() {
        return pushPullRodMoveStatus;
    }

    public void setPushPullRodMoveStatus(int pushPullRodMoveStatus) {
        this.pushPullRodMoveStatus = pushPullRodMoveStatus;
    }

    /**
     * 推杆和拉杆在原点时的状态信息
     */
    private int pushRodInfo = UNKNOWN;
    /**
     * Like pushRodInfo, this holds UNKNOWN until first set; its defined readings are 1 for in
     * place and 0 for not in place.
     */
    private int pullRodInfo = UNKNOWN;

    public int getPushRodInfo() {
        return pushRodInfo;
    }

    public void setPushRodInfo(int pushRodInfo) {
        this.pushRodInfo = pushRodInfo;
    }

    public int getPullRodInfo() {
        return pullRodInfo;
    }

    public void setPullRodInfo(int pullRodInfo) {
        this.pullRodInfo = pullRodInfo;
    }

    /**
     * ************************************************************************************************
     * 红外避障开启和关闭
     */

    // 索引
    public static final int INDEX_INFARED_AVOIDANCE = 501;

    // 开启
    public static final int VALUE_INFARED_AVOIDANCE_OPEN = 1;

    // 关闭
    public static final int VALUE_INFARED_AVOIDANCE_CLOSE = 0;

    /**
     * 红外避障开关
     */
    private int infaredAvoidanceStatus = UNKNOWN;

    public int getInfaredAvoidanceStatus() {
        return infaredAvoidanceStatus;
    }

    /**
     * Any int is stored; the defined readings are VALUE_INFARED_AVOIDANCE_OPEN (1) and
     * VALUE_INFARED_AVOIDANCE_CLOSE (0), and UNKNOWN means none has been stored yet.
     */
    public void setInfaredAvoidanceStatus(int infaredAvoidanceStatus) {
        this.infaredAvoidanceStatus = infaredAvoidanceStatus;
    }
    /**
     * ************************************************************************************************
     * 检查娃娃出口
     */
    // 索引
    public static final int INDEX_DOLL_AMOUNT = 601;
    //游戏结束
    public static final int VALUE_GAME_OVER=0;

    // 检查娃娃出口
    public static final int INDEX_CHECK_DOLL_EXIT = INDEX_DOLL_AMOUNT + 1;

    //有娃娃
    public static final int VALUE_DOLL_HAS=1;

    //无娃娃
    public static final int VALUE_DOLL_NO_HAS=0;


    //检查娃娃取走情况
    public static final int INDEX_CHECK_DOLL_TAKE_AWAY=INDEX_CHECK_DOLL_EXIT+1;

    /**
     * The take-away reading is a bitmask with one bit per doll position: one is 1, two is 2 and
     * three is 4. For example, dolls one and three taken gives 1|4 = 5, all three gives 7, and
     * none gives 0.
     */
    public static final int VALUE_DOLL_ALL_TAKE_AWAY=  1|2|4;

    public static final int VALUE_DOLL_TAKE_AWAY_TWO_AND_THREE_= 2|4;

    public static final int VALUE_DOLL_TAKE_AWAY_ONE_AND_THREE=1|4;

    public static final int VALUE_DOLL_TAKE_AWAY_THREE=4;

    public static final int VALUE_DOLL_TAKE_AWAY_ONE_AND_TWO= 1|2;

    public static final int VALUE_DOLL_TAKE_AWAY_TWO=2;

    public static final int VALUE_DOLL_TAKE_AWAY_ONE=1;

    /**
     * Because each position is its own bit, (value & VALUE_DOLL_TAKE_AWAY_TWO) != 0 is true for 2,
     * 3, 6 and 7, which is every combination that includes position two, without listing the
     * combined constants.
     */
    public static final int VALUE_DOLL_NO_TAKE_AWAY=0;

    //检查娃娃卡爪情况
    public static final int INDEX_CHECK_DOLL_STUCK=606;

    /**
     * INDEX_CHECK_DOLL_STUCK is 606, apart from INDEX_CHECK_DOLL_TAKE_AWAY (601 + 1 + 1), so
     * listeners can tell the two readings apart. The anti-trap indexes follow the take-away index
     * at 604 (inside) and 605 (outside).
     */
    public static final int INDEX_CHECK_ANTI_TRAP_INSIDE=INDEX_CHECK_DOLL_TAKE_AWAY+1;

    public static final int INDEX_CHECK_ANTI_TRAP_OUTSIDE=INDEX_CHECK_ANTI_TRAP_INSIDE+1;



    //卡爪
    public static final int VALUE_DOLL_STUCK = 0;

    //无卡爪
    public static final int VALUE_DOLL_NO_STUCK = 1;

    //出口有障碍物
    public static final int VALUE_OBSTACLE_HAS= 0;

    //出口无障碍物
    public static final int VALUE_OBSTACLE_NO_HAS=1;



    /**
     * 在该状态量中，0：无娃娃；1：有娃娃
     */
    private int checkDollExit = UNKNOWN;

    /**
     * These fields hold the last values reported under indexes 603 to 606, or UNKNOWN until the
     * first report.
     */
    private int checkDollTakeAway=UNKNOWN;

    /**
     * The stuck reading runs opposite to doll presence: 0 (VALUE_DOLL_STUCK) reports the problem
     * and 1 reports clear, whereas checkDollExit uses 1 for a doll present. The obstacle codes
     * follow the same order, with 0 for the problem.
     */
    private int checkDollStuck=UNKNOWN;

    private int checkAntiTrapOutside=UNKNOWN;

    private int checkAntiTrapInside=UNKNOWN;

    /**
     * ClawGameManager.checkDollExit returns this value directly, UNKNOWN included.
     */
    public int getCheckDollExit() {
        return checkDollExit;
    }

    public void setCheckDollExit(int checkDollExit) {
        this.checkDollExit = checkDollExit;
    }

    /**
     * Check for UNKNOWN before masking, because -10000 & 7 is 0 and an unset value would otherwise
     * look like VALUE_DOLL_NO_TAKE_AWAY. ClawGameManager.checkDollTakeAway passes this value on
     * unchanged.
     */
    public int getCheckDollTakeAway() {
        return checkDollTakeAway;
    }

    public void setCheckDollTakeAway(int checkDollTakeAway) {
        this.checkDollTakeAway = checkDollTakeAway;
    }

    public int getCheckDollStuck() {
        return checkDollStuck;
    }

    public void setCheckDollStuck(int checkDollStuck) {
        this.checkDollStuck = checkDollStuck;
    }

    public int getCheckAntiTrapOutside() {
        return checkAntiTrapOutside;
    }

    public void setCheckAntiTrapOutside(int checkAntiTrapOutside) {
        this.checkAntiTrapOutside = checkAntiTrapOutside;
    }

    public int getCheckAntiTrapInside() {
        return checkAntiTrapInside;
    }

    public void setCheckAntiTrapInside(int checkAntiTrapInside) {
        this.checkAntiTrapInside = checkAntiTrapInside;
    }







    /**
     * ************************************************************************************************
     * 版本
     */
    public static final int INDEX_VERSION = 701;

    /**
     * ************************************************************************************************
     * 各种指令执行情况
     */
    public static final int ORDER_EXECUTE = 801;

    /**
     * Each ORDER_EXECUTE_TYPE_ code from 1 to 6 names a command whose progress has its own status
     * field below; 0 stands for no command.
     */
    public static final int ORDER_EXECUTE_TYPE_NO = 0;// 没有执行任何控制指令
    public static final int ORDER_EXECUTE_TYPE_LIGHT_STRIPS = 1;// 执行了灯光控制指令
    public static final int ORDER_EXECUTE_TYPE_TRACK = 2;// 执行了轨道移动指令
    public static final int ORDER_EXECUTE_TYPE_PUSH_PULL_ROD = 3;//执行了推拉杆移动指令
    public static final int ORDER_EXECUTE_TYPE_GET_DOLL_AMOUNT = 4;//执行获得娃娃数量指令
    public static final int ORDER_EXECUTE_TYPE_INFARED_AVOIDANCE_SWITCH = 5;//执行红外控制开关指令
    public static final int ORDER_EXECUTE_TYPE_GET_VERSION = 6;//执行获得版本指令

    //指令正在执行
    public static final int ORDER_EXECUTE_DOING = 0;
    //指令完成执行
    public static final int ORDER_EXECUTE_DONE = 1;


    //灯带指令执行情况
    private int lightStripsOrderExecuteStatus = UNKNOWN;
    //轨道指令执行情况
    private int trackControlOrderExecuteStatus = UNKNOWN;
    //推拉指令执行情况
    private int pushPullRodControlOrderExecuteStatus = UNKNOWN;

    //获得娃娃数量指令执行情况
    private int getDollAmountOrderExecuteStatus = UNKNOWN;

    //红外开关指令执行情况
    private int infaredAmountSwitchOrderExecuteStatus = UNKNOWN;



    /**
     * Matches ORDER_EXECUTE_TYPE_GET_VERSION (6). Like the five fields above it, it starts at
     * UNKNOWN, and its defined readings are ORDER_EXECUTE_DOING (0) and ORDER_EXECUTE_DONE (1).
     */
    private int getVersionOrderExecuteStatus = UNKNOWN;

    public int getLightStripsOrderExecuteStatus() {
        return lightStripsOrderExecuteStatus;
    }

    public void setLightStripsOrderExecuteStatus(int lightStripsOrderExecuteStatus) {
        this.lightStripsOrderExecuteStatus = lightStripsOrderExecuteStatus;
    }

    public int getTrackControlOrderExecuteStatus() {
        return trackControlOrderExecuteStatus;
    }

    public void setTrackControlOrderExecuteStatus(int trackControlOrderExecuteStatus) {
        this.trackControlOrderExecuteStatus = trackControlOrderExecuteStatus;
    }

    public int getPushPullRodControlOrderExecuteStatus() {
        return pushPullRodControlOrderExecuteStatus;
    }

    public void setPushPullRodControlOrderExecuteStatus(int pushPullRodControlOrderExecuteStatus) {
        this.pushPullRodControlOrderExecuteStatus = pushPullRodControlOrderExecuteStatus;
    }

    public int getGetDollAmountOrderExecuteStatus() {
        return getDollAmountOrderExecuteStatus;
    }

    public void setGetDollAmountOrderExecuteStatus(int getDollAmountOrderExecuteStatus) {
        this.getDollAmountOrderExecuteStatus = getDollAmountOrderExecuteStatus;
    }

    public int getInfaredAmountSwitchOrderExecuteStatus() {
        return infaredAmountSwitchOrderExecuteStatus;
    }

    public void setInfaredAmountSwitchOrderExecuteStatus(int infaredAmountSwitchOrderExecuteStatus) {
        this.infaredAmountSwitchOrderExecuteStatus = infaredAmountSwitchOrderExecuteStatus;
    }

    public int getGetVersionOrderExecuteStatus() {
        return getVersionOrderExecuteStatus;
    }

    public void setGetVersionOrderExecuteStatus(int getVersionOrderExecuteStatus) {
        this.getVersionOrderExecuteStatus = getVersionOrderExecuteStatus;
    }

    /**
     * ************************************************************************************************
     * 电压监测
     */
    public static final int INDEX_VOLTAGE_MONITOR = 901;

    // 电压异常
    public static final int VALUE_VOLTAGE_MONITOR_ERROR = 1;
    /**
     * ************************************************************************************************
     * 热释电检测
     */
    public static final int INDEX_PYROELECTRICITY = 1001;
    public static final int VALUE_PYROELECTRICITY_NONE = 0;//没有任何一路
    public static final int VALUE_PYROELECTRICITY_TWO = 1;//两路检测出结论
    public static final int VALUE_PYROELECTRICITY_EIGHT = 2;//八路检测出结论
    public static final int VALUE_PYROELECTRICITY_ALL = 3;//一共八路都检测出结论

    /**
     * The defined readings are VALUE_PYROELECTRICITY_NONE through VALUE_PYROELECTRICITY_ALL (0 to
     * 3). The accessors below are named after pyroelectricity status rather than after this field.
     */
    private int checkResultByPyroelectricity = UNKNOWN;

    public void setPyroelectricityStatus(int value) {
        checkResultByPyroelectricity = value;
    }

    public int getPyroelectricityStatus(){
        return checkResultByPyroelectricity;
    }

}
