package com.talvito.toa.form.model.define;

/**
 * 表单布局控件类型
 *
 */
public enum FormXtype {

    /**
     * 基础
     */
    text,//单行文本框
    /**
     * Names are lowercase, so Enum.valueOf lookups must use this exact case.
     */
    number,//数字
    money,//金额
    textarea,//多行文本
    datetime,//时间
    detailgroup,//明细
    radiogroup,//单选框
    checkboxgroup,//复选框
    select,//下拉框
    multiselect,//多选框
    location,//地址定位
    triggerselect,//下拉触发器
    imageupload,//图片
    fileupload//文件
}
