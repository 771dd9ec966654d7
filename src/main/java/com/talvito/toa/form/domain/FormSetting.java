/*
 * A form's link, print template and push type; found by formId and updated by its own id.
 */
package com.talvito.toa.form.domain;

import lombok.Data;

/**
 * 表单配置表
 *
 */
@Data
public class FormSetting {

    private Long id;
    private Long formId;
    private String formLink;
    private String printTemplateUrl;
    private Integer pushType;// 推送方式
    private Long creater;
    private Integer createTime;
    private Long updater;
    private Integer updateTime;
}
