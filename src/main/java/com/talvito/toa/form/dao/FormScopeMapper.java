/*
 * MyBatis-Plus mapper for FormScope rows, with queries keyed by form id (bound as id) that count,
 * list users or organisations as FormScopeDto, and delete.
 */
package com.talvito.toa.form.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.talvito.toa.form.domain.FormScope;
import com.talvito.toa.form.model.dto.FormScopeDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 表单发起权限表Mapper接口
 *
 */
public interface FormScopeMapper extends BaseMapper<FormScope> {

    int getAllseeingByFormId(@Param("id") long formId);

    List<FormScopeDto> findUserByFormId(@Param("id") long formId);

    List<FormScopeDto> findOrgByFormId(@Param("id") long formId);

    /**
     * Returns the number of deleted rows.
     */
    int deleteByFormId(@Param("id") long formId);
}
