/*
 * Tree of launch-time fields: the tests expect top-level widgets in design order, and an empty,
 * not null, detailFields list on plain widgets.
 */
package com.talvito.toa.form.model.vo;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 流程启动时的表单字段，明细字段挂在其明细组下
 * </p>
 */
@Data
public class FormFieldVO {

    private Long id;
    private Long formId;
    private String widgetName;
    private String title;
    private String type;
    private String description;
    private String placeholder;
    private String props;
    private boolean required;
    private List<FormFieldVO> detailFields;
}
