/*
 * Runs every form service job once, in the order a host would: start the configuration, reload the
 * tables, then save a form's attributes and columns from one designer JSON and store that JSON
 * text. It then reads the form back by process, field and value type, writes its settings, two
 * launch scopes in turn, and one row in each of four generic tables. Each result is printed as
 * JSON. The constants and loadSchema are shared with the tests, so a change here changes what they
 * check.
 */
package com.talvito.toa.form;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.service.IService;
import com.talvito.marble.shiro.ShiroUser;
import com.talvito.toa.form.config.FormConfig;
import com.talvito.toa.form.constants.FormValueType;
import com.talvito.toa.form.domain.Form;
import com.talvito.toa.form.domain.FormDataScope;
import com.talvito.toa.form.domain.FormExpression;
import com.talvito.toa.form.domain.FormOutlineSetting;
import com.talvito.toa.form.domain.FormValidation;
import com.talvito.toa.form.model.dto.FormDesignerDto;
import com.talvito.toa.form.model.dto.FormSettingDto;
import com.talvito.toa.form.service.IFormDataScopeService;
import com.talvito.toa.form.service.IFormDesingerService;
import com.talvito.toa.form.service.IFormExpressionService;
import com.talvito.toa.form.service.IFormOutlineSettingService;
import com.talvito.toa.form.service.IFormScopeService;
import com.talvito.toa.form.service.IFormService;
import com.talvito.toa.form.service.IFormSettingService;
import com.talvito.toa.form.service.IFormValidationService;

import java.util.function.Supplier;

import javax.sql.DataSource;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * The host's part, as the web layer of the wider system would do it: starts the module's
 * configuration against MariaDB, loads the schema and calls each service job on made-up input.
 * Run from the project root: mvn -q test-compile exec:java
 */
public class FormExample {

    /**
     * Process id that every form in the example and the tests is bound to; the tests use
     * PROCESS_ID + 1, 0 and -1 as ids with no form.
     */
    public static final long PROCESS_ID = 1001L;

    /**
     * A form with two rows of widgets: a billTitle text beside a number, then a detail group with
     * two items.
     */
    public static final String DESIGNER_JSON = "{\"attr\":{\"name\":\"报销单\",\"description\":\"差旅报销\",\"icon\":3,"
            + "\"layout\":{\"colgroup\":[{},{}],\"width\":\"100%\"},\"style\":{\"border\":true}},"
            + "\"columnItems\":[[{\"rowspan\":\"1\",\"colspan\":\"1\",\"widget\":{\"xtype\":\"text\",\"widgetName\":\"title\","
            + "\"title\":\"标题\",\"valueType\":\"billTitle\",\"required\":true}},"
            + "{\"widget\":{\"xtype\":\"money\",\"widgetName\":\"amount\",\"title\":\"金额\"}}],"
            + "[{\"widget\":{\"xtype\":\"detailgroup\",\"widgetName\":\"trips\",\"title\":\"行程\",\"items\":"
            + "\"[{\\\"xtype\\\":\\\"text\\\",\\\"widgetName\\\":\\\"city\\\",\\\"title\\\":\\\"城市\\\"},"
            + "{\\\"xtype\\\":\\\"datetime\\\",\\\"widgetName\\\":\\\"day\\\",\\\"title\\\":\\\"日期\\\"}]\"}}]]}";

    /**
     * Loads the module's schema and the stand-in organisation tables, emptying every table.
     */
    public static void loadSchema(DataSource dataSource) {
        // Scripts run in the order given and stop at the first failing statement; the second is
        // read relative to the working directory, which is why the run must start in the project
        // root.
        new ResourceDatabasePopulator(new ClassPathResource("form-schema.sql"),
                new FileSystemResource("stubs/org-schema.sql")).execute(dataSource);
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // Users 1 and 2 and department 10 are the ids the scope calls pass as "1,2" and "10";
        // getFormSettingDto reads their names from these rows.
        jdbc.update("INSERT INTO org_user (id, name) VALUES (1, '张三'), (2, '李四')");
        jdbc.update("INSERT INTO org_department (id, name) VALUES (10, '财务部')");
    }

