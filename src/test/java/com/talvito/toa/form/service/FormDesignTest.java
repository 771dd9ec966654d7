/*
 * Checks the form-design jobs against a real database. Each test starts from freshly loaded tables
 * and a designer parsed anew, so edits one test makes to the designer stay in that test. Most
 * tests first save the form's attributes, which creates the form row and its id, then its columns.
 * They then compare the field, designer and form rows the services wrote. One test swaps the
 * designer service's mapper for a proxy to reach the path where the database writes nothing.
 */
package com.talvito.toa.form.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Strings;
import com.talvito.marble.exception.DaoException;
import com.talvito.marble.shiro.ShiroUser;
import com.talvito.toa.form.FormExample;
import com.talvito.toa.form.constants.FormValueType;
import com.talvito.toa.form.dao.FormDesingerMapper;
import com.talvito.toa.form.domain.Form;
import com.talvito.toa.form.domain.FormField;
import com.talvito.toa.form.model.dto.FormDesignerDto;
import com.talvito.toa.form.model.vo.FormFieldVO;
import com.talvito.toa.form.service.impl.FormDesingerServiceImpl;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The form-design jobs, through the module's configuration against MariaDB.
 */
public class FormDesignTest extends FormTestBase {

    @Autowired
    private IFormFieldService formFieldService;
    @Autowired
    private IFormDesingerService formDesingerService;

    /**
     * User 7 creates; a second user, 8, is used where a test checks that updates record the
     * updater.
     */
    private final ShiroUser user = new ShiroUser(7L);
    /**
     * JUnit creates a new instance for each test method, so this is parsed again per test and the
     * title and name edits some tests make don't leak.
     */
    private final FormDesignerDto designer = JSON.parseObject(FormExample.DESIGNER_JSON, FormDesignerDto.class);

    /**
     * Attributes come first because saveFromColumn needs the new form's id.
     */
    private Form saveForm() {
        Form form = formService.saveFormAttr(designer.getAttr(), PROCESS_ID, user);
        formService.saveFromColumn(designer.getColumnItems(), form.getId(), user);
        return form;
    }

    /**
     * Widget names in list order, so the asserts check both membership and order.
     */
    private static List<String> names(List<FormFieldVO> fields) {
        return fields.stream().map(FormFieldVO::getWidgetName).collect(Collectors.toList());
    }

    @Test
    public void saveFormAttrInsertsThenUpdatesTheProcessForm() {
        Form first = formService.saveFormAttr(designer.getAttr(), PROCESS_ID, user);
        // The code is today's date as eight digits followed by exactly four more digits.
        assertTrue(first.getCode().matches(new SimpleDateFormat("yyyyMMdd").format(new Date()) + "\\d{4}"));
        // Layout is the count of colgroup entries: the two in DESIGNER_JSON give 2.
        assertEquals(Integer.valueOf(2), first.getLayout());
        // The style object is serialised back into JSON text.
        assertEquals("{\"border\":true}", first.getStyle());

        designer.getAttr().setName("请假单");
        designer.getAttr().getStyle().setBorder(false);
        // Same process id, so this updates instead of inserting: id, row count and code stay,
        // while name, style and updater change.
        Form second = formService.saveFormAttr(designer.getAttr(), PROCESS_ID, new ShiroUser(8L));
        assertEquals(first.getId(), second.getId());
        assertEquals(1, formService.selectCount(null));
        Form stored = formService.selectById(first.getId());
        assertEquals("请假单", stored.getName());
        assertEquals("{\"border\":false}", stored.getStyle());
        assertEquals(Long.valueOf(8L), stored.getUpdater());
        assertEquals(first.getCode(), stored.getCode());
    }

    @Test
    public void saveFromColumnStoresFieldsAndSoftDeletesEarlierOnes() {
        Form form = saveForm();
        List<FormField> fields = formFieldService.selectByFormId(form.getId());
        // Five rows: title, amount, the trips group and its city and day items.
        assertEquals(5, fields.size());
        // get() on the Optional throws if nothing matches; the design has exactly one detail
        // group.
        FormField group = fields.stream().filter(f -> "detailgroup".equals(f.getType())).findFirst().get();
        // The group is the second row's only widget and the test expects sort 2; its two items,
        // linked through fieldId, are sorted 1 and 2 within the group.
        assertEquals(Integer.valueOf(2), group.getSort());
        assertEquals(Arrays.asList(1, 2), fields.stream().filter(f -> group.getId().equals(f.getFieldId()))
                .map(FormField::getSort).sorted().collect(Collectors.toList()));

        // Saving the same columns again writes five new rows; selectByFormId returns only the live
        // ones, and the total of 10 shows the first five were kept, flagged deleted.
        formService.saveFromColumn(designer.getColumnItems(), form.getId(), user);
        List<FormField> again = formFieldService.selectByFormId(form.getId());
        assertEquals(5, again.size());
        // No id from the first save appears among the live rows.
        assertFalse(again.stream().anyMatch(f -> fields.stream().anyMatch(old -> old.getId().equals(f.getId()))));
        assertEquals(10, formFieldService.selectCount(null));
    }

