/* Stand-in for EasyHttp (not served here): the server rejected the login token. */
package com.hjq.http.exception;

public class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }
}
