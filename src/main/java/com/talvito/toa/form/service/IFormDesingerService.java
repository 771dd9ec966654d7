package com.talvito.toa.form.service;

import com.baomidou.mybatisplus.service.IService;
import com.talvito.toa.form.domain.Form;
import com.talvito.toa.form.domain.FormDesinger;
import com.talvito.toa.form.model.dto.FormDesignerDto;

/**
 * <p>
 * 表单设计数据表  服务类
 * </p>
 *
 */
public interface IFormDesingerService extends IService<FormDesinger> {
    
    /**
     * 
     * <p>
     * 保存表单的json信息到数据库
     * </p>
     * 
     * @param formDesignerDto 供前台使用的表单dto对象
     * @param formDesingerData 前台传过来的json数据
     * @param formSave 新创建的表单对象，主要用于获取表单ID
     * @return
     */
    FormDesinger saveFrom(FormDesignerDto formDesignerDto, String formDesingerData, Form formSave);
    
    /*
     * 
     * <p>根据流程主键查询流程表单信息</p>
     * 
     * @param processId
     * @return
     */
    FormDesinger selectByProcessId(long processId);
}
