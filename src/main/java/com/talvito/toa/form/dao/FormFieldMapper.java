/*
 * MyBatis-Plus mapper for FormField rows, adding list lookups by form or process id and one lookup
 * by value type.
 */
package com.talvito.toa.form.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.talvito.toa.form.domain.FormField;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 表单字段属性表Mapper接口
 *
 */
public interface FormFieldMapper extends BaseMapper<FormField> {

    List<FormField> selectByFormId(@Param("formId") long formId);
    List<FormField> selectByProcessId(@Param("processId") long processId);
    /**
     * MyBatis fails if several fields share the value type.
     */
    FormField selectByValueType(@Param("valueType") String valueType);
}
