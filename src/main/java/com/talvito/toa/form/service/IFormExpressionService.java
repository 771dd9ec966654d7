package com.talvito.toa.form.service;

import com.baomidou.mybatisplus.service.IService;
import com.talvito.toa.form.domain.FormExpression;

/**
 * <p>
 * 表单计算公式  服务类
 * </p>
 *
 */
public interface IFormExpressionService extends IService<FormExpression> {
	
}
