package com.talvito.toa.form.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.talvito.toa.form.dao.FormDataScopeMapper;
import com.talvito.toa.form.domain.FormDataScope;
import com.talvito.toa.form.service.IFormDataScopeService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 表单流程权限表  服务实现类
 * </p>
 *
 */
@Service
public class FormDataScopeServiceImpl extends ServiceImpl<FormDataScopeMapper, FormDataScope> implements IFormDataScopeService {

}
