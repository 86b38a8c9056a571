/*
 * Game error that carries either a numeric text code, whose text is read from the text cache, or a
 * literal message. The two message constructors set code -100 to mark that the stored message
 * should be returned instead of a cache lookup.
 */
package com.branelia.kf7.exception;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.message.ErrorDetail;

public final class GameException extends Exception {
    private short code;
    private String message;
    private int errorType;
    private ErrorDetail detail;

    /**
     * Leaves message null and passes no text to the superclass, so the text comes only from the
     * cache through the code.
     */
    public GameException(int errorType, short code, ErrorDetail detail) {
        this.errorType = errorType;
        this.code = code;
        this.detail = detail;
    }

    public GameException(String message) {
        super(message);
        this.code = -100;
        this.message = message;
    }

    public GameException(String message, Exception cause) {
        super(message, cause);
        this.code = -100;
        this.message = message;
    }

    public final short getCode() {
        return code;
    }

    public final String getErrorText() {
        return code == -100 ? message : CacheMgr.textCache.getText(code);
    }

    @Override
    public final String getMessage() {
        return code == -100 ? message : CacheMgr.textCache.getText(code);
    }
}
