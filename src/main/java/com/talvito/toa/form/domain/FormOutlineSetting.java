/*
 * Bare row of an id and form id, kept by generic CRUD.
 */
package com.talvito.toa.form.domain;

import lombok.Data;

/**
 * 表单大纲项设置表
 *
 */
@Data
public class FormOutlineSetting {

    private Long id;
    private Long formId;
}
