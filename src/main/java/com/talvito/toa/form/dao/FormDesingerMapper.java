/*
 * MyBatis-Plus mapper giving FormDesinger rows inherited CRUD plus one process lookup.
 */
package com.talvito.toa.form.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.talvito.toa.form.domain.FormDesinger;

import org.apache.ibatis.annotations.Param;

/**
 * 表单配置Mapper接口
 *
 */
public interface FormDesingerMapper extends BaseMapper<FormDesinger> {

    /**
     * MyBatis fails if this query returns more than one row.
     */
    FormDesinger selectByProcessId(@Param("processId") long processId);
}
