package com.talvito.toa.form.model.dto.widget.item;

import lombok.Data;

/**
 * <p>
 * FormWidgetSelectRepliesDto.java
 * </p>
 */
@Data
public class FormWidgetSelectRepliesDto {
    /**
     * 是否隐藏 ：true 隐藏,false 不隐藏
     */
    private boolean hidden;

    /**
     * 是否必填 : true 必填,false 不必填
     */
    private boolean required;

    /**
     * 控件名称
     */
    private String widgetName;
}
