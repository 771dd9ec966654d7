package com.talvito.toa.form.service;

import com.baomidou.mybatisplus.service.IService;
import com.talvito.toa.form.domain.FormSetting;
import com.talvito.toa.form.model.dto.FormSettingDto;

/**
 * <p>
 * 表单设置信息（包含范围，拟定，生成子流程）  服务类
 * </p>
 *
 */
public interface IFormSettingService extends IService<FormSetting> {
	/**
	 * 通过formId 查询对应设置信息
	 * @param formId 流程ID
	 * @return
	 */
	FormSetting selectByFormId(long formId);

	/**
	 * 
	 * <p>新增流程配置</p>
	 * 
	 * @param loginUserId 当前登陆人员
	 * @param formSettingDto formSettingDto
	 * @return
	 */
	boolean insertFormSetting(long loginUserId, FormSettingDto formSettingDto);
	
	/**
	 * 
	 * <p>更新流程配置</p>
	 * 
	 * @param loginUserId 当前登陆人员
	 * @param formId 流程Id
	 * @param formSettingDto formSettingDto
	 * @return
	 */
	boolean updateFormSetting(long loginUserId, long formId, FormSettingDto formSettingDto);

}
