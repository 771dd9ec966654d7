package com.talvito.toa.form.service;

import com.baomidou.mybatisplus.service.IService;
import com.talvito.toa.form.domain.FormDataScope;

/**
 * <p>
 * 表单流程权限表  服务类
 * </p>
 *
 */
public interface IFormDataScopeService extends IService<FormDataScope> {
	
}
