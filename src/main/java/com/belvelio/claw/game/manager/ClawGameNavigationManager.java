/*
 * Singleton that sends a navigation target to the robot as one raw byte frame: a fixed header, a
 * control byte, then target X, Y and heading as big-endian IEEE 754 float bit patterns.
 */
package com.belvelio.claw.game.manager;

import android.content.Context;

import com.belvelio.library.RobotManager;

/**
 * <p>Description: 导航处理</p>
 * -------------------------------------------------</br>
 */
public class ClawGameNavigationManager {
    private RobotManager robotManager;
    private Context context;
    private static volatile ClawGameNavigationManager instance;

    private ClawGameNavigationManager(Context context) {
        this.context = context;
        robotManager = RobotManager.getInstance(context);
    }

    public static ClawGameNavigationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ClawGameNavigationManager.class) {
                if (instance == null) {
                    instance = new ClawGameNavigationManager(context);
                }
            }
        }
        return instance;
    }

    public void startClawGameNavigation(float posX, float posY, float angle) {
        int laserControl = 5;
        // Float.floatToIntBits keeps the exact float encoding; for example 1.0f becomes
        // 0x3F800000, which is later split into bytes 3F 80 00 00.
        int posX_ = Float.floatToIntBits(posX);   //目标X
        int posY_ = Float.floatToIntBits(posY);   //目标Y
        int angle_ = Float.floatToIntBits(angle); // 朝向角度
        byte[] data = new byte[21];
        // 指令头
        data[0] = 12;
        data[1] = 7;
        data[2] = 6;
        data[3] = 1;
        data[4] = (byte) laserControl;
        // Shifting right by 24, 16, 8 and 0 and casting to byte writes the high byte first; the
        // cast keeps only the low eight bits of each shift.
        data[5] = (byte) (posX_ >> 24);
        data[6] = (byte) (posX_ >> 16);
        data[7] = (byte) (posX_ >> 8);
        data[8] = (byte) posX_;
        data[9] = (byte) (posY_ >> 24);
        data[10] = (byte) (posY_ >> 16);
        data[11] = (byte) (posY_ >> 8);
        data[12] = (byte) posY_;
        data[13] = (byte) (angle_ >> 24);
        data[14] = (byte) (angle_ >> 16);
        data[15] = (byte) (angle_ >> 8);
        data[16] = (byte) angle_;

        // Bytes 17 to 20 are never written and keep Java's default zero when the frame is sent.
        robotManager.getCustomTaskInstance().sendByteData(data);
    }

}
