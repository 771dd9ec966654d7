-- Stand-in for the organisation module of the wider system, which owns users and departments:
-- only the id and name that the form scope queries read.
DROP TABLE IF EXISTS org_user;
CREATE TABLE org_user (id BIGINT NOT NULL PRIMARY KEY, name VARCHAR(255));

DROP TABLE IF EXISTS org_department;
CREATE TABLE org_department (id BIGINT NOT NULL PRIMARY KEY, name VARCHAR(255));
