/*
 * Recognizes the board's self-report frame, whose header words are 0xfd00 and 0x1801, and cuts
 * fixed byte ranges of its payload into strings for the edition, id version, software version, MAC
 * address and serial number.
 */
package com.belvelio.claw.game.behavior;

import android.content.Context;

import com.belvelio.claw.game.behavior.basebehavior.BaseHehavior;
import com.belvelio.claw.game.behavior.basebehavior.IOrderBehavior;
import com.belvelio.claw.game.listener.OnClawGameStatusChangeListener;
import com.belvelio.claw.game.listener.OnStatusChangeStringListener;
import com.belvelio.claw.game.sdk.ClawGameStatus;

/**
 * 主板本身的数据上传 包括 版本号 id号  MAC地址  序列号
 */

public class MachineIdBehavior extends BaseHehavior implements IOrderBehavior {

    private Context context;
    private ClawGameStatus clawGameStatus;
    /**
     * Handles frames whose second header word is 0x1801, matching the check in parseOrderBehavior.
     */
    public MachineIdBehavior(Context context, ClawGameStatus clawGameStatus) {
        this.context = context;
        setId(0x1801);
        this.clawGameStatus = clawGameStatus;
    }

    @Override
    public void parseOrderBehavior(byte[] monitorData) {
        // Header words are read big-endian from bytes 0–1 and 2–3, with each byte masked to 0–255
        // first, so bytes FD 00 18 01 give 0xfd00 and 0x1801.
        int headOne = ((monitorData[0] & 0xff) << 8) | (monitorData[1] & 0xff);

        //指令判断为系统反馈
        int headTwo = ((monitorData[2] & 0xff) << 8) | (monitorData[3] & 0xff);

        // The slices below reach byte 26, so a matching frame must hold at least 27 bytes or new
        // String throws IndexOutOfBoundsException; the bytes are decoded with the platform default
        // charset.
        if (headOne == 0xfd00 && headTwo == 0x1801) {
            String edition = new String(monitorData, 7, 3);
            String idVersion = new String(monitorData, 10, 3);
            String softVersion = new String(monitorData, 13, 2);
            String macAddress = new String(monitorData, 15, 4);
            String sn = new String(monitorData, 19, 8);
        }
    }

    @Override
    public void setOnStatusChangeStringListener(OnStatusChangeStringListener onStatusChangeStringListener) {

    }

    @Override
    public void setOnClawGameStatusChangeListener(OnClawGameStatusChangeListener onClawGameStatusChangeListener) {

    }

}
