/*
 * Drives the SDK the way a host app would, under Robolectric. It starts the manager and attaches
 * two printing listeners, then feeds status frames to the board singleton that the manager listens
 * on. It reads the doll values back and finally issues control and navigation commands, whose
 * frames show up in the log.
 */
package com.belvelio.claw.game.example;

import android.content.Context;

import com.belvelio.claw.game.manager.ClawGameConTrolManager;
import com.belvelio.claw.game.sdk.ClawGameManager;
import com.belvelio.library.RobotManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * A host app's part: start the SDK, listen to the machine, play the board's frames and send a
 * few commands. Run with: mvn -Pexample test -Dtest=ClawGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class ClawGameExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();

        ClawGameManager manager = ClawGameManager.getInstance(context);
        // Registers the manager for the board's frames, so this must run before any frame is fed.
        manager.init();
        manager.registerClawGameStatusChangeListener(
                (type, what) -> System.out.println("status change: " + type + " = " + what));
        manager.registerStatusLogListener(
                status -> System.out.println("status summary:\n" + status));

        RobotManager board = RobotManager.getInstance(context);
        byte[] status = {(byte) 0xFD, 0x00, 0x0A, 0x01, 0x00, 0x00, 0x00, 0x01, 0x01, 0x00, 0x00, 0x11};
        System.out.println("-- status frame");
        board.receiveProjectorData(status);
        System.out.println("-- the same frame again");
        // An identical status frame brings no new status change and no new summary.
        board.receiveProjectorData(status);
        System.out.println("-- doll taken away");
        // 0xF1 sets bits 5-7 of byte 11, the take-away field, so this frame differs from the last
        // one and is handled again.
        status[11] = (byte) 0xF1;
        board.receiveProjectorData(status);
        System.out.println("-- order feedback frame");
        // Bytes 2 and 3 give type 0x0601, not the status type 0x0A01.
        board.receiveProjectorData(new byte[]{(byte) 0xFD, 0x00, 0x06, 0x01, 0x00, 0x00});
        // Both values come from the last status frame the manager stored.
        System.out.println("doll exit: " + manager.checkDollExit()
                + ", take away: " + manager.checkDollTakeAway());

        System.out.println("-- commands");
        // The stand-in logs each frame sent under the tag RobotManager.
        ShadowLog.stream = System.out;
        // Each command below sends one frame; trackForward sets the board's auto check to 0 and
        // trackStop sets it back to 1.
        ClawGameConTrolManager control = manager.getControlManagerInstance(context);
        control.openLightStrips();
        control.trackForward(2);
        control.trackStop();
        control.pushRod();
        // Each of the three floats goes out as four big-endian bytes.
        manager.getNavigationManagerInstance(context).startClawGameNavigation(1.5f, -2f, 90f);
    }
}
