/*
 * MyBatis-Plus mapper for Form rows with a single-row lookup by process id.
 */
package com.talvito.toa.form.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.talvito.toa.form.domain.Form;

/**
 * 流程设置表Mapper接口
 *
 */
public interface FormMapper extends BaseMapper<Form> {

    Form selectByProcessId(long processId);
}
