/*
 * Names the implementation class; it is kept at runtime so PortalS can read it by reflection.
 */
package com.talbetor.commonhttp.portals

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceName(val value: String)
