/*
 * Stand-in for Scriptom, which needs Windows COM and Excel: a COM object whose properties and
 * methods go to a Groovy object. Only "Excel.Application" exists, see ExcelApplication.
 */
package org.codehaus.groovy.scriptom

class ActiveXObject {
    private Object target

    ActiveXObject(String progId) {
        if (progId != "Excel.Application") {
            throw new IllegalArgumentException("COM-Objekt nicht vorhanden: ${progId}")
        }
        target = new ExcelApplication()
    }

    private ActiveXObject() {
    }

    static ActiveXObject wrap(Object target) {
        def object = new ActiveXObject()
        object.@target = target
        object
    }

    Object getProperty(String name) {
        target."${name}"
    }

    void setProperty(String name, Object value) {
        target."${name}" = value
    }

    Object invokeMethod(String name, Object args) {
        target.invokeMethod(name, args)
    }
}
