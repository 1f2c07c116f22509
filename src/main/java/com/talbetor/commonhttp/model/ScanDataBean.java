package com.talbetor.commonhttp.model;

/**
 * Reply of the QR code lookup. The screens that ask for it only react to its arrival and read no
 * field of it, so it declares no members.
 */
public class ScanDataBean {
}
