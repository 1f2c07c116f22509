package com.talbetor.mofangim.mvp.model;

/**
 * An entry of the region lookup by name. No screen requests the lookup or reads an entry, so it
 * declares no members.
 */
public class RegionListResult {
}
