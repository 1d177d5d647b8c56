/*
 * Stand-in for OpenJUMP, which is not served: the attribute types the project declares.
 */
package com.vividsolutions.jump.feature

enum AttributeType {
    STRING, DOUBLE, INTEGER
}
