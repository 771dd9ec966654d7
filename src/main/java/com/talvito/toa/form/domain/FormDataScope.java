/*
 * Only an id and owning form id; reached through generic CRUD.
 */
package com.talvito.toa.form.domain;

import lombok.Data;

/**
 * 表单绑定权限表
 *
 */
@Data
public class FormDataScope {

    private Long id;
    private Long formId;
}
