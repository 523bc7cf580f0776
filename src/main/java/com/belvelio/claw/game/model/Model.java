/*
 * Base for game modes that handle motor messages, with integer codes 0 for leisure mode and 1 for
 * catch-doll mode.
 */
package com.belvelio.claw.game.model;

import com.belvelio.claw.game.inter.MessageHandler;

/**
 * <p>Description: 娃娃机游戏模式</p>
 * -------------------------------------------------</br>
 */
public abstract class Model implements MessageHandler {
    public static final int LEISURE_MODEL = 0;
    public static final int CATCH_DOLL_MODEL = 1;
}
