/*
 * One form record per process as the tests use it: a code of today's date plus four digits, a
 * layout column count, style JSON, flags and creator and updater ids.
 */
package com.talvito.toa.form.domain;

import lombok.Data;

/**
 * 表单信息表
 *
 */
@Data
public class Form {

    private Long id;
    private Long processId;// 流程ID
    private String code;// 表单编号
    private String name;
    private String description;
    private String icon;
    private Integer layout;// 布局列数
    private String style;// 样式JSON
    private Integer sort;
    private String documentation;
    private Boolean processFlag;
    private Boolean clientAppFlag;
    private Long creater;
    private Integer createTime;
    private Long updater;
    private Integer updateTime;
}
