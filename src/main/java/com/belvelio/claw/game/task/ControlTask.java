package com.belvelio.claw.game.task;

/**
 * Each method builds one complete frame: 0xFD header, the fields from device type through
 * protocol, any payload, a checksum, then the 0xF8 trailer. Every call sends seq 0x01, so frames
 * carry no running sequence number.
 */
public class ControlTask {
    //获取抓娃娃游戏的版本信息
    public static byte[] controlGetClawGameVersion() {
        // The 7 header and field bytes, plus the checksum and the trailer, make 9 bytes.
        byte[] bytes = new byte[9];
        byte[] bytes1 = {
                (byte) 0xFD,//protocl 头部
                (byte) 0x00, //device type 0-PC 1-手机 2-MCBOX
                (byte) 0x04,// l_id l=1 id=4 长度[头部~protocol_type]
                (byte) 0x02,//dtype 0=pc 1=mobile 2=mcbox
                (byte) 0x01,//seq 序列号
                (byte) 0x00,//id 协议id 0x00
                (byte) 0x06,//protocol 6 获取抓娃娃游戏的版本信息
        };
        byte[] data = new byte[6];
        // The checksum covers every byte after the 0xFD header up to the last payload byte. The
        // header and the 0xF8 trailer are left out, so the copy starts at index 1 and takes length
        // minus one bytes.
        System.arraycopy(bytes1, 1, data, 0, 6);
        bytes[0] = bytes1[0];
        bytes[1] = bytes1[1];
        bytes[2] = bytes1[2];
        bytes[3] = bytes1[3];
        bytes[4] = bytes1[4];
        bytes[5] = bytes1[5];
        bytes[6] = bytes1[6];
        bytes[7] = getChecksum(data);
        bytes[8] = (byte) 0xF8;
        return bytes;
    }

    //控制红外避障线程
    public static byte[] controlInfaredAvoidance(int action) {
        // The 8 frame bytes, plus the checksum and the trailer, make 10 bytes. Only the low 8 bits
        // of action go on the wire.
        byte[] bytes = new byte[10];
        byte[] bytes1 = {
                (byte) 0xFD, //protocl 头部
                (byte) 0x00, //device type 0-PC 1-手机 2-MCBOX
                (byte) 0x05, // l_id l=1 id=5 长度[头部~protocol_type]
                (byte) 0x02, //dtype 0=pc 1=mobile 2=mcbox
                (byte) 0x01, //seq 序列号
                (byte) 0x00, //id 协议id 0x00
                (byte) 0x05, //protocol 5 控制红外避障开启和关闭
                (byte) action, //0——关闭  1——开启
        };
        byte[] data = new byte[7];
        System.arraycopy(bytes1, 1, data, 0, 7);
        bytes[0] = bytes1[0];
        bytes[1] = bytes1[1];
        bytes[2] = bytes1[2];
        bytes[3] = bytes1[3];
        bytes[4] = bytes1[4];
        bytes[5] = bytes1[5];
        bytes[6] = bytes1[6];
        bytes[7] = bytes1[7];
        bytes[8] = getChecksum(data);
        bytes[9] = (byte) 0xF8;
        return bytes;
    }

    //返回上一次投币的到的娃娃，0没抓到   1、2、3 抓到对应继电器的娃娃
    public static byte[] controlGetDollAmounts() {
        byte[] bytes = new byte[9];
        byte[] bytes1 = {
                (byte) 0xFD,//protocl 头部
                (byte) 0x00, //device type 0-PC 1-手机 2-MCBOX
                (byte) 0x04,//l_id l=1 id=4  长度[id+l~protocol_type]
                (byte) 0x02,//dtype 0=pc 1=mobile 2=mcbox
                (byte) 0x01,//seq 序列号
                (byte) 0x00,//id 协议id
                (byte) 0x04,//protocol 4 返回上一次投币的到的娃娃，0没抓到   1、2、3 抓到对应继电器的娃娃
        };
        byte[] data = new byte[6];
        System.arraycopy(bytes1, 1, data, 0, 6);
        bytes[0] = bytes1[0];
        bytes[1] = bytes1[1];
        bytes[2] = bytes1[2];
        bytes[3] = bytes1[3];
        bytes[4] = bytes1[4];
        bytes[5] = bytes1[5];
        bytes[6] = bytes1[6];
        bytes[7] = getChecksum(data);
        bytes[8] = (byte) 0xF8;
        return bytes;
    }

