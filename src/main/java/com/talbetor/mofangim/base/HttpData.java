package com.talbetor.mofangim.base;

/**
 * The app module's name for the reply the EasyHttp request handler reads.
 */
public class HttpData extends com.talbetor.commonhttp.base.HttpData {
}
