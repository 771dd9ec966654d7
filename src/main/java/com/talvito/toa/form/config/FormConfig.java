/*
 * Builds the form module's Spring context. Properties from form.properties feed one JDBC data
 * source, which both the MyBatis-Plus session factory and the transaction manager use, so mapper
 * calls made inside a transaction it opens run on that same connection and roll back together.
 * @MapperScan turns the dao package's interfaces into mappers bound to this session factory, and
 * @ComponentScan registers the service implementations that call them. The example runner and the
 * test base both start this class to get the whole chain.
 */
package com.talvito.toa.form.config;

import com.baomidou.mybatisplus.MybatisConfiguration;
import com.baomidou.mybatisplus.spring.MybatisSqlSessionFactoryBean;

import java.io.IOException;

import javax.sql.DataSource;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * <p>
 * 表单模块的启动配置：数据源、MyBatis-Plus、Mapper 与服务
 * </p>
 * Settings come from form.properties; a system property of the same name overrides each.
 */
@Configuration
@PropertySource("classpath:form.properties")
@MapperScan("com.talvito.toa.form.dao")
@ComponentScan("com.talvito.toa.form.service.impl")
@EnableTransactionManagement
public class FormConfig {

    @Bean
    public DataSource dataSource(Environment env) {
        // DriverManagerDataSource opens a new connection on each request, without pooling;
        // getProperty gives null for a key found in neither source.
        return new DriverManagerDataSource(env.getProperty("jdbc.url"),
                env.getProperty("jdbc.username"), env.getProperty("jdbc.password"));
    }

    @Bean
    public MybatisSqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) throws IOException {
        // The MyBatis-Plus factory bean, rather than the plain MyBatis one, lets the scanned
        // mappers also get the generic CRUD calls the services use.
        MybatisSqlSessionFactoryBean sqlSessionFactory = new MybatisSqlSessionFactoryBean();
        sqlSessionFactory.setDataSource(dataSource);
        // Mapper XML is read from the classpath's mapper folder; getResources throws IOException
        // if the pattern cannot be resolved.
        sqlSessionFactory.setMapperLocations(new PathMatchingResourcePatternResolver()
                .getResources("classpath:mapper/*.xml"));
        // The mapper XML selects snake_case columns into camelCase fields.
        MybatisConfiguration configuration = new MybatisConfiguration();
        configuration.setMapUnderscoreToCamelCase(true);
        // This configuration replaces the factory's default one, so the camel-case mapping is the
        // only setting changed here.
        sqlSessionFactory.setConfiguration(configuration);
        return sqlSessionFactory;
    }

    @Bean
    public PlatformTransactionManager transactionManager(DataSource dataSource) {
        // Built on the same DataSource as the session factory, so a transaction it opens covers
        // mapper writes, which the failing-save test depends on.
        return new DataSourceTransactionManager(dataSource);
    }
}
