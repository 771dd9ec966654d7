/*
 * Checks the settings and launch-scope jobs on one form. Before each test the tables are reloaded
 * and a bare form is saved for PROCESS_ID. A setting DTO aimed at that form selects users 1 and 2
 * and department 10. Tests then write settings and scopes and read them back directly, as scope
 * row counts and through the joined view getFormSettingDto builds.
 */
package com.talvito.toa.form.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.service.IService;
import com.talvito.marble.shiro.ShiroUser;
import com.talvito.toa.form.domain.Form;
import com.talvito.toa.form.domain.FormDataScope;
import com.talvito.toa.form.domain.FormExpression;
import com.talvito.toa.form.domain.FormOutlineSetting;
import com.talvito.toa.form.domain.FormScope;
import com.talvito.toa.form.domain.FormSetting;
import com.talvito.toa.form.domain.FormValidation;
import com.talvito.toa.form.model.dto.FormAttrDto;
import com.talvito.toa.form.model.dto.FormAttrLayoutDto;
import com.talvito.toa.form.model.dto.FormSettingDto;

import java.util.Collections;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The settings and launch-scope jobs, through the module's configuration against MariaDB.
 */
public class FormSettingTest extends FormTestBase {

    @Autowired
    private IFormSettingService formSettingService;
    @Autowired
    private IFormScopeService formScopeService;
    @Autowired
    private IFormDataScopeService formDataScopeService;
    @Autowired
    private IFormExpressionService formExpressionService;
    @Autowired
    private IFormOutlineSettingService formOutlineSettingService;
    @Autowired
    private IFormValidationService formValidationService;

    /**
     * Rebuilt by saveForm before each test, so tests may change it freely.
     */
    private FormSettingDto setting;

    @Before
    public void saveForm() {
        FormAttrDto attr = new FormAttrDto();
        // A layout with an empty colgroup is the only attribute given; name, style and icon stay
        // unset.
        attr.setLayout(new FormAttrLayoutDto());
        attr.getLayout().setColgroup(Collections.emptyList());
        Form form = formService.saveFormAttr(attr, PROCESS_ID, new ShiroUser(7L));
        setting = new FormSettingDto();
        // The form's id, not a setting row id: settings and scopes are keyed by it.
        setting.setId(form.getId());
        setting.setProcessId(PROCESS_ID);
        setting.setLink("on");
        setting.setFormLink("/forms/1001");
        setting.setPrintTemplateUrl("/print/1001.html");
        setting.setPushType(1);
        // Range 2 with users "1,2" and department "10": ids of the rows loadSchema inserts.
        setting.setRangeType(2);
        setting.setScopeUserIds("1,2");
        setting.setScopeDepIds("10");
    }

    /**
     * Counts this form's scope rows of one range type, filtering by column name.
     */
    private int scopeRows(int rangeType) {
        return formScopeService.selectCount(new EntityWrapper<FormScope>().eq("form_id", setting.getId()).eq("range_type", rangeType));
    }

    @Test
    public void formSettingsAreInsertedUpdatedAndFoundByForm() {
        // No setting row exists until insertFormSetting runs.
        assertNull(formSettingService.selectByFormId(setting.getId()));
        assertTrue(formSettingService.insertFormSetting(7L, setting));
        FormSetting stored = formSettingService.selectByFormId(setting.getId());
        assertEquals("/forms/1001", stored.getFormLink());
        assertEquals("/print/1001.html", stored.getPrintTemplateUrl());
        assertEquals(Integer.valueOf(1), stored.getPushType());

        // With link null, the update keeps the stored formLink, as the next assert shows.
        setting.setLink(null);
        setting.setPushType(2);
        assertTrue(formSettingService.updateFormSetting(8L, stored.getId(), setting));
        stored = formSettingService.selectByFormId(setting.getId());
        assertEquals("/forms/1001", stored.getFormLink());
        // With link on and formLink null, a single space is stored, not null.
        setting.setLink("on");
        setting.setFormLink(null);
        assertTrue(formSettingService.updateFormSetting(8L, stored.getId(), setting));
        stored = formSettingService.selectByFormId(setting.getId());
        assertEquals(" ", stored.getFormLink());
        assertEquals(Integer.valueOf(2), stored.getPushType());
        // The updater id comes from the first argument, 8.
        assertEquals(Long.valueOf(8L), stored.getUpdater());

        setting.setDocumentation("须知");
        // toForm maps the DTO onto the form row, here carrying documentation; updateById matches
        // it by the form's id.
        assertTrue(formService.updateById(setting.toForm()));
        assertEquals("须知", formService.selectByProcessId(PROCESS_ID).getDocumentation());
    }

