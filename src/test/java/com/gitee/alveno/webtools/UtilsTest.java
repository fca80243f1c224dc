/*
 * Tests the entity checks in ServiceUtils and the snowflake id generator, including its argument
 * ranges and uniqueness across threads.
 */
package com.gitee.alveno.webtools;

import com.gitee.alveno.webtools.utils.ServiceUtils;
import com.gitee.alveno.webtools.utils.SnowFlakeIdGenerator;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static com.gitee.alveno.webtools.ErrorTest.raises;
import static org.junit.jupiter.api.Assertions.*;

class UtilsTest {

    @Test
    void entityChecks() {
        Item item = new Item();
        // addCheck passes a new item and leaves updateTime unset; updateCheck then stamps it,
        // after which both checks fail with 1000.
        ServiceUtils.addCheck(item);
        assertNull(item.getUpdateTime());
        ServiceUtils.updateCheck(item);
        assertNotNull(item.getUpdateTime());
        raises(1000, () -> ServiceUtils.updateCheck(item));
        raises(1000, () -> ServiceUtils.addCheck(item));

        Item created = new Item();
        created.setCreateTime(LocalDateTime.now());
        // A set creation time fails addCheck, a set delete time fails updateCheck, null fails with
        // 1001, and an object implementing neither interface passes unchecked.
        raises(1000, () -> ServiceUtils.addCheck(created));
        Item deleted = new Item();
        deleted.setDeleteTime(LocalDateTime.now());
        raises(1000, () -> ServiceUtils.updateCheck(deleted));
        raises(1001, () -> ServiceUtils.addCheck(null));
        ServiceUtils.updateCheck("neither interface");
    }

    @Test
    void snowflakeIds() {
        SnowFlakeIdGenerator generator = SnowFlakeIdGenerator.getInstance(3, 7);
        long last = 0;
        for (int i = 0; i < 200_000; i++) {
            long id = generator.nextId();
            assertTrue(id > last);
            last = id;
        }
        // The ten bits above the low twelve hold 103, which is 3 * 32 + 7 for datacenter 3 and
        // worker 7.
        assertEquals(103, last >> 12 & 0x3ff);
        assertTrue(SnowFlakeIdGenerator.getInstance(512).nextId() > 0);

        // A single argument of 512 is accepted but -1 and 513 are not; in the two-argument form 17
        // and -1 are refused.
        raises(1015, () -> SnowFlakeIdGenerator.getInstance(-1));
        raises(1015, () -> SnowFlakeIdGenerator.getInstance(513));
        raises(1015, () -> SnowFlakeIdGenerator.getInstance(17, 0));
        raises(1015, () -> SnowFlakeIdGenerator.getInstance(0, -1));
    }

    @Test
    void snowflakeIdsAcrossThreads() throws Exception {
        SnowFlakeIdGenerator generator = SnowFlakeIdGenerator.getInstance(1);
        Set<Long> ids = ConcurrentHashMap.newKeySet();
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            Future<?>[] futures = new Future<?>[4];
            for (int t = 0; t < futures.length; t++) {
                futures[t] = pool.submit(() -> {
                    for (int i = 0; i < 50_000; i++) {
                        ids.add(generator.nextId());
                    }
                });
            }
            for (Future<?> future : futures) {
                // get rethrows any failure from a task, so an exception in a worker fails the
                // test.
                future.get();
            }
        } finally {
            pool.shutdown();
        }
        // Four threads of 50,000 calls each must give 200,000 distinct ids.
        assertEquals(200_000, ids.size());
    }
}
