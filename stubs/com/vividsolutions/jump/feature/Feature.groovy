/*
 * Stand-in for OpenJUMP, which is not served: a feature's attribute values by schema name.
 */
package com.vividsolutions.jump.feature

interface Feature {
    Object getAttribute(String name)

    void setAttribute(String name, Object value)

    Object[] getAttributes()
}
