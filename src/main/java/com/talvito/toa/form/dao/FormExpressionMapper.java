package com.talvito.toa.form.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.talvito.toa.form.domain.FormExpression;

/**
 * 表单公式Mapper接口
 *
 */
public interface FormExpressionMapper extends BaseMapper<FormExpression> {

}
