/*
 * Lombok data holder naming a dependency table and two related field names.
 */
package com.talvito.toa.form.model.dto.widget;

import lombok.Data;

@Data
public class FormWidgetRelyRefDto {
    private String correspondField; // 对应的字段
    private String equalField; // 相等的字段
    private String table; // 这个是依赖表
}
