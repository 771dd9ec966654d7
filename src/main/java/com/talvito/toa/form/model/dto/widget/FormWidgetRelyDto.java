/*
 * Wraps a single dependency reference for a widget, with Lombok accessors.
 */
package com.talvito.toa.form.model.dto.widget;

import lombok.Data;

@Data
public class FormWidgetRelyDto {
    private FormWidgetRelyRefDto ref; // 依赖的表和字段
}
