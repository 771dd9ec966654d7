package com.talvito.toa.form.model.dto;

import lombok.Data;

/**
 * 表单布局中的一列
 *
 */
@Data
public class FormAttrLayoutColgroupDto {
}
