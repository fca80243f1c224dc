/*
 * Gives an entity readable and writable creation and last-update timestamps, with no default
 * behaviour.
 */
package com.gitee.alveno.webtools.entity;

import java.time.LocalDateTime;

public interface TimeInfoEntity {

    LocalDateTime getCreateTime();

    void setCreateTime(LocalDateTime time);

    LocalDateTime getUpdateTime();

    void setUpdateTime(LocalDateTime time);
}
