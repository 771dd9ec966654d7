/*
 * MyBatis-Plus mapper for FormSetting rows, adding a lookup of one setting by form id, bound as
 * id.
 */
package com.talvito.toa.form.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.talvito.toa.form.domain.FormSetting;

import org.apache.ibatis.annotations.Param;

/**
 * 表单配置Mapper接口
 *
 */
public interface FormSettingMapper extends BaseMapper<FormSetting> {

    FormSetting selectByFormId(@Param("id") long formId);
}
