/*
 * Field annotation kept at run time so reflection can read it, carrying a path prefix that
 * defaults to "adminitem." and an optional name.
 */
package net.selvalor.adminitems.struct.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigValue {

    public String path() default "adminitem.";

    public String name() default "";

}
