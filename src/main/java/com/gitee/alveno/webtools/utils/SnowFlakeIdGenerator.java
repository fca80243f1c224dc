package com.gitee.alveno.webtools.utils;

import com.gitee.alveno.webtools.error.defines.ParamErr;

/**
 * 雪花id生成器
 */
public class SnowFlakeIdGenerator {

    /**
     * 序号位数
     */
    private static final long SEQUENCE_SIZE = 12L;

    /**
     * 数据中心id占位数量：5
     */
    private static final long DATA_CENTER_ID_SIZE = 5L;

    /**
     * 服务器id占位数量：10
     */
    private static final long SERVER_ID_SIZE = 10L;

    /**
     * 起始时间戳位数
     */
    private static final long TIMESTAMP_SIZE = 41L;

    /**
     * 0
     */
    private static final byte ZERO = 0;

    /**
     * 最大数据服务器数： 512
     */
    private static final short MAX_SERVER_ID = 512;

    /**
     * 最大数据中心数： 16
     */
    private static final byte MAX_DATA_CENTER_ID = 16;

    /**
     * 最大序列号：2048
     */
    private static final short MAX_SEQUENCE = 2048;

    /**
     * 起始时间戳: 2020-01-01 00:00:00 = 1577808000
     */
    private static final long START_TIMESTAMP = 1577808000L * 1000;

    /**
     * 最大时间戳：2**41-1
     */
    private static final long TIMESTAMP_CUT = 0x1ffffffffffL;

    /**
     * 时间戳左移位数
     */
    private static final long TIMESTAMP_LEFT_SHIFT = SERVER_ID_SIZE + SEQUENCE_SIZE;

    /**
     * 序号
     */
    private long sequence = -1L;

    /**
     * 服务器id
     */
    private final long serverId;

    /**
     * 上一次申请的时间戳
     */
    private long lastTimestamp = 0L;


    /**
     * 私有化构造方法
     *
     * @param serverId 服务器id
     */
    private SnowFlakeIdGenerator(int serverId) {
        // Stored pre-shifted above the 12 sequence bits, so nextId only needs to OR it in.
        this.serverId = ((long) serverId) << SEQUENCE_SIZE;
    }


    /**
     * 构造ID生成器
     *
     * @param serverId 服务器id
     * @return ID生成器
     */
    public static SnowFlakeIdGenerator getInstance(int serverId) {
        if (serverId < 0 || serverId > MAX_SERVER_ID) {
            checkValueBetweenThrow("serverId", MAX_SERVER_ID);
        }
        // Each call makes a new generator with its own state, so ids are unique only within one
        // instance.
        return new SnowFlakeIdGenerator(serverId);
    }

    /**
     * 构造ID生成器
     *
     * @param dataCenterId 数据中心id
     * @param workerId     工作机器id
     * @return ID生成器
     */
    public static SnowFlakeIdGenerator getInstance(int dataCenterId, int workerId) {
        if (dataCenterId < 0 || dataCenterId > MAX_DATA_CENTER_ID) {
            checkValueBetweenThrow("dataCenterId", MAX_DATA_CENTER_ID);
        }

        if (workerId < 0 || workerId > MAX_DATA_CENTER_ID) {
            checkValueBetweenThrow("workerId", MAX_DATA_CENTER_ID);
        }

        // Data center sits above a 5-bit worker part, e.g. data center 3 and worker 7 give (3 <<
        // 5) + 7 = 103.
        // Both parts are checked above and fit the 10 server id bits, so no serverId check follows.
        return new SnowFlakeIdGenerator((dataCenterId << DATA_CENTER_ID_SIZE) + workerId);
    }

    private static void checkValueBetweenThrow(String valueName, long max) {
        ParamErr.BETWEEN.format(valueName, ZERO, max).throwErr();
    }

    /**
     * 下一个id
     *
     * @return id
     */
    public long nextId() {
        synchronized (this) {
            // Milliseconds since START_TIMESTAMP, read under the lock so that another thread's
            // later reading cannot pass it.
            long timestamp = System.currentTimeMillis() - START_TIMESTAMP;

            // A clock running backwards throws instead of risking a repeat of ids already issued.
            if (timestamp < lastTimestamp) {
                throw new RuntimeException(
                        String.format("Clock moved backwards. Refusing to generate id for %d milliseconds",
                                lastTimestamp - timestamp));
            }

            if (timestamp == lastTimestamp) {
                sequence += 1;
                if (sequence > MAX_SEQUENCE) {
                    try {
                        Thread.sleep(ZERO);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    // The sequence for this millisecond is used up, so the call repeats with a
                    // freshly read timestamp.
                    return nextId();
                }
            } else {
                // A new millisecond restarts the sequence at 0.
                sequence = 0;
            }

            lastTimestamp = timestamp;

            // Keeping the low 41 bits means the 22-bit shift uses at most 63 bits, so ids stay
            // non-negative.
            timestamp &= TIMESTAMP_CUT;

            // Layout from high to low bits is timestamp, server id, sequence.
            return (timestamp << TIMESTAMP_LEFT_SHIFT) | serverId | sequence;
        }

    }


}
