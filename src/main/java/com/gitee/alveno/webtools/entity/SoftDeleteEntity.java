/*
 * Marks an entity as soft-deleted: deleted() is true whenever a delete timestamp has been set.
 */
package com.gitee.alveno.webtools.entity;

import java.time.LocalDateTime;

public interface SoftDeleteEntity {
    void setDeleteTime(LocalDateTime deleteTime);

    LocalDateTime getDeleteTime();

    default boolean deleted() {
        return getDeleteTime() != null;
    }
}