    @Test
    public void updateFormScopeReplacesTheFormsScopeRows() {
        assertTrue(formScopeService.updateFormScope(7L, setting));
        // Two user rows of range 2 and one department row of range 1.
        assertEquals(2, scopeRows(2));
        assertEquals(1, scopeRows(1));

        setting.setRangeType(3);
        // Range 3 replaces every earlier row with one whole-organisation row, which
        // getAllseeingByFormId counts as 1.
        assertTrue(formScopeService.updateFormScope(7L, setting));
        assertEquals(1, formScopeService.getAllseeingByFormId(setting.getId()));
        assertEquals(1, formScopeService.selectCount(null));
    }

    @Test
    public void getFormSettingDtoJoinsScopeNamesAndIds() {
        formSettingService.insertFormSetting(7L, setting);
        formScopeService.updateFormScope(7L, setting);
        FormSettingDto view = formService.getFormSettingDto(PROCESS_ID);
        // Names are joined department first, then users, comma-separated; the ids come back as the
        // strings given.
        assertEquals("财务部,张三,李四", view.getScopeNames());
        assertEquals("10", view.getScopeDepIds());
        assertEquals("1,2", view.getScopeUserIds());
        assertEquals("/forms/1001", view.getFormLink());
        assertEquals("/print/1001.html", view.getPrintTemplateUrl());
        assertEquals(Integer.valueOf(1), view.getPushType());
        // No form for the process gives null, not an empty DTO.
        assertNull(formService.getFormSettingDto(PROCESS_ID + 1));
    }

    @Test
    public void getFormSettingDtoOfAWholeOrganisationFormWithoutSettingRow() {
        // Whole-organisation scope and no setting row: the view still comes back, with no scope
        // names and no link.
        setting.setRangeType(3);
        formScopeService.updateFormScope(7L, setting);
        FormSettingDto view = formService.getFormSettingDto(PROCESS_ID);
        assertEquals(Integer.valueOf(3), view.getPushType());
        assertNull(view.getScopeNames());
        assertNull(view.getFormLink());
    }

    @Test
    public void genericServicesKeepTheirRows() {
        FormDataScope dataScope = new FormDataScope();
        // Method references let one helper set formId and read id on four unrelated entity types.
        assertRowLifecycle(formDataScopeService, dataScope, dataScope::setFormId, dataScope::getId);
        FormExpression expression = new FormExpression();
        assertRowLifecycle(formExpressionService, expression, expression::setFormId, expression::getId);
        FormOutlineSetting outline = new FormOutlineSetting();
        assertRowLifecycle(formOutlineSettingService, outline, outline::setFormId, outline::getId);
        FormValidation validation = new FormValidation();
        assertRowLifecycle(formValidationService, validation, validation::setFormId, validation::getId);
    }

    /**
     * Insert, move the row to another form id, update, reread, delete, reread; the id supplier
     * must see the id that insert set on the row.
     */
    private <T> void assertRowLifecycle(IService<T> service, T row, Consumer<Long> setFormId, Supplier<Long> id) {
        setFormId.accept(setting.getId());
        assertTrue(service.insert(row));
        setFormId.accept(setting.getId() + 1);
        assertTrue(service.updateById(row));
        // @Data equals compares every field, so the reread row must match both the id and the
        // updated formId.
        assertEquals(row, service.selectById(id.get()));
        assertTrue(service.deleteById(id.get()));
        // After deleteById the row is gone, so selectById gives null.
        assertNull(service.selectById(id.get()));
    }
}
