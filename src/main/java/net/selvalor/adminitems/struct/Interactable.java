/*
 * Empty marker interface; types can implement it so code can test for it with instanceof.
 */
package net.selvalor.adminitems.struct;

public interface Interactable {
}
