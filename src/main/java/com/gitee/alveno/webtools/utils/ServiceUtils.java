/*
 * Runs pre-save checks on an entity: both methods reject null and require the deletion and
 * timestamp fields to be empty, depending on whether the entity implements SoftDeleteEntity,
 * TimeInfoEntity or both, since the two instanceof checks are independent. Only updateCheck
 * changes the entity, stamping the update time after its checks pass.
 */
package com.gitee.alveno.webtools.utils;

import com.gitee.alveno.webtools.entity.SoftDeleteEntity;
import com.gitee.alveno.webtools.entity.TimeInfoEntity;
import com.gitee.alveno.webtools.error.defines.ParamErr;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 服务工具类
 */
public class ServiceUtils {

    /**
     * 更新前检查
     *
     * @param entity 数据
     */
    public static void updateCheck(Serializable entity) {
        ParamErr.NOT_NULL.isNotNull(entity, "数据");
        if (entity instanceof SoftDeleteEntity) {
            SoftDeleteEntity obj = (SoftDeleteEntity) entity;
            ParamErr.NULL.isNull(obj.getDeleteTime(), "删除时间");
        }
        if (entity instanceof TimeInfoEntity) {
            TimeInfoEntity obj = (TimeInfoEntity) entity;
            ParamErr.NULL.isNull(obj.getCreateTime(), "创建时间")
                    .isNull(obj.getUpdateTime(), "修改时间");
            // Set only after both timestamp checks, so an update time supplied by the caller fails
            // the check instead of being silently overwritten.
            obj.setUpdateTime(LocalDateTime.now());
        }
    }

    /**
     * 新增前检查
     *
     * @param entity 数据
     */
    public static void addCheck(Serializable entity) {
        ParamErr.NOT_NULL.isNotNull(entity, "数据");
        if (entity instanceof SoftDeleteEntity) {
            SoftDeleteEntity obj = (SoftDeleteEntity) entity;
            ParamErr.NULL.isNull(obj.getDeleteTime(), "删除时间");
        }
        if (entity instanceof TimeInfoEntity) {
            TimeInfoEntity obj = (TimeInfoEntity) entity;
            ParamErr.NULL.isNull(obj.getCreateTime(), "创建时间")
                    .isNull(obj.getUpdateTime(), "修改时间");
        }
    }

}
