/* Stand-in for MagicWindow's MLinkRouter annotation (cn.magicwindow.mlink.annotation), not served by any registry: only the members this app calls. */
package cn.magicwindow.mlink.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an activity as the target of the given mLink deep-link keys. Kept at run time so a router
 * can read it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MLinkRouter {

    String[] keys();
}
