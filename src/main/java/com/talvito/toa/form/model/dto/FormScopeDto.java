/*
 * One chosen launch-scope member, user or department, with its id and name.
 */
package com.talvito.toa.form.model.dto;

import lombok.Data;

/**
 * 表单发起范围：员工或部门
 *
 */
@Data
public class FormScopeDto {

    private Long userId;
    private String userName;
    private Long departmentId;
    private String depName;
}
