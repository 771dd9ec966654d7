package com.talvito.toa.form.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.talvito.toa.form.dao.FormValidationMapper;
import com.talvito.toa.form.domain.FormValidation;
import com.talvito.toa.form.service.IFormValidationService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 表单中字段的校验配置表 数据校验表 服务实现类
 * </p>
 *
 */
@Service
public class FormValidationServiceImpl extends ServiceImpl<FormValidationMapper, FormValidation> implements IFormValidationService {

}
