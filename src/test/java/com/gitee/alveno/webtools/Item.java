/*
 * Test entity for an item table with id, name, creation, update and soft-delete times;
 * implementing SoftDeleteEntity and TimeInfoEntity lets the service checks and soft-delete
 * wrappers act on it.
 */
package com.gitee.alveno.webtools;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.gitee.alveno.webtools.entity.SoftDeleteEntity;
import com.gitee.alveno.webtools.entity.TimeInfoEntity;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * A caller's entity for the tests; the table's delete column is named deleteTime as the plain
 * soft-delete wrapper writes it.
 */
public class Item implements SoftDeleteEntity, TimeInfoEntity, Serializable {
    /**
     * Mapper gets its insert, select and update methods from MyBatis-Plus BaseMapper; the test
     * registers it with the configuration.
     */
    public interface Mapper extends BaseMapper<Item> {
    }

    /**
     * Ids come from the table's auto-increment column.
     */
    @TableId(type = IdType.AUTO)
    private Long id;
    private String name;
    private LocalDateTime createTime;
    private LocalDateTime updateTime;
    /**
     * The column is named explicitly because the other fields map to underscored columns such as
     * create_time, while this table's column is deleteTime.
     */
    @TableField("deleteTime")
    private LocalDateTime deleteTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public LocalDateTime getCreateTime() { return createTime; }
    public void setCreateTime(LocalDateTime time) { this.createTime = time; }
    public LocalDateTime getUpdateTime() { return updateTime; }
    public void setUpdateTime(LocalDateTime time) { this.updateTime = time; }
    public LocalDateTime getDeleteTime() { return deleteTime; }
    public void setDeleteTime(LocalDateTime deleteTime) { this.deleteTime = deleteTime; }
}
