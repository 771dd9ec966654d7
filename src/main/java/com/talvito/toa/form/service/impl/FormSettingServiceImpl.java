/*
 * Reads and writes form setting rows through the base mapper: a lookup by form ID, plus insert and
 * update methods. Both write methods convert a FormSettingDto and stamp it with the user and the
 * current unix time.
 */
package com.talvito.toa.form.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.talvito.marble.util.DateUtil;
import com.talvito.toa.form.dao.FormSettingMapper;
import com.talvito.toa.form.domain.FormSetting;
import com.talvito.toa.form.model.dto.FormSettingDto;
import com.talvito.toa.form.service.IFormSettingService;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 表单配置表 服务实现类
 * </p>
 *
 */
@Service
public class FormSettingServiceImpl extends ServiceImpl<FormSettingMapper, FormSetting> implements IFormSettingService {


    @Override
    @Transactional(readOnly = true)
    public FormSetting selectByFormId(long id) {
        return baseMapper.selectByFormId(id);
    }


    @Override
    public boolean insertFormSetting(long loginUserId, FormSettingDto formSettingDto) {
        FormSetting formSetting = formSettingDto.toFormSetting();
        formSetting.setCreater(loginUserId);
        formSetting.setCreateTime(DateUtil.unixTime());
        // Returns true only when exactly one row was inserted.
        return baseMapper.insert(formSetting) == 1;
    }

    @Override
    public boolean updateFormSetting(long loginUserId, long formSettingId, FormSettingDto formSettingDto) {
        FormSetting formSetting = formSettingDto.toFormSetting();
        // The formSettingId argument sets the ID and replaces any ID the conversion produced, so
        // updateById targets that row.
        formSetting.setId(formSettingId);
        formSetting.setUpdater(loginUserId);
        formSetting.setUpdateTime(DateUtil.unixTime());
        // An ID that matches no row gives false, not an exception.
        return baseMapper.updateById(formSetting) == 1;
    }
}
