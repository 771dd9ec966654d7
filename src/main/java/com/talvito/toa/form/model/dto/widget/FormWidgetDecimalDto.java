/*
 * Lombok data holder for a widget's decimals setting: an on/off flag and a length.
 */
package com.talvito.toa.form.model.dto.widget;

import lombok.Data;

@Data
public class FormWidgetDecimalDto {
    private boolean enabled;
    private int length;
}
