/*
 * Holds no fields; Lombok's @Data still gives equals, hashCode and toString.
 */
package com.talvito.toa.form.model.dto.widget;

import lombok.Data;

@Data
public class FormWidgetScanDto {
}
