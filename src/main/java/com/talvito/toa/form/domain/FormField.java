/*
 * One widget of a form's design. Detail-group items point at their group's row through fieldId,
 * and re-saves leave older rows in place with deleteFlag set, as the tests count them. required is
 * a primitive, so it defaults to false and is never null.
 */
package com.talvito.toa.form.domain;

import com.talvito.toa.form.constants.FormValueType;

import lombok.Data;

/**
 * 表单字段属性表
 *
 */
@Data
public class FormField {

    private Long id;
    private Long formId;
    private Long fieldId;// 所属明细组字段ID
    private String title;
    private String widgetName;
    private String type;// 组件类型
    private FormValueType valueType;// 值数据类型
    private String description;
    private String placeholder;
    private boolean required;
    private Integer sort;
    private String props;// 组件JSON
    private Boolean deleteFlag;
    private Long creater;
    private Integer createTime;
    private Long updater;
    private Integer updateTime;
}