    //控制推杆电机推进和后退功能
    public static byte[] controlPushPullRodMotor(int action) {
        byte[] bytes = new byte[10];
        byte[] bytes1 = {
                (byte) 0xFD, //protocl 头部
                (byte) 0x00, //device type 0-PC 1-手机 2-MCBOX
                (byte) 0x05, //l_id l=1 id=5 长度[id+l~len]
                (byte) 0x02, //dtype 0-pc 1-mobile 2-mcbox
                (byte) 0x01, //seq 序列号
                (byte) 0x00, //id 协议id
                (byte) 0x03, //protocol  3控制抓马电机的伸缩的流程
                (byte) action,//cmd 
        };
        byte[] data = new byte[7];
        System.arraycopy(bytes1, 1, data, 0, 7);
        bytes[0] = bytes1[0];
        bytes[1] = bytes1[1];
        bytes[2] = bytes1[2];
        bytes[3] = bytes1[3];
        bytes[4] = bytes1[4];
        bytes[5] = bytes1[5];
        bytes[6] = bytes1[6];
        bytes[7] = bytes1[7];
        bytes[8] = getChecksum(data);
        bytes[9] = (byte) 0xF8;
        return bytes;
    }

    //控制导轨电机前进 后退 停止功能
    public static byte[] controlTrackMotor(int action, int speed) {
        // action and speed are each cut to their low 8 bits by the byte cast. For example, speed
        // 300 is sent as 44.
        byte[] bytes = new byte[11];
        byte[] bytes1 = {
                (byte) 0xFd,//protocl 头部 
                (byte) 0x00, //device_type  0-PC 1-手机 2-MCBOX
                (byte) 0x06, // l_id  Id=2 l=1 长度[id+l~length_type]
                (byte) 0x02,  //type  0-pc 1-mobile 2-mcbox 
                (byte) 0x01, //seq 序列号
                (byte) 0x00, //id 协议id
                (byte) 0x02, //protocol
                (byte) action, //cmd 
                (byte) speed //数据 速度
        };
        // Both payload bytes fall inside the checksum, so each distinct speed value changes byte
        // 9.
        byte[] data = new byte[8];

        System.arraycopy(bytes1, 1, data, 0, 8);
        bytes[0] = bytes1[0];
        bytes[1] = bytes1[1];
        bytes[2] = bytes1[2];
        bytes[3] = bytes1[3];
        bytes[4] = bytes1[4];
        bytes[5] = bytes1[5];
        bytes[6] = bytes1[6];
        bytes[7] = bytes1[7];
        bytes[8] = bytes1[8];
        bytes[9] = getChecksum(data);
        bytes[10] = (byte) 0xF8;
        return bytes;
    }

    //控制灯带功能
    public static byte[] controlLightStrips(int type) {
        byte[] bytes = new byte[11];
        byte[] bytes1 = {
                (byte) 0xFd,//protocol 头部
                (byte) 0x00, //device_type  0-PC 1-手机 2-MCBOX
                (byte) 0x06, // l_id  Id=2 l=1 长度[id+l~length_type]
                (byte) 0x02,    //type  0-pc 1-mobile 2-mcbox 
                (byte) 0x01, //seq 序列号
                (byte) 0x00, //id 协议id
                (byte) 0x01, //protocol
                (byte) 0x01,//cmd
                (byte) 0x00 //data
        };
        byte[] data = new byte[8];
        // These writes must come before the arraycopy, or the checksum would be computed over the
        // default cmd byte instead of the final one.
        if (type == -1) {
            bytes1[7] = 0x02;
            bytes1[8] = 0x00;
        } else {
            bytes1[7] = 0x01;
            bytes1[8] = 0x00;
        }
        System.arraycopy(bytes1, 1, data, 0, 8);

        bytes[0] = bytes1[0];
        bytes[1] = bytes1[1];
        bytes[2] = bytes1[2];
        bytes[3] = bytes1[3];
        bytes[4] = bytes1[4];
        bytes[5] = bytes1[5];
        bytes[6] = bytes1[6];
        bytes[7] = bytes1[7];
        bytes[8] = bytes1[8];
        bytes[9] = getChecksum(data);
        bytes[10] = (byte) 0xF8;
        return bytes;
    }

    //获取数组校验数据
    private static byte getChecksum(byte[] data) {
        int sum = 0;
        for (int i = 0; i < data.length; i++) {
            sum += data[i];
        }
        return (byte) (sum & 0XFF);
    }
}
