/*
 * Saves and reads the designer JSON that belongs to a form. saveFrom finds the stored design by
 * the form's id. It inserts a new row when none exists, or overwrites the JSON on the existing
 * row, and throws when the write affects no row. selectByProcessId passes positive process ids on
 * to a mapper query.
 */
package com.talvito.toa.form.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.google.common.base.Preconditions;
import com.talvito.marble.exception.DaoException;
import com.talvito.toa.form.dao.FormDesingerMapper;
import com.talvito.toa.form.domain.Form;
import com.talvito.toa.form.domain.FormDesinger;
import com.talvito.toa.form.model.dto.FormDesignerDto;
import com.talvito.toa.form.service.IFormDesingerService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 表单设计数据表  服务实现类
 * </p>
 *
 */
@Service
public class FormDesingerServiceImpl extends ServiceImpl<FormDesingerMapper, FormDesinger> implements IFormDesingerService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FormDesingerServiceImpl.class);
    
    @Override
    @Transactional
    public FormDesinger saveFrom(FormDesignerDto formDesignerDto, String formDesingerData, Form formSave) {
        // The form and its id must both be non-null, because the id is the lookup and insert key;
        // Guava throws NullPointerException otherwise.
        Preconditions.checkNotNull(formSave, "表单信息不能为空");
        Long formId = formSave.getId();
        Preconditions.checkNotNull(formId, "表单信息不能为空");
        // The form's id is used as the key of the design row, so a null result means nothing has
        // been saved yet and the branch below inserts rather than updates.
        FormDesinger formDesinger = this.baseMapper.selectById(formId);
        boolean state;
        if(formDesinger == null){
            formDesinger = new FormDesinger();
            formDesinger.setFormId(formId);
            formDesinger.setDesingerJson(formDesingerData);
            state = this.baseMapper.insert(formDesinger) > 0;
        }else{
            formDesinger.setDesingerJson(formDesingerData);
            state = this.baseMapper.updateById(formDesinger) > 0;
        }
        // A write that reports zero affected rows becomes a DaoException instead of a silent
        // result.
        if(!state){
            LOGGER.error("form desinger save error!");
            throw new DaoException("表单设计信息保存数据操作失败");
        }
        return formDesinger;
    }
    
    @Override
    @Transactional(readOnly = true)
    public FormDesinger selectByProcessId(long processId) {
        // Zero or negative ids, such as an unset long, return null without a query.
        if (processId <= 0L) {
            LOGGER.error("processId is null");
            return null;
        }
        return this.baseMapper.selectByProcessId(processId);
    }
}
