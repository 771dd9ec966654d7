package com.talvito.toa.form.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.talvito.toa.form.domain.FormDataScope;

/**
 * 表单绑定权限表Mapper接口
 *
 */
public interface FormDataScopeMapper extends BaseMapper<FormDataScope> {

}
