/*
 * Reads forms and their designer, fields, setting and scope data by process ID, and writes form
 * attributes and field rows, using its own mapper and four injected services. getFormSettingDto
 * builds a settings DTO from the form row, its setting row and its scope rows. saveFormAttr
 * inserts the form for a process if none exists, or otherwise updates it. saveFromColumn takes a
 * form ID, such as that of the form saveFormAttr returns. It flags that form's current fields as
 * deleted and inserts a new set built from a grid of columns, adding child rows for detail groups.
 */
package com.talvito.toa.form.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.baomidou.mybatisplus.toolkit.IdWorker;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.talvito.marble.exception.DaoException;
import com.talvito.marble.shiro.ShiroUser;
import com.talvito.marble.util.CollectionUtil;
import com.talvito.marble.util.DateUtil;
import com.talvito.toa.form.constants.FormValueType;
import com.talvito.toa.form.dao.FormMapper;
import com.talvito.toa.form.domain.Form;
import com.talvito.toa.form.domain.FormDesinger;
import com.talvito.toa.form.domain.FormField;
import com.talvito.toa.form.domain.FormSetting;
import com.talvito.toa.form.model.define.FormXtype;
import com.talvito.toa.form.model.dto.FormAttrDto;
import com.talvito.toa.form.model.dto.FormColumnDto;
import com.talvito.toa.form.model.dto.FormScopeDto;
import com.talvito.toa.form.model.dto.FormSettingDto;
import com.talvito.toa.form.model.dto.widget.FormWidgetDto;
import com.talvito.toa.form.model.vo.FormFieldVO;
import com.talvito.toa.form.service.IFormDesingerService;
import com.talvito.toa.form.service.IFormFieldService;
import com.talvito.toa.form.service.IFormScopeService;
import com.talvito.toa.form.service.IFormService;
import com.talvito.toa.form.service.IFormSettingService;
import com.xiaoleilu.hutool.date.DateTime;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 表单信息表 服务实现类
 * </p>
 *
 */
@Service
public class FormServiceImpl extends ServiceImpl<FormMapper, Form> implements IFormService {

    /**
     * Each save method logs here before it throws a DaoException.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FormServiceImpl.class);

    /**
     * Gives field lookups by value type, process or form, plus the batch update and batch insert
     * that saveFromColumn relies on.
     */
    private final IFormFieldService formFieldService;

    /**
     * Gives the all-seeing count and the user and department scope rows that getFormSettingDto
     * reads.
     */
    private final IFormScopeService formScopeService;

    /**
     * Used only to load a form's setting row by form ID.
     */
    private final IFormSettingService formSettingService;

    /**
     * Used only to look up the designer by process ID.
     */
    private final IFormDesingerService formDesingerService;

    @Autowired
    public FormServiceImpl(IFormFieldService formFieldService,
                           IFormScopeService formScopeService,
                           IFormSettingService formSettingService,
                           IFormDesingerService formDesingerService) {
        this.formFieldService = formFieldService;
        this.formScopeService = formScopeService;
        this.formSettingService = formSettingService;
        this.formDesingerService = formDesingerService;
    }

    /**
     * 根据流程ID查询对应表单设计器
     *
     * @param processId 流程ID
     * @return FormDesinger
     */
    @Override
    public FormDesinger findDesingerByProcessId(long processId) {
        // Zero and negative IDs return null without any lookup.
        if (processId <= 0) {
            return null;
        }
        return formDesingerService.selectByProcessId(processId);
    }

    /**
     * 根据实例ID获取表单
     *
     * @param processId 实例ID
     * @return Form
     */
    @Override
    @Transactional(readOnly = true)
    public Form selectByProcessId(long processId) {
        // Any ID goes straight to the mapper, including zero or negative ones.
        return baseMapper.selectByProcessId(processId);
    }

    /**
     * 根据数据类型获取表单字段
     *
     * @param billTitle 表单数据类型
     * @return FormField
     */
    @Override
    @Transactional(readOnly = true)
    public FormField findFieldByValueType(FormValueType billTitle) {
        if (billTitle == null) {
            return null;
        }
        return formFieldService.selectByValueType(billTitle);
    }

