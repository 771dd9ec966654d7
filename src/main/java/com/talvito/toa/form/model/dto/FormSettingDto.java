/*
 * Carries form settings as flat fields and splits them into two domain objects: toForm fills a
 * Form with id, process id and documentation, while toFormSetting fills a FormSetting with the
 * same id as its form id, plus push type, print template and link. The other fields pass through
 * neither method.
 */
package com.talvito.toa.form.model.dto;

import com.talvito.toa.form.domain.Form;
import com.talvito.toa.form.domain.FormScope;
import com.talvito.toa.form.domain.FormSetting;

import java.util.List;

import lombok.Data;

/**
 * FormObject
 *
 */
@Data
public class FormSettingDto {

    private Long id;
    private Long processId;
    private String formLink;
    private String link;
    private String documentation;
    private Integer dataScopeFlag;
    private String printTemplateUrl;
    private Integer pushType;//推送方式
    private Integer rangeType;//提起范围
    private String scopeNames; //权限人名
    private String scopeUserIds; //权限人名Id
    private String scopeDepIds;//部门Id
    private List<FormScope> formScopes;

    public Form toForm() {
        Form form = new Form();
        form.setId(id);
        form.setProcessId(processId);
        form.setDocumentation(getDocumentation());
        return form;
    }

    public FormSetting toFormSetting() {
        FormSetting formSetting = new FormSetting();
        // The DTO id is stored as formId, which ties this setting to the Form that toForm builds.
        formSetting.setFormId(id);
        formSetting.setPushType(pushType);
        formSetting.setPrintTemplateUrl(printTemplateUrl);

        if (formLink != null) {
            formSetting.setFormLink(formLink);
        } else {
            // A null formLink stores a single space, not null.
            formSetting.setFormLink(" ");
        }
        return formSetting;
    }
}
