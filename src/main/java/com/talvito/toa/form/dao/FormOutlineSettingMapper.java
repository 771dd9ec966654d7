package com.talvito.toa.form.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.talvito.toa.form.domain.FormOutlineSetting;

/**
 * 表单大纲项设置表Mapper接口
 *
 */
public interface FormOutlineSettingMapper extends BaseMapper<FormOutlineSetting> {

}
