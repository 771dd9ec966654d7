/*
 * Holds just an id and its form's id, written through generic CRUD.
 */
package com.talvito.toa.form.domain;

import lombok.Data;

/**
 * 表单公式
 *
 */
@Data
public class FormExpression {

    private Long id;
    private Long formId;
}
