package com.talvito.toa.form.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.talvito.toa.form.dao.FormExpressionMapper;
import com.talvito.toa.form.domain.FormExpression;
import com.talvito.toa.form.service.IFormExpressionService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 表单计算公式  服务实现类
 * </p>
 *
 */
@Service
public class FormExpressionServiceImpl extends ServiceImpl<FormExpressionMapper, FormExpression> implements IFormExpressionService {

}
