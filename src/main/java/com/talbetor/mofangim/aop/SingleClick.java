/*
 * Declares a method annotation that carries an event interval, 400 by default, for code that
 * spaces out repeated click events.
 */
package com.talbetor.mofangim.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime and limited to methods, so code running at runtime can read value() from the
 * annotated handler.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {

    /**
     * 事件间隔时间
     */
    long value() default 400L;
}