    public static void main(String[] args) {
        // Try-with-resources closes the context, and with it its beans, even when a call throws.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(FormConfig.class)) {
            // The tables must be loaded before any service call, since every job below reads or
            // writes them.
            loadSchema(context.getBean(DataSource.class));
            IFormService formService = context.getBean(IFormService.class);
            // User id 1 is recorded as creator or updater by the calls that take a user.
            ShiroUser user = new ShiroUser(1L);

            // Parses the same JSON that saveFrom later stores verbatim, so the saved attributes
            // and columns match the stored designer text.
            FormDesignerDto designer = JSON.parseObject(DESIGNER_JSON, FormDesignerDto.class);
            // Must come first: it creates the process's form, or updates it on a later run against
            // the same tables, and its id keys every later call.
            Form form = formService.saveFormAttr(designer.getAttr(), PROCESS_ID, user);
            print("saveFormAttr", form);
            // Writes one field row per widget, detail items included: five for this design.
            formService.saveFromColumn(designer.getColumnItems(), form.getId(), user);
            // Stores the raw designer JSON under the form's id; FormDesignTest shows a form
            // without an id is refused.
            print("saveFrom", context.getBean(IFormDesingerService.class).saveFrom(designer, DESIGNER_JSON, form));
            print("findDesingerByProcessId", formService.findDesingerByProcessId(PROCESS_ID));
            print("selectByProcessId", formService.selectByProcessId(PROCESS_ID));
            print("findFieldByProcessId", formService.findFieldByProcessId(PROCESS_ID));
            // Only the title widget has valueType billTitle, so this prints that field.
            print("findFieldByValueType(billTitle)", formService.findFieldByValueType(FormValueType.billTitle));

            FormSettingDto setting = new FormSettingDto();
            // The DTO's id is the form's id, not a setting row id; settings and scopes are keyed
            // by it.
            setting.setId(form.getId());
            setting.setProcessId(PROCESS_ID);
            // With link on, the given formLink is stored; the settings test shows a null link
            // leaving a stored link untouched.
            setting.setLink("on");
            setting.setFormLink("https://oa.example/forms/1001");
            setting.setPrintTemplateUrl("/print/expense.html");
            setting.setPushType(1);
            setting.setDocumentation("报销须知");
            // The creator is passed as a plain user id here, not a ShiroUser.
            print("insertFormSetting", context.getBean(IFormSettingService.class).insertFormSetting(1L, setting));
            // toForm carries the documentation onto the form row, matched by the form id set
            // above.
            print("updateById(toForm)", formService.updateById(setting.toForm()));

            IFormScopeService scopeService = context.getBean(IFormScopeService.class);
            // Range type 2 with users 1 and 2 and department 10 gives three scope rows: two user
            // rows and one department row.
            setting.setRangeType(2);
            setting.setScopeUserIds("1,2");
            setting.setScopeDepIds("10");
            print("updateFormScope(users, department)", scopeService.updateFormScope(1L, setting));
            // Shows the joined scope names and ids alongside the setting's link, template and push
            // type.
            print("getFormSettingDto", formService.getFormSettingDto(PROCESS_ID));
            // Range type 3 replaces those rows with a single whole-organisation row.
            setting.setRangeType(3);
            print("updateFormScope(whole organisation)", scopeService.updateFormScope(1L, setting));
            print("getFormSettingDto", formService.getFormSettingDto(PROCESS_ID));

            // Each of the four tables holding just an id and a form id goes through the same
            // insert-then-read.
            FormDataScope dataScope = new FormDataScope();
            dataScope.setFormId(form.getId());
            insertAndPrint(context.getBean(IFormDataScopeService.class), dataScope, dataScope::getId);
            FormExpression expression = new FormExpression();
            expression.setFormId(form.getId());
            insertAndPrint(context.getBean(IFormExpressionService.class), expression, expression::getId);
            FormOutlineSetting outline = new FormOutlineSetting();
            outline.setFormId(form.getId());
            insertAndPrint(context.getBean(IFormOutlineSettingService.class), outline, outline::getId);
            FormValidation validation = new FormValidation();
            validation.setFormId(form.getId());
            insertAndPrint(context.getBean(IFormValidationService.class), validation, validation::getId);
        }
    }

    /**
     * Generic over any MyBatis-Plus IService; the id supplier is called only after insert, so it
     * reads the id that insert set on the row.
     */
    private static <T> void insertAndPrint(IService<T> service, T row, Supplier<Long> id) {
        service.insert(row);
        // getSimpleName gives the bare entity class name, such as FormExpression, as the label.
        print("insert and selectById of " + row.getClass().getSimpleName(), service.selectById(id.get()));
    }

    private static void print(String call, Object result) {
        // fastjson serialises the result; a null result prints as the text null.
        System.out.println(call + " -> " + JSON.toJSONString(result));
    }
}
