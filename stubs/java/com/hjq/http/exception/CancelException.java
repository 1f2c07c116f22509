/* Stand-in for EasyHttp (not served here): the request was cancelled or its connection broke. */
package com.hjq.http.exception;

public class CancelException extends HttpException {

    public CancelException(String message, Throwable cause) {
        super(message, cause);
    }
}
