/*
 * Empty marker interface; within this package its simple name hides java.lang.Throwable.
 */
package net.selvalor.adminitems.struct;

public interface Throwable {
}
