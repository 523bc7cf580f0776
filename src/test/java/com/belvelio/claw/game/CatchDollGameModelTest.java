/*
 * Calls CatchDollGameModel.notifyMessage directly, with true first in the stopped cases and false
 * in the running ones, and checks which control frames reach the log through sent(). The board and
 * model are singletons, so the auto check value set on the board carries from call to call. The
 * two helpers set that value and clear the log before each block of assertions.
 */
package com.belvelio.claw.game;

import static com.belvelio.claw.game.ClawGameManagerTest.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvelio.claw.game.behavior.filter.StatusFalter;
import com.belvelio.claw.game.model.CatchDollGameModel;
import com.belvelio.claw.game.sdk.ClawGameStatus;
import com.belvelio.library.RobotManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/**
 * The game model as MachineStatusBehavior calls it, past the host package check.
 */
@RunWith(RobolectricTestRunner.class)
public class CatchDollGameModelTest {
    /**
     * The frames the model can send, as they are logged: hex bytes joined by single spaces.
     */
    private static final String ROD_PULL = "FD 00 05 02 01 00 03 01 0C F8";
    private static final String ROD_PUSH = "FD 00 05 02 01 00 03 02 0D F8";
    private static final String TRACK_FORWARD_ONCE = "FD 00 06 02 01 00 02 04 02 11 F8";
    private static final String TRACK_STOP = "FD 00 06 02 01 00 02 03 00 0E F8";

    private RobotManager robot;
    private CatchDollGameModel model;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        robot = RobotManager.getInstance(context);
        model = CatchDollGameModel.getInstance(context, ClawGameStatus.getInstance(context));
    }

    /** The model notes auto check off while the track runs; take-away 7 keeps it running. */
    private void autoCheckOff() {
        robot.setAutoCheck(0);
        model.notifyMessage(false, 4, 0, 7);
        // Clearing the log keeps the frames sent by the helper's own call out of the assertions.
        ShadowLog.clear();
    }

    /** Track and pull rod in place restores auto check. */
    private void autoCheckOn() {
        model.notifyMessage(true, 3, 0, 0);
        ShadowLog.clear();
    }

    @Test
    public void trackInPlacePullsTheRodBack() {
        // Stopped with 1 sends only the rod pull.
        model.notifyMessage(true, 1, 0, 0);

        assertEquals(Collections.singletonList(ROD_PULL), sent());
    }

    @Test
    public void stoppedBranches() {
        autoCheckOff();
        model.notifyMessage(true, 3, 0, 0);
        // Stopped with 3 sets auto check back to 1 as well as pulling the rod.
        assertEquals(1, robot.getAutoCheck());
        assertEquals(Collections.singletonList(ROD_PULL), sent());

        ShadowLog.clear();
        // Take-away 6 sends nothing; only 7 moves the track one step.
        model.notifyMessage(true, 4, 0, 6);
        model.notifyMessage(true, 4, 0, 7);
        assertEquals(Collections.singletonList(TRACK_FORWARD_ONCE), sent());

        autoCheckOff();
        // With auto check off, 5 pushes the rod. With auto check on, the same call moves the track
        // one step instead, and a third argument of 1 sends nothing.
        model.notifyMessage(true, 5, 0, 7);
        assertEquals(Collections.singletonList(ROD_PUSH), sent());

        autoCheckOn();
        model.notifyMessage(true, 5, 1, 7);
        model.notifyMessage(true, 5, 0, 7);
        assertEquals(Collections.singletonList(TRACK_FORWARD_ONCE), sent());
    }

    @Test
    public void runningWithPushRodInPlaceStopsTheTrackUnlessAllTaken() {
        autoCheckOn();
        // Of these three running calls, only the one with 1 and take-away 3 stops the track; the
        // two calls with 4 send nothing.
        model.notifyMessage(false, 4, 0, 7);
        model.notifyMessage(false, 4, 0, 3);
        model.notifyMessage(false, 1, 0, 3);

        assertEquals(Collections.singletonList(TRACK_STOP), sent());
    }

    @Test
    public void statusFalterRules() {
        StatusFalter falter = StatusFalter.getInstance(RuntimeEnvironment.getApplication(), null);

        // In the cases checked here, isStopRunning is true only when the first value is 1 and the
        // second is 0 or 2.
        assertTrue(falter.isStopRunning(1, 0));
        assertTrue(falter.isStopRunning(1, 2));
        assertFalse(falter.isStopRunning(2, 0));
        assertFalse(falter.isStopRunning(3, 0));
        assertFalse(falter.isStopRunning(1, 3));
        assertFalse(falter.isStopRunning(1, 4));
        assertEquals(5, falter.getMotorInPlaceInfo(1, 4, 0));
    }
}
