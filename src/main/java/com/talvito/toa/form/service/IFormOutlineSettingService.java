package com.talvito.toa.form.service;

import com.baomidou.mybatisplus.service.IService;
import com.talvito.toa.form.domain.FormOutlineSetting;

/**
 * <p>
 * 拟定处理设置  服务类
 * </p>
 *
 */
public interface IFormOutlineSettingService extends IService<FormOutlineSetting> {
	
}
