/*
 * Stand-in for the robot's own library (com.belvelio.library), which no registry serves. The real
 * one drives the serial link to the machine's board; this one only keeps what the SDK calls:
 * frames from the board come in through receiveProjectorData, and each frame sent is written to
 * the log under the tag "RobotManager" instead of to the serial port.
 */
package com.belvelio.library;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RobotManager {
    private static final String TAG = "RobotManager";

    private static RobotManager instance;

    private final List<OnRobotGetProjectorDataListener> listeners = new CopyOnWriteArrayList<>();
    private final CustomTask customTask = new CustomTask();
    private int autoCheck = 1;

    public interface OnRobotGetProjectorDataListener {
        void onRobotGetProjectorData(byte[] bytes);
    }

    /**
     * The serial link to the board.
     */
    public static class CustomTask {
        public void sendByteData(byte[] bytes) {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(String.format("%02X", b & 0xff));
            }
            Log.i(TAG, sb.toString());
        }
    }

    private RobotManager() {
    }

    public static synchronized RobotManager getInstance(Context context) {
        if (instance == null) {
            instance = new RobotManager();
        }
        return instance;
    }

    public void registerOnRobotGetProjectorDataListener(OnRobotGetProjectorDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * The board's side: hands one frame to every registered listener.
     */
    public void receiveProjectorData(byte[] bytes) {
        for (OnRobotGetProjectorDataListener listener : listeners) {
            listener.onRobotGetProjectorData(bytes);
        }
    }

    public CustomTask getCustomTaskInstance() {
        return customTask;
    }

    public void setAutoCheck(int autoCheck) {
        this.autoCheck = autoCheck;
    }

    public int getAutoCheck() {
        return autoCheck;
    }

    /**
     * The game mode the robot runs in: 0, leisure.
     */
    public int getCatchDollGameModel() {
        return 0;
    }
}
