/*
 * One launch-scope row for each user or department picked, or one row of range type 3 for
 * everyone.
 */
package com.talvito.toa.form.domain;

import lombok.Data;

/**
 * 表单发起权限表
 *
 */
@Data
public class FormScope {

    private Long id;
    private Long formId;
    private Integer rangeType;// 范围类型：3 全部，2 员工，1 部门
    private Long userId;
    private Long departmentId;
    private Long creater;
    private Integer createTime;
}
