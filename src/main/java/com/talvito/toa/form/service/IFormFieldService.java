package com.talvito.toa.form.service;

import com.baomidou.mybatisplus.service.IService;
import com.talvito.toa.form.constants.FormValueType;
import com.talvito.toa.form.domain.FormField;
import com.talvito.toa.form.model.vo.FormFieldVO;

import java.util.List;

/**
 * <p>
 * 表单字段信息  服务类
 * </p>
 *
 */
public interface IFormFieldService extends IService<FormField> {

    /**
     * Returns an empty list without querying when formId is zero or negative.
     */
    List<FormField> selectByFormId(long formId);

    /**
    * @param valueType
    * @return FormField
    */
    FormField selectByValueType(FormValueType valueType);
    
    /**
     * 
     * <p>查询流程表单字段信息（流程启动时调用）</p>
     * 
     * @param processId 流程ID
     * @return
     */
    List<FormFieldVO> selectByProcesId(long processId);
}
