/*
 * Reads form fields for a form or a process and, for a process, shapes them into a two-level tree.
 * selectByProcesId copies each field into a view object and narrows its props JSON. It keeps
 * detail-group fields in a map by id and hangs each field whose parent field id is positive under
 * that group. All other fields go to the returned top-level list in query order.
 */
package com.talvito.toa.form.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.talvito.marble.util.CollectionUtil;
import com.talvito.toa.form.constants.FormValueType;
import com.talvito.toa.form.dao.FormFieldMapper;
import com.talvito.toa.form.domain.FormField;
import com.talvito.toa.form.model.define.FormXtype;
import com.talvito.toa.form.model.vo.FormFieldVO;
import com.talvito.toa.form.service.IFormFieldService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 表单字段信息 服务实现类
 * </p>
 *
 */
@Service
public class FormFieldServiceImpl extends ServiceImpl<FormFieldMapper, FormField> implements IFormFieldService {

    @Override
    @Transactional(readOnly = true)
    public List<FormField> selectByFormId(long formId) {
        // Non-positive ids return an empty list without querying.
        if(formId <=0L){
            return Collections.emptyList();
        }
        return baseMapper.selectByFormId(formId);
    }

    @Override
    public FormField selectByValueType(FormValueType valueType) {
        // The mapper matches on the enum constant's toString text; a null valueType throws
        // NullPointerException here.
        return baseMapper.selectByValueType(valueType.toString());
    }
    
    @Override
    @Transactional(readOnly = true)
    public List<FormFieldVO> selectByProcesId(long processId) {
        if(processId<=0L){
            return Collections.emptyList();
        }
        List<FormField> list = baseMapper.selectByProcessId(processId);
        if(CollectionUtil.isEmpty(list)){
            return Collections.emptyList();
        }
        List<FormFieldVO> fieldVOS = Lists.newArrayListWithCapacity(list.size());
        Map<Long, FormFieldVO> detailGroup = Maps.newHashMap();
        for(FormField field : list){
            FormFieldVO formFieldVO = new FormFieldVO();
            formFieldVO.setId(field.getId());
            formFieldVO.setWidgetName(field.getWidgetName());
            formFieldVO.setTitle(field.getTitle());
            formFieldVO.setType(field.getType());
            formFieldVO.setDescription(field.getDescription());
            formFieldVO.setFormId(field.getFormId());
            formFieldVO.setPlaceholder(field.getPlaceholder());
            //优先取props中的widget部分，没有则使用完整的props
            String props = field.getProps();
            // For props {"widget":{"max":5},"x":1} the view gets {"max":5}; without a widget key
            // the raw props string is kept as is.
            Map map =  JSON.parseObject(props, Map.class);
            if(map.get("widget") != null){
                formFieldVO.setProps(JSON.toJSONString(map.get("widget")));
            }else{
                formFieldVO.setProps(field.getProps());
            }
            formFieldVO.setRequired(field.isRequired());
            // Every view starts with an empty detail list, so groups and plain fields have the
            // same shape for callers.
            formFieldVO.setDetailFields(Lists.newArrayList());
            if(StringUtils.equals(field.getType(), FormXtype.detailgroup.name())){
                // 明细组字段，记录下来供其明细字段挂载
                detailGroup.put(field.getId(), formFieldVO);
            }
            Long fieldId = field.getFieldId();
            // A parent group must come before its detail fields in the query result, or the map
            // lookup below finds nothing. Detail fields are never added to the top-level list.
            if(fieldId != null && fieldId > 0L){
                //说明该字段属于明细字段，从detailGroup取出父字段对象
                FormFieldVO detailGroupField = detailGroup.get(fieldId);
                detailGroupField.getDetailFields().add(formFieldVO);
            }else {
                fieldVOS.add(formFieldVO);
            }
        }
        return fieldVOS;
    }
}
