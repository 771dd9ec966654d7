/*
 * Keyed by the form's own id, set by the caller (IdType.INPUT), so a form has at most one row.
 */
package com.talvito.toa.form.domain;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.enums.IdType;

import lombok.Data;

/**
 * 表单设计数据表，每个表单一条
 *
 */
@Data
public class FormDesinger {

    @TableId(type = IdType.INPUT)
    private Long formId;
    private String desingerJson;// 设计器JSON
}
