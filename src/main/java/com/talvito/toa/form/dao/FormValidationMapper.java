package com.talvito.toa.form.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.talvito.toa.form.domain.FormValidation;

/**
 * 表单校验规则Mapper接口
 *
 */
public interface FormValidationMapper extends BaseMapper<FormValidation> {

}
