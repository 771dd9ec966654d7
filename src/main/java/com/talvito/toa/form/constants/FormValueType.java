package com.talvito.toa.form.constants;

/**
 * 表单属性类型
 *
 */
public enum FormValueType {

    /**
     * 自定义
     */
    custom,formula,rely,billTitle;

}
