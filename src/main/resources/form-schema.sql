-- 表单模块的表结构 (MariaDB)
DROP TABLE IF EXISTS form;
CREATE TABLE form (
    id BIGINT NOT NULL PRIMARY KEY,
    process_id BIGINT NOT NULL,
    code VARCHAR(32),
    name VARCHAR(255),
    description VARCHAR(1000),
    icon VARCHAR(64),
    layout INT,
    style VARCHAR(1000),
    sort INT,
    documentation TEXT,
    process_flag TINYINT(1),
    client_app_flag TINYINT(1),
    creater BIGINT,
    create_time INT,
    updater BIGINT,
    update_time INT,
    KEY idx_form_process (process_id)
);

DROP TABLE IF EXISTS form_field;
CREATE TABLE form_field (
    id BIGINT NOT NULL PRIMARY KEY,
    form_id BIGINT NOT NULL,
    field_id BIGINT,
    title VARCHAR(255),
    widget_name VARCHAR(255),
    type VARCHAR(32),
    value_type VARCHAR(32),
    description VARCHAR(1000),
    placeholder VARCHAR(255),
    required TINYINT(1) NOT NULL DEFAULT 0,
    sort INT,
    props TEXT,
    delete_flag TINYINT(1) NOT NULL DEFAULT 0,
    creater BIGINT,
    create_time INT,
    updater BIGINT,
    update_time INT,
    KEY idx_form_field_form (form_id)
);

DROP TABLE IF EXISTS form_desinger;
CREATE TABLE form_desinger (
    form_id BIGINT NOT NULL PRIMARY KEY,
    desinger_json LONGTEXT
);

DROP TABLE IF EXISTS form_scope;
CREATE TABLE form_scope (
    id BIGINT NOT NULL PRIMARY KEY,
    form_id BIGINT NOT NULL,
    range_type INT NOT NULL,
    user_id BIGINT,
    department_id BIGINT,
    creater BIGINT,
    create_time INT,
    KEY idx_form_scope_form (form_id)
);

DROP TABLE IF EXISTS form_setting;
CREATE TABLE form_setting (
    id BIGINT NOT NULL PRIMARY KEY,
    form_id BIGINT NOT NULL,
    form_link VARCHAR(1000),
    print_template_url VARCHAR(1000),
    push_type INT,
    creater BIGINT,
    create_time INT,
    updater BIGINT,
    update_time INT,
    KEY idx_form_setting_form (form_id)
);

DROP TABLE IF EXISTS form_data_scope;
CREATE TABLE form_data_scope (id BIGINT NOT NULL PRIMARY KEY, form_id BIGINT NOT NULL);

DROP TABLE IF EXISTS form_expression;
CREATE TABLE form_expression (id BIGINT NOT NULL PRIMARY KEY, form_id BIGINT NOT NULL);

DROP TABLE IF EXISTS form_outline_setting;
CREATE TABLE form_outline_setting (id BIGINT NOT NULL PRIMARY KEY, form_id BIGINT NOT NULL);

DROP TABLE IF EXISTS form_validation;
CREATE TABLE form_validation (id BIGINT NOT NULL PRIMARY KEY, form_id BIGINT NOT NULL);
