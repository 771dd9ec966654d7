/*
 * Carries only an id and form id, handled by generic CRUD.
 */
package com.talvito.toa.form.domain;

import lombok.Data;

/**
 * 表单校验规则
 *
 */
@Data
public class FormValidation {

    private Long id;
    private Long formId;
}
