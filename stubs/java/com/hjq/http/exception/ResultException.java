/* Stand-in for EasyHttp (not served here): the server answered, but its result reports a failure. */
package com.hjq.http.exception;

public class ResultException extends HttpException {

    private final Object data;

    public ResultException(String message, Object data) {
        super(message);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
