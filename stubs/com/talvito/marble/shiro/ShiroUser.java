package com.talvito.marble.shiro;

/**
 * Stand-in for the shared library's logged-in user: only the id that the services read as
 * creator or updater.
 */
public class ShiroUser {

    private final Long id;

    public ShiroUser(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