    @Test
    public void saveFromColumnThatFailsKeepsTheEarlierFields() {
        Form form = saveForm();
        // The amount widget, row 0 cell 1, gets a 300-character title, too long for its database
        // column, so the save fails after it has begun.
        designer.getColumnItems().get(0).get(1).getWidget().setTitle(Strings.repeat("长", 300));
        try {
            formService.saveFromColumn(designer.getColumnItems(), form.getId(), user);
            fail("a title too long for its column must fail the save");
        } catch (RuntimeException expected) {
            // the soft delete of the earlier fields is rolled back with the insert
        }
        // Five live and five in total: neither new rows nor delete flags from the failed save were
        // committed.
        assertEquals(5, formFieldService.selectByFormId(form.getId()).size());
        assertEquals(5, formFieldService.selectCount(null));
    }

    @Test
    public void saveFromKeepsOneDesignerRowPerForm() {
        Form form = formService.saveFormAttr(designer.getAttr(), PROCESS_ID, user);
        // Two saves for one form leave a single row holding the latest JSON, since formId is the
        // key.
        formDesingerService.saveFrom(designer, "{\"v\":1}", form);
        formDesingerService.saveFrom(designer, "{\"v\":2}", form);
        assertEquals(1, formDesingerService.selectCount(null));
        assertEquals("{\"v\":2}", formDesingerService.selectById(form.getId()).getDesingerJson());
        try {
            // new Form() has a null id; the service refuses it with a NullPointerException
            // carrying its own message.
            formDesingerService.saveFrom(designer, "{}", new Form());
            fail("a form without id must be refused");
        } catch (NullPointerException expected) {
            assertEquals("表单信息不能为空", expected.getMessage());
        }
    }

    @Test(expected = DaoException.class)
    public void saveFromThatWritesNoRowThrowsDaoException() {
        // Proxy mapper: insert returns 0 rows written and any other call returns null.
        FormDesingerMapper writesNothing = (FormDesingerMapper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FormDesingerMapper.class}, (proxy, method, args) -> "insert".equals(method.getName()) ? 0 : null);
        // Anonymous subclass built outside Spring: its instance initializer sets the inherited
        // baseMapper, so only this instance uses the proxy and no transaction wraps the call.
        new FormDesingerServiceImpl() {
            {
                baseMapper = writesNothing;
            }
        }.saveFrom(designer, "{}", formService.saveFormAttr(designer.getAttr(), PROCESS_ID, user));
    }

    @Test
    public void findDesingerByProcessIdGivesTheFormsDesignerJson() {
        // The designer JSON is stored verbatim, and both services' lookups by process id must
        // return it unchanged.
        formDesingerService.saveFrom(designer, FormExample.DESIGNER_JSON, saveForm());
        assertEquals(FormExample.DESIGNER_JSON, formService.findDesingerByProcessId(PROCESS_ID).getDesingerJson());
        assertEquals(FormExample.DESIGNER_JSON, formDesingerService.selectByProcessId(PROCESS_ID).getDesingerJson());
        // Process ids with no form, including 0 and -1, give null rather than throwing.
        assertNull(formService.findDesingerByProcessId(PROCESS_ID + 1));
        assertNull(formService.findDesingerByProcessId(0));
        assertNull(formDesingerService.selectByProcessId(-1));
    }

    @Test
    public void selectByProcessIdGivesTheProcessForm() {
        Form form = saveForm();
        assertEquals(form.getId(), formService.selectByProcessId(PROCESS_ID).getId());
        assertNull(formService.selectByProcessId(PROCESS_ID + 1));
    }

    @Test
    public void findFieldByProcessIdNestsDetailFieldsUnderTheirGroup() {
        // saveForm already saved the columns once; saving them again leaves soft-deleted copies,
        // yet each widget must appear only once.
        formService.saveFromColumn(designer.getColumnItems(), saveForm().getId(), user);
        List<FormFieldVO> fields = formService.findFieldByProcessId(PROCESS_ID);
        // Only top-level widgets, in design order; city and day appear only under trips.
        assertEquals(Arrays.asList("title", "amount", "trips"), names(fields));
        assertEquals(Arrays.asList("city", "day"), names(fields.get(2).getDetailFields()));
        // A plain widget gets an empty detail list, not null.
        assertTrue(fields.get(0).getDetailFields().isEmpty());
        assertTrue(fields.get(0).isRequired());
        // props holds the widget's JSON, so its widgetName round-trips.
        assertEquals("title", JSON.parseObject(fields.get(0).getProps()).getString("widgetName"));
        assertEquals("city", JSON.parseObject(fields.get(2).getDetailFields().get(0).getProps()).getString("widgetName"));
        // Unknown process ids give an empty list, not null.
        assertTrue(formService.findFieldByProcessId(0).isEmpty());
        assertTrue(formService.findFieldByProcessId(PROCESS_ID + 1).isEmpty());
    }

    @Test
    public void findFieldByValueTypeGivesTheLiveBillTitleField() {
        Form form = saveForm();
        // The second save leaves a deleted billTitle row beside the live one; the lookup must
        // return the live one.
        formService.saveFromColumn(designer.getColumnItems(), form.getId(), user);
        FormField billTitle = formService.findFieldByValueType(FormValueType.billTitle);
        assertEquals("title", billTitle.getWidgetName());
        assertFalse(billTitle.getDeleteFlag());
        // No widget has valueType formula, and a null type matches nothing; both give null.
        assertNull(formService.findFieldByValueType(FormValueType.formula));
        assertNull(formService.findFieldByValueType(null));
    }
}
