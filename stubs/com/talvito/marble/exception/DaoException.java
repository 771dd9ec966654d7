package com.talvito.marble.exception;

/**
 * Stand-in for the shared library's data access exception: unchecked, so that throwing it rolls
 * back the surrounding transaction.
 */
public class DaoException extends RuntimeException {

    public DaoException(String message) {
        super(message);
    }
}
