/*
 * Serializable per-widget permission holding the widget name plus hidden and edit flags, with
 * Lombok @Data generating accessors, equals and hashCode.
 */
package com.talvito.toa.form.model.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * FormPermission.java 表单控件权限
 * </p>
 */
@Data
public class FormPermissionVO implements Serializable {

    private static final long serialVersionUID = -3205253680638108855L;

    /**
     * 控件名称
     */
    private String widgetName;

    /**
     * 是否隐藏
     */
    private boolean hidden;

    /**
     * 是否可以编辑
     */
    private boolean edit;

}
