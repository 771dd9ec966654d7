package com.talvito.toa.form.model.dto;

import lombok.Data;

/**
 * 表单空间属性style
 *
 */
@Data
public class FormAttrStyleDto {

    /**
     * 显示边框
     */
    private boolean border;

}
