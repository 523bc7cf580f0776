/*
 * Checks ClawGameManager end to end through the board singleton: status frames go in, and listener
 * events, stored doll values and summaries come out. Command frames are read back from the log.
 * The manager and board are shared across tests, so setUp re-inits, re-registers, feeds an
 * all-zero status byte and then clears every record. The builders below produce the bytes each
 * test sends.
 */
package com.belvelio.claw.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvelio.claw.game.manager.ClawGameConTrolManager;
import com.belvelio.claw.game.sdk.ClawGameManager;
import com.belvelio.library.RobotManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClawGameManagerTest {
    private Context context;
    private ClawGameManager manager;
    private RobotManager robot;
    private final List<String> events = new ArrayList<>();
    private final List<String> summaries = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = ClawGameManager.getInstance(context);
        manager.init();
        manager.registerClawGameStatusChangeListener((type, what) -> events.add(type + "=" + what));
        manager.registerStatusLogListener(summaries::add);
        robot = RobotManager.getInstance(context);
        // A known state, whatever an earlier test left.
        robot.receiveProjectorData(status(0x00));
        // Clearing after the baseline frame keeps its events, summary and log entries out of each
        // test.
        events.clear();
        summaries.clear();
        ShadowLog.clear();
    }

    /** A status frame: pyroelectricity 0, track stopped, rod stopped, byte 11 as given. */
    static byte[] status(int bits) {
        // Only byte 11 of the 12-byte frame varies; every other body byte is fixed.
        return frame(0x0A01, 0, 0, 0, 0, 1, 0, 0, bits);
    }

    /**
     * Builds 0xFD, a zero byte, the type big-endian in bytes 2 and 3, then each int cut to its low
     * 8 bits; frame(0x0A01, 5) gives FD 00 0A 01 05.
     */
    static byte[] frame(int type, int... rest) {
        byte[] bytes = new byte[4 + rest.length];
        bytes[0] = (byte) 0xFD;
        bytes[2] = (byte) (type >> 8);
        bytes[3] = (byte) type;
        for (int i = 0; i < rest.length; i++) {
            bytes[4 + i] = (byte) rest[i];
        }
        return bytes;
    }

    /**
     * Reads back the frames sendByteData logged under the RobotManager tag since the last
     * ShadowLog.clear().
     */
    static List<String> sent() {
        List<String> frames = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RobotManager")) {
            frames.add(item.msg);
        }
        return frames;
    }

    @Test
    public void initRegistersForTheBoardsFrames() {
        robot.receiveProjectorData(status(0x10));

        // A frame fed to the board reaches the manager only because init in setUp registered it.
        assertEquals(1, manager.checkDollExit());
    }

    @Test
    public void changedStatusFrameIsStoredDispatchedAndPublishedOnce() {
        // 0x11 sets bits 0 and 4, giving events 302 and 602; the repeat is unchanged, so it adds
        // neither events nor a second summary.
        robot.receiveProjectorData(status(0x11));
        robot.receiveProjectorData(status(0x11));

        assertEquals(Arrays.asList("302=1", "602=1"), events);
        assertEquals(1, manager.checkDollExit());
        assertEquals(0, manager.checkDollTakeAway());
        assertEquals(1, summaries.size());
        assertTrue(summaries.get(0).contains("履带信号: 到位"));
        // The summary ends with the frame in hex, each byte followed by a space.
        assertTrue(summaries.get(0).endsWith("状态协议: FD 00 0A 01 00 00 00 00 01 00 00 11 "));
    }

    @Test
    public void byteElevenCarriesRodBitsTakeAwayMaskAntiTrapAndStuck() {
        // 0xAC sets bits 2, 3, 5 and 7; bits 2 and 3 give events 402 and 403.
        robot.receiveProjectorData(status(0xAC));

        // Take-away is bits 5-7 (1 + 4); bit 5 also reads as anti-trap outside, bit 7 as stuck.
        assertEquals(Arrays.asList("402=1", "403=1", "603=5", "605=1", "606=1"), events);
        assertEquals(5, manager.checkDollTakeAway());
    }

    @Test
    public void otherFrameTypesKeepNothing() {
        // Type 0x1801 carries 23 zero bytes after the header.
        robot.receiveProjectorData(frame(0x1801, new int[23]));
        // Byte 11 of 0xFF would set every status bit, so any event here would mean the type had
        // been read as a status frame.
        robot.receiveProjectorData(frame(0x0601, 0, 0, 0, 0, 0, 0, 0, 0xff));
        robot.receiveProjectorData(frame(0x0501, 0, 0, 0, 0, 0, 0, 0, 0xff));
        robot.receiveProjectorData(frame(0x0801, 0, 0, 0, 0, 0, 0, 0, 0xff));

        assertTrue(events.isEmpty());
        assertTrue(summaries.isEmpty());
        assertEquals(0, manager.checkDollTakeAway());
        assertTrue(sent().isEmpty());
    }

    @Test
    public void harmlessMistakesAreIgnored() {
        // Passing null leaves the listener registered in setUp in place.
        manager.registerStatusLogListener(null);
        robot.receiveProjectorData(frame(0x0901, 0, 0, 0, 0, 0, 0, 0, 0xff));
        robot.receiveProjectorData(status(0x10));

        // The unknown type is dropped, and the listener set before null still gets the summary.
        assertEquals(Arrays.asList("602=1"), events);
        assertEquals(1, summaries.size());
    }

    @Test
    public void commandsSendOneControlFrameEach() {
        ClawGameConTrolManager control = manager.getControlManagerInstance(context);

        // Frames arrive in call order; auto check is 0 after trackForward and trackForwardOnce and
        // 1 after trackStop.
        control.openLightStrips();
        control.closeLightStrips();
        control.trackForward(2);
        assertEquals(0, robot.getAutoCheck());
        control.trackStop();
        assertEquals(1, robot.getAutoCheck());
        control.trackForwardOnce(2);
        assertEquals(0, robot.getAutoCheck());
        control.pushRod();
        control.resetRod();
        control.openInfaredAvoidance();
        control.closeInfaredAvoidance();

        assertEquals(Arrays.asList(
                "FD 00 06 02 01 00 01 01 00 0B F8",
                "FD 00 06 02 01 00 01 02 00 0C F8",
                "FD 00 06 02 01 00 02 01 02 0E F8",
                "FD 00 06 02 01 00 02 03 01 0F F8",
                "FD 00 06 02 01 00 02 04 02 11 F8",
                "FD 00 05 02 01 00 03 02 0D F8",
                "FD 00 05 02 01 00 03 01 0C F8",
                "FD 00 05 02 01 00 05 01 0E F8",
                "FD 00 05 02 01 00 05 02 0F F8"), sent());
    }

    @Test
    public void navigationSendsTheTargetAsBigEndianFloats() {
        // In IEEE 754 single precision, 1f, 2f and 90f are 3F800000, 40000000 and 42B40000; they
        // follow a five-byte header and come before four zero bytes.
        manager.getNavigationManagerInstance(context).startClawGameNavigation(1f, 2f, 90f);

        assertEquals(Arrays.asList("0C 07 06 01 05 3F 80 00 00 40 00 00 00 42 B4 00 00 00 00 00 00"), sent());
    }

    @Test
    public void statusFrameInThisHostSendsNothingFromTheGameModel() {
        // Stopped, track in place: the game model would pull the rod back in a licensed host.
        robot.receiveProjectorData(status(0x01));

        // The summary is still published, yet no rod pull is sent, unlike the direct model call in
        // CatchDollGameModelTest.
        assertEquals(1, summaries.size());
        assertTrue(sent().isEmpty());
    }
}
