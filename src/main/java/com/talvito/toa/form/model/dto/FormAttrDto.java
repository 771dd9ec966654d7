/*
 * Attributes parsed from the designer JSON's attr object; the tests expect the count of colgroup
 * entries to become the form's layout.
 */
package com.talvito.toa.form.model.dto;

import lombok.Data;

/**
 * 表单属性
 *
 */
@Data
public class FormAttrDto {

    private String name;

    private String description;

    /**
     * 图标，大于0时保存
     */
    private int icon;

    private FormAttrLayoutDto layout;

    private FormAttrStyleDto style;
}
