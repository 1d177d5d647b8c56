/*
 * Stand-in for the JFormDesigner runtime, which is not served: builds the Swing components of a
 * form model. A component element names its class and name; its other attributes are bean
 * properties. A layout element sets the container's layout, a constraints attribute is passed to
 * add, a title attribute makes the child a tab, a scroll pane shows its child, and an event
 * element calls the named method of the target on each action.
 */
package com.jformdesigner.runtime

import java.awt.Component
import javax.swing.JScrollPane

class FormCreator {
    private FormModel formModel
    private boolean setComponentNames
    private Object target
    private Map<String, Component> components = [:]

    FormCreator(FormModel formModel) {
        this.formModel = formModel
    }

    void setSetComponentNames(boolean setComponentNames) {
        this.setComponentNames = setComponentNames
    }

    void setTarget(Object target) {
        this.target = target
    }

    void createAll() {
        formModel.root.component.each { create(it) }
    }

    Component getComponent(String name) {
        def component = components[name]
        if (component == null) {
            throw new IllegalArgumentException("Komponente nicht vorhanden: ${name}")
        }
        component
    }

    private Component create(Node node) {
        def component = newBean(node)
        if (node.@name) {
            components[node.@name] = component
            if (setComponentNames) {
                component.name = node.@name
            }
        }
        node.layout.each { component.layout = newBean(it) }
        node.event.each { event -> component.addActionListener { target."${event.@handler}"(it) } }
        node.component.each { child ->
            def childComponent = create(child)
            if (child.@title) {
                component.addTab(child.@title, childComponent)
            } else if (component instanceof JScrollPane) {
                component.viewportView = childComponent
            } else if (child.@constraints) {
                component.add(childComponent, child.@constraints)
            } else {
                component.add(childComponent)
            }
        }
        component
    }

    private Object newBean(Node node) {
        def bean = Class.forName(node.@class).getDeclaredConstructor().newInstance()
        node.attributes().findAll { !(it.key in ['class', 'name', 'constraints', 'title']) }.each { key, value ->
            def type = bean.metaClass.getMetaProperty(key).type
            bean."${key}" = type == int ? value.toInteger() : type == boolean ? value.toBoolean() : value
        }
        bean
    }
}