    /**
     * 根据实例ID获取表单字段
     *
     * @param processId 实例ID
     * @return 表单字段列表
     */
    @Override
    @Transactional(readOnly = true)
    public List<FormFieldVO> findFieldByProcessId(long processId) {
        // An ID of zero or less returns an immutable empty list, so callers must not add to it.
        if (processId <= 0) {
            return Collections.emptyList();
        }
        return formFieldService.selectByProcesId(processId);
    }

    /**
     * Returns null when no form exists for the process. Otherwise it copies ID, process ID and
     * documentation from the form, and copies link, print template and push type from the setting
     * row only if that row exists.
     */
    @Override
    @Transactional(readOnly = true)
    public FormSettingDto getFormSettingDto(long processId) {
        Form form = baseMapper.selectByProcessId(processId);
        if (form == null) {
            return null;
        }
        FormSetting formSetting = formSettingService.selectByFormId(form.getId());
        FormSettingDto formSettingDto = new FormSettingDto();
        formSettingDto.setId(form.getId());
        formSettingDto.setProcessId(form.getProcessId());
        formSettingDto.setDocumentation(form.getDocumentation());
        if (formSetting != null) {
            formSettingDto.setFormLink(formSetting.getFormLink());
            formSettingDto.setPrintTemplateUrl(formSetting.getPrintTemplateUrl());
            formSettingDto.setPushType(formSetting.getPushType());
        }
        //获取授权范围
        int allseeingCount = formScopeService.getAllseeingByFormId(form.getId());
        // A zero count gives a restricted scope: department and user names and IDs are joined into
        // comma-separated strings and range type is set to 0. Any other count sets push type to 3,
        // which overwrites the value copied from the setting row, and leaves the scope fields
        // unset.
        if (allseeingCount == 0) {
            List<FormScopeDto> formUserScopeDtos = formScopeService.findUserByFormId(form.getId());
            List<FormScopeDto> formOrgScopeDtos = formScopeService.findOrgByFormId(form.getId());
            StringBuilder receiveNames = new StringBuilder();
            // Only the last element gets no trailing comma, so departments A(10) and B(20) give
            // names "A,B" and IDs "10,20".
            if (formOrgScopeDtos.size() > 0) {
                StringBuilder orgIds = new StringBuilder();
                for (int i = 0; i < formOrgScopeDtos.size(); i++) {
                    if (i == formOrgScopeDtos.size() - 1) {
                        receiveNames.append(formOrgScopeDtos.get(i).getDepName());
                        orgIds.append(formOrgScopeDtos.get(i).getDepartmentId());
                    } else {
                        receiveNames.append(formOrgScopeDtos.get(i).getDepName()).append(",");
                        orgIds.append(formOrgScopeDtos.get(i).getDepartmentId()).append(",");
                    }
                }
                formSettingDto.setScopeDepIds(orgIds.toString());
            }
            if (formUserScopeDtos.size() > 0) {
                // The separator goes in only when department names were written first. Users X and
                // Y after A,B give names "A,B,X,Y", while users alone give "X,Y".
                if (formOrgScopeDtos.size() > 0)
                    receiveNames.append(",");
                StringBuilder userIds = new StringBuilder();
                for (int i = 0; i < formUserScopeDtos.size(); i++) {
                    if (i == formUserScopeDtos.size() - 1) {
                        receiveNames.append(formUserScopeDtos.get(i).getUserName());
                        userIds.append(formUserScopeDtos.get(i).getUserId());
                    } else {
                        receiveNames.append(formUserScopeDtos.get(i).getUserName()).append(",");
                        userIds.append(formUserScopeDtos.get(i).getUserId()).append(",");
                    }
                }
                formSettingDto.setScopeUserIds(userIds.toString());
            }
            // If both lists are empty, scope names is an empty string and neither ID string is
            // set.
            formSettingDto.setScopeNames(receiveNames.toString());
            formSettingDto.setRangeType(0);
        } else {
            formSettingDto.setPushType(3);
        }
        return formSettingDto;
    }


