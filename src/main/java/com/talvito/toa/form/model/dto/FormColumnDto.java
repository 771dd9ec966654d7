/*
 * Lombok-generated data holder for one layout cell: its span strings and widget.
 */
package com.talvito.toa.form.model.dto;

import com.talvito.toa.form.model.dto.widget.FormWidgetDto;

import lombok.Data;

/**
 * 表单列
 *
 */
@Data
public class FormColumnDto {

    private String rowspan;

    private String colspan;

    private FormWidgetDto widget;

}
