/*
 * Lombok-generated data holder for a form layout's column groups and width.
 */
package com.talvito.toa.form.model.dto;

import java.util.List;

import lombok.Data;

/**
 * 表单空间属性layout
 *
 */
@Data
public class FormAttrLayoutDto {
    private List<FormAttrLayoutColgroupDto> colgroup;
    private String width;
}