    /**
     * 保存表单属性
     *
     * @param formAttr  表单属性，包括布局
     * @param processId 实例ID
     * @return 表单
     */
    @Override
    @Transactional
    public Form saveFormAttr(FormAttrDto formAttr,
                             long processId,
                             ShiroUser shiroUser) {
        // A single timestamp serves both the create branch and the update branch.
        int unixTime = DateUtil.unixTime();
        long loginUserId = shiroUser.getId();

        // A found row is changed in place and updated by ID; null leads to building and inserting
        // a new row.
        Form form = baseMapper.selectByProcessId(processId);
        boolean state;
        if (form == null) {
            //流程跟表单是一对一的关系，尚未创建时新建表单
            form = new Form();
            form.setCreater(loginUserId);
            form.setCreateTime(unixTime);
            form.setProcessFlag(true);
            form.setProcessId(processId);
            form.setClientAppFlag(false);
            // Eight date digits plus four random numeric digits give a twelve-character code.
            form.setCode(DateUtil.yyyyMMdd(DateTime.now()) + RandomStringUtils.randomNumeric(4));
            form.setDescription(formAttr.getDescription());


            // Only a positive icon is written. A new form keeps its icon unset, and an existing
            // form keeps its current icon.
            if (formAttr.getIcon() > 0) {
                form.setIcon(String.valueOf(formAttr.getIcon()));
            }

            // Layout stores the number of column groups, so three colgroup entries give 3. The
            // layout and its colgroup must be non-null here and in the update branch.
            form.setLayout(formAttr.getLayout().getColgroup().size());
            form.setName(formAttr.getName());
            form.setSort(1);
            form.setDocumentation("");
            // Updater and update time start at 0 and are set only by the update branch.
            form.setUpdateTime(0);
            form.setUpdater(0L);
            form.setStyle(JSON.toJSONString(formAttr.getStyle()));

            state = baseMapper.insert(form) > 0;
        } else {
            form.setUpdater(loginUserId);
            form.setUpdateTime(unixTime);
            form.setDescription(formAttr.getDescription());
            if (formAttr.getIcon() > 0) {
                form.setIcon(String.valueOf(formAttr.getIcon()));
            }
            form.setLayout(formAttr.getLayout().getColgroup().size());
            form.setName(formAttr.getName());
            form.setStyle(JSON.toJSONString(formAttr.getStyle()));
            state = baseMapper.updateById(form) > 0;
        }
        // If either branch affects no row, the method logs and throws DaoException instead of
        // returning the form.
        if (!state) {
            LOGGER.error("process from save error!");
            throw new DaoException("数据操作失败");
        }
        return form;
    }

