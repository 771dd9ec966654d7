/*
 * Keeps the set of users and departments allowed to start a form. Three reads delegate to mapper
 * queries by form id. updateFormScope replaces a form's scope: it deletes all existing rows, then
 * writes either one row of range type 3 for everyone, or one type-2 row per listed user id and one
 * type-1 row per listed department id.
 */
package com.talvito.toa.form.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.talvito.marble.util.DateUtil;
import com.talvito.marble.util.text.StrUtil;
import com.talvito.toa.form.dao.FormScopeMapper;
import com.talvito.toa.form.domain.FormScope;
import com.talvito.toa.form.model.dto.FormScopeDto;
import com.talvito.toa.form.model.dto.FormSettingDto;
import com.talvito.toa.form.service.IFormScopeService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 *  表单使用范围设置服务实现类
 * </p>
 *
 */
@Service
public class FormScopeServiceImpl extends ServiceImpl<FormScopeMapper, FormScope> implements IFormScopeService {

	/**
	 * 查询表单是否全组织员工可见
	 * @param id
	 * @return
	 */
	@Override
	@Transactional(readOnly = true)
	public int getAllseeingByFormId(long id){
		return baseMapper.getAllseeingByFormId(id);
	}

	/**
	 *  查询表单组织员工可见信息
	 * @param id
	 */
	@Override
	@Transactional(readOnly = true)
	public List<FormScopeDto> findUserByFormId(long id){
		return baseMapper.findUserByFormId(id);
	}

	/**
	 * 查询表单部门员工可见信息
	 * @param id
	 * @return
	 */
	@Override
	@Transactional(readOnly = true)
	public List<FormScopeDto> findOrgByFormId(long id){
		return baseMapper.findOrgByFormId(id);
	}

	/**
	 * 保存流程可发起范围
	 * @Param loginUserId 当前登陆人员
	 * @Param formSettingDto formSettingDto
	 * @return
	 */
	@Override
	public boolean updateFormScope(long loginUserId, FormSettingDto formSettingDto){
		//先删除原有的范围记录
		baseMapper.deleteByFormId(formSettingDto.getId());
		// 范围类型：3 全部，2 员工，1 部门
		if(formSettingDto.getRangeType() == 3) {
			FormScope formScope = new FormScope();
			formScope.setFormId(formSettingDto.getId());
			formScope.setRangeType(3);
			formScope.setCreater(loginUserId);
			formScope.setCreateTime(DateUtil.unixTime());
			// Any insert not reporting exactly one row returns false; this method does not undo
			// the delete or the rows already written.
			if(baseMapper.insert(formScope) != 1){
				return  false;
			}
		}else {
			//保存员工信息
			List<String> emps = StrUtil.split(formSettingDto.getScopeUserIds(), ",");
			// For scopeUserIds "5,7" this writes two rows with range type 2 and user ids 5 and 7.
			for (String emp : emps) {
				FormScope formScope = new FormScope();
				formScope.setFormId(formSettingDto.getId());
				formScope.setRangeType(2);
				// A non-numeric piece such as "ab" makes Long.valueOf throw NumberFormatException.
				formScope.setUserId(Long.valueOf(emp));
				formScope.setCreater(loginUserId);
				formScope.setCreateTime(DateUtil.unixTime());
				if(baseMapper.insert(formScope) != 1){
					return  false;
				}
			}
			//保存部门信息
			List<String> orgs = StrUtil.split(formSettingDto.getScopeDepIds(), ",");
			// Department rows are written after all user rows, with range type 1 and the
			// department id filled in instead of the user id.
			for (String org : orgs) {
				FormScope formScope = new FormScope();
				formScope.setFormId(formSettingDto.getId());
				formScope.setRangeType(1);
				formScope.setDepartmentId(Long.valueOf(org));
				formScope.setCreater(loginUserId);
				formScope.setCreateTime(DateUtil.unixTime());
				if(baseMapper.insert(formScope) != 1){
					return  false;
				}
			}
		}
		return true;
	}


}
