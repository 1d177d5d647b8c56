/*
 * Loads a Properties object from a classpath resource through a given class loader, and offers a
 * shortcut that reads mellemex/mellemex.properties through the class loader of the Mellemex class.
 */
package mellemex.util

import mellemex.Mellemex

/**
 * Helfer-Klasse für die Arbeit mit
 * Eigenschafts-Dateien
 */
class PropertiesUtils
{
    /**
     * Properties mit dem angegebenen ClassLoader aus der angegebenen
     * Resource-Datei (z. B. einer .properties-Datei) auslesen und zurückgeben
     */
    public static Properties loadProperties( String resource, ClassLoader classLoader )
    {
        def properties = new Properties()
        // If the resource cannot be found, getResourceAsStream returns null, and withStream
        // then throws a NullPointerException.
        classLoader.getResourceAsStream( resource ).withStream { properties.load( it ) }

        return properties
    }

    /**
     * Properties mit dem Mellemex-ClassLoader aus der .properties-Datei auslesen
     * Diese Methode lässt sich auch aus Java-Programmen heraus aufrufen
     */
    public static Properties loadMellemexProperties()
    {
        def classLoader = Mellemex.getClassLoader()

        // A ClassLoader resolves this name from the classpath root, so it carries no leading
        // slash.
        def properties = loadProperties( 'mellemex/mellemex.properties', classLoader )

        return properties
    }
}
