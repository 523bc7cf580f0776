package com.belvelio.claw.game.utils;

/**
 * <p>Description: 数值工具</p>
 * -------------------------------------------------</br>
 */
public class MathUtil {
    /**
     * One byte value (0-255) as two upper-case hex digits; for example 0x0A gives "0A".
     */
    public static String format(int value) {
        // Mask a signed byte with 0xff first, since -1 would give FFFFFFFF.
        return String.format("%02X", value);
    }
}
