package com.talvito.toa.form.service;

import com.baomidou.mybatisplus.service.IService;
import com.talvito.toa.form.domain.FormScope;
import com.talvito.toa.form.model.dto.FormScopeDto;
import com.talvito.toa.form.model.dto.FormSettingDto;

import java.util.List;

/**
 * <p>
 *  表单发起的适用范围设置服务类
 * </p>
 *
 */
public interface IFormScopeService extends IService<FormScope> {

	/**
	 * 查询表单是否全组织员工可见
	 * @param id
	 * @return
	 */
	int getAllseeingByFormId(long id);

	/**
	 * 查询流程下员工可见信息
	 * @param id
	 */
	List<FormScopeDto> findUserByFormId(long id);

	/**
	 * 查询部门下员工可见信息
	 * @param id
	 * @return
	 */
	List<FormScopeDto> findOrgByFormId(long id);

	/**
	 * 保存流程可发起范围
	 * @Param loginUserId 当前登陆人员
	 * @Param formSettingDto formSettingDto
	 * @return
	 */
	boolean updateFormScope(long loginUserId, FormSettingDto formSettingDto);


}