    /**
     * 保存表单列
     *
     * @param columnItems 创建表单信息
     * @param formId      表单ID
     */
    @Override
    @Transactional
    public void saveFromColumn(List<List<FormColumnDto>> columnItems,
                               long formId,
                               ShiroUser shiroUser) {
        int unixTime = DateUtil.unixTime();
        long loginUserId = shiroUser.getId();
        //先查询出表单的所有字段，并且把它们的deleteFlag改成TRUE
        List<FormField> formFieldList = formFieldService.selectByFormId(formId);
        // Old fields are flagged deleted, not removed. Each save therefore leaves earlier rows
        // flagged and inserts a complete new set.
        if (CollectionUtil.isNotEmpty(formFieldList)) {
            for (FormField formField : formFieldList) {
                formField.setDeleteFlag(true);
                formField.setUpdater(loginUserId);
                formField.setUpdateTime(unixTime);
            }
            // A failed batch update throws before any new field is built or inserted.
            boolean deleteState = formFieldService.updateBatchById(formFieldList);
            if (!deleteState) {
                LOGGER.error("form {} from column save has error!", formId);
                throw new DaoException("字段保存有问题!");
            }
        }

        List<FormField> formFields = Lists.newArrayList();
        // Sort counts rows of the outer list, so every column in one row shares a value. Rows
        // [[a,b],[c]] give a and b sort 1 and c sort 2.
        int sort = 1;
        for (List<FormColumnDto> columnItem : columnItems) {
            for (FormColumnDto formColumnDto : columnItem) {
                FormWidgetDto widget = formColumnDto.getWidget();
                // A column with no widget is skipped but still counts toward its row's sort
                // number.
                if (widget == null) {
                    continue;
                }
                // The xtype must be non-null, because both toString below and the switch
                // dereference it.
                FormXtype xtype = widget.getXtype();
                FormField formField = new FormField();
                formField.setTitle(widget.getTitle());
                formField.setWidgetName(widget.getWidgetName());
                formField.setFormId(formId);
                formField.setType(widget.getXtype().toString());
                formField.setValueType(widget.getValueType());
                formField.setDescription(widget.getDescription());
                formField.setPlaceholder(widget.getPlaceholder());
                formField.setRequired(widget.isRequired());
                formField.setSort(sort);
                formField.setCreater(loginUserId);
                formField.setCreateTime(unixTime);
                // Props holds the whole column DTO as JSON, not only the widget.
                formField.setProps(JSON.toJSONString(formColumnDto));
                formFields.add(formField);
                switch (xtype) {
                    case detailgroup:
                        // The detail group's ID is generated before insert so that its children
                        // can name it in fieldId. All other fields are given no preset ID.
                        long detailFiledId = IdWorker.getId();
                        formField.setId(detailFiledId);
                        List<FormField> detailFields = parseDetailgrid(widget, formId, detailFiledId, loginUserId);
                        if (CollectionUtil.isNotEmpty(detailFields)) {
                            // Children follow their parent in the same list, so one batch insert
                            // writes both.
                            formFields.addAll(detailFields);
                        }
                        break;
                    default:
                        break;
                }
            }
            sort++;
        }
        // With nothing to insert, the method returns after the flagging step and the form has no
        // undeleted fields.
        if (CollectionUtil.isEmpty(formFields)) {
            return;
        }
        // A failed batch insert throws DaoException after logging.
        boolean fieldState = formFieldService.insertBatch(formFields);
        if (!fieldState) {
            LOGGER.error("form field save has error!");
            throw new DaoException("表单字段报错失败");
        }
    }

    /**
     * Parses the group's items string as a JSON array of widgets and turns each one into a child
     * row whose fieldId is the parent's preset ID. Null or empty items give an empty list.
     */
    private List<FormField> parseDetailgrid(FormWidgetDto detailgroup,
                                            long formId,
                                            long detailFiledId,
                                            long loginUserId) {
        String formItems = detailgroup.getItems();
        if (Strings.isNullOrEmpty(formItems)) {
            return Collections.emptyList();
        }
        // The helper reads its own timestamp, which can differ from the caller's when a second
        // boundary passes.
        int unixTime = DateUtil.unixTime();
        List<FormField> formFields = Lists.newArrayList();
        List<FormWidgetDto> formWidgetDtos = JSON.parseArray(formItems, FormWidgetDto.class);
        // Child sort runs 1, 2, 3 in item order, separate from the outer row sort.
        int sort = 1;
        for (FormWidgetDto formWidget : formWidgetDtos) {
            FormField formField = new FormField();
            formField.setTitle(formWidget.getTitle());
            formField.setFormId(formId);
            formField.setWidgetName(formWidget.getWidgetName());
            formField.setType(formWidget.getXtype().toString());
            formField.setValueType(formWidget.getValueType());
            formField.setDescription(formWidget.getDescription());
            formField.setPlaceholder(formWidget.getPlaceholder());
            formField.setRequired(formWidget.isRequired());
            formField.setSort(sort);
            formField.setFieldId(detailFiledId);
            formField.setCreater(loginUserId);
            formField.setCreateTime(unixTime);
            // Unlike top-level fields, props here holds only the widget JSON.
            formField.setProps(JSON.toJSONString(formWidget));
            formFields.add(formField);
            sort++;
        }
        return formFields;
    }


}
