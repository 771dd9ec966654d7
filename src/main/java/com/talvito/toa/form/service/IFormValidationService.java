package com.talvito.toa.form.service;

import com.baomidou.mybatisplus.service.IService;
import com.talvito.toa.form.domain.FormValidation;

/**
 * <p>
 * 表单验证数据  服务类
 * </p>
 *
 */
public interface IFormValidationService extends IService<FormValidation> {
	
}
