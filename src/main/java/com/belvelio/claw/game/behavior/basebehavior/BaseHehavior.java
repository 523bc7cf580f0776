package com.belvelio.claw.game.behavior.basebehavior;

/**
 * <p>Description: 行为基类</p>
 * -------------------------------------------------</br>
 */
public abstract class BaseHehavior {
    /**
     * The frame type code, read big-endian from bytes 2 and 3, that this behavior parses.
     */
    private int id;

    /**
     * Bytes 0A and 01 give the code 0x0A01, that is 2561.
     */
    public void setId(int id) {
        this.id = id;
    }
}
