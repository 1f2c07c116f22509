package com.talbetor.mofangim.mvp.model;

/**
 * One entry of the information (news) list. The list is passed to the view unchanged, so no
 * member is read here.
 */
public class InformationResult {
}
