package com.talvito.toa.form.model.define;

/**
 * 表单值类型
 *
 */
public enum FormValueType {

    /**
     * 依附类型
     */
    rely,
    /**
     * 公式类型
     */
    formula,
    /**
     * 自定义
     */
    custom
}
