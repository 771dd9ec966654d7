package com.talvito.toa.form.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.talvito.toa.form.dao.FormOutlineSettingMapper;
import com.talvito.toa.form.domain.FormOutlineSetting;
import com.talvito.toa.form.service.IFormOutlineSettingService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 拟定处理设置  服务实现类
 * </p>
 *
 */
@Service
public class FormOutlineSettingServiceImpl extends ServiceImpl<FormOutlineSettingMapper, FormOutlineSetting> implements IFormOutlineSettingService {

}
