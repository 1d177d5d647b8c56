/*
 * Stand-in for Scriptom, which needs Windows COM: there is no COM apartment to release.
 */
package org.codehaus.groovy.scriptom

class Scriptom {
    static void releaseApartment() {
    }
}
