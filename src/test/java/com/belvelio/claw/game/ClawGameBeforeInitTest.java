/*
 * Feeds a status frame straight to the manager before and after init(). Before init, the frame is
 * dropped and checkDollExit still returns -10000; after init, bit 4 of byte 11 gives 1. A log
 * listener registered before init is not kept, so it receives no summary.
 */
package com.belvelio.claw.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvelio.claw.game.sdk.ClawGameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Runs in a JVM of its own (surefire reuseForks=false), so nothing has called init() yet. */
@RunWith(RobolectricTestRunner.class)
public class ClawGameBeforeInitTest {

    @Test
    public void frameAndLogListenerBeforeInitAreDropped() {
        Context context = RuntimeEnvironment.getApplication();
        ClawGameManager manager = ClawGameManager.getInstance(context);
        List<String> summaries = new ArrayList<>();

        manager.registerStatusLogListener(summaries::add);
        manager.onRobotGetProjectorData(ClawGameManagerTest.status(0x10));
        assertEquals(-10000, manager.checkDollExit());

        manager.init();
        manager.onRobotGetProjectorData(ClawGameManagerTest.status(0x10));
        assertEquals(1, manager.checkDollExit());
        assertTrue(summaries.isEmpty());
    }
}
