/*
 * Base for the service tests: SpringJUnit4ClassRunner builds the FormConfig context and injects
 * its beans, and a @Before reloads the tables so each test starts from the same rows whatever
 * earlier tests wrote.
 */
package com.talvito.toa.form.service;

import com.talvito.toa.form.FormExample;
import com.talvito.toa.form.config.FormConfig;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Starts the module's configuration against MariaDB; each test begins on freshly loaded tables.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = FormConfig.class)
public abstract class FormTestBase {

    /**
     * Package-private copy of the example's process id for subclasses in this package.
     */
    static final long PROCESS_ID = FormExample.PROCESS_ID;

    @Autowired
    private DataSource dataSource;
    @Autowired
    protected IFormService formService;

    @Before
    public void loadSchema() {
        // Runs before every subclass @Before, so data saved there sits on freshly loaded tables.
        FormExample.loadSchema(dataSource);
    }
}
