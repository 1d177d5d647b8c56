/*
 * Declares the configuration source's lists of selectable string values, one getter per input
 * category.
 */
package mellemex.model

/**
 *  Define functions to provide configuration values.
 */
interface MellemexConfigProvider {

    List<String> getKlimabereichValues()

    List<String> getBodenartValues()

    List<String> getAbdeckungValues()

    List<String> getGewichtLeichnamValues()

    List<String> getGewichtSargValues()

    List<String> getTiefeSargoberkanteValues()

    List<String> getBewaesserungValues()

    List<String> getSargholzValues()
}
