package com.talvito.toa.form.model.dto;

import java.util.List;

import lombok.Data;

/**
 * 表单布局
 *
 */
@Data
public class FormDesignerDto {

    /**
     * 布局属性
     */
    private FormAttrDto attr;

    /**
     * 设计器 行列数据
     */
    private List<List<FormColumnDto>> columnItems;
}
