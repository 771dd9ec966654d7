package com.talvito.toa.form.service;

import com.baomidou.mybatisplus.service.IService;
import com.talvito.marble.shiro.ShiroUser;
import com.talvito.toa.form.constants.FormValueType;
import com.talvito.toa.form.domain.Form;
import com.talvito.toa.form.domain.FormDesinger;
import com.talvito.toa.form.domain.FormField;
import com.talvito.toa.form.model.dto.FormAttrDto;
import com.talvito.toa.form.model.dto.FormColumnDto;
import com.talvito.toa.form.model.dto.FormSettingDto;
import com.talvito.toa.form.model.vo.FormFieldVO;

import java.util.List;

/**
 * <p>
 * 自定义表单  服务类
 * </p>
 *
 */
public interface IFormService extends IService<Form> {
    
    /**
     * Keyed by process id. saveFrom in FormDesingerServiceImpl instead looks up the designer
     * record with the form id as its key, so the two lookups use different keys.
     */
    FormDesinger findDesingerByProcessId(long processId);
    
    /**
     * 保存表单的基本数据信息
     *<p>
     * @param formAttrDto 表单属性
     * @param loginUserId 登陆人员ID
     * @param shiroUser  shiroUser
     */
    Form saveFormAttr(FormAttrDto formAttrDto, long loginUserId, ShiroUser shiroUser);
    
    /**
     * <p>保存表单列信息</p>
     * @param columnDtoList 表单列的数据
     * @param loginUserId 登陆人员ID
     * @param shiroUser  shiroUser
     */
    void saveFromColumn(List<List<FormColumnDto>> columnDtoList, long loginUserId, ShiroUser shiroUser);
    
    /**
     * 
     * <p>用流程主键查询表单表信息</p>
     * 
     * @param processId
     * @return
     */
    Form selectByProcessId(long processId);
    
    
    /**
     * <p>查询表单设置信息（包含范围、生成子流程、拟定环节）</p>
     * @param formId 表单ID
     * @return
     */
    FormSettingDto getFormSettingDto(long formId);
    
    /**
     * 
     * <p>根据表单字段属性查询该表单控件</p>
     * 
     * @param valueType 表单字段属性
     * @return FormField 表单控件
     */
    FormField findFieldByValueType(FormValueType valueType);

    /**
     * 
     * <p>查询流程表单字段信息（流程启动时调用）</p>
     * 
     * @param processId 流程ID
     * @return
     */
    List<FormFieldVO> findFieldByProcessId(long processId);
    
    
}
