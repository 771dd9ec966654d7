package com.talvito.toa.form.model.dto.widget;

import com.talvito.toa.form.constants.FormValueType;
import com.talvito.toa.form.model.define.FormXtype;

import javax.validation.constraints.Min;

import lombok.Data;

@Data
public class FormWidgetDto {
    @Min(value = 0)
    private long id; // 组件id
    private String format; // 日期格式
    private String placeholder;// string 输入框提示语
    private String title; // string 标题
    private String description; // string 描述
    private String value;// string 默认值
    private FormValueType valueType;// 值数据类型
    private FormXtype xtype;// 组件类型
    private String widgetName; // 组件字段名
    private String baseCls; // string 组件基础样式
    private String disableCls; // string 组件不可用样式
    private String extClses; // string 拓展样式
    private String hiddenCls; // string 组件隐藏样式
    private String buttonTitle;  // string  按钮文字
    /**
     * These primitive flags default to false, so an unset flag is indistinguishable from an
     * explicit false.
     */
    private boolean required; // 是否必填
    private boolean enable; // 是否可用
    private boolean visible;//是否可见
    private boolean allowRepetition;//是否允许重复
    private boolean selected;//是否选中
    private boolean allowMulti;//是否可多选
    private boolean onlyCamera;//是否仅使用相机
    private FormWidgetScanDto scan;//扫码
    private FormWidgetDecimalDto decimals;//小数位数
    private String formula;//基础计算公式
    private FormWidgetRelyDto rely;//依赖
    private String items; // 选项
    private String async; // 异步请求配置
}
