/*
 * Checks soil-type abbreviations and maps them to their group codes using a tree that NodeBuilder
 * builds once per instance. Lookups walk that tree, comparing abbreviations without regard to
 * case. findMellemexBodenartgruppe first finds the group code in the tree, then looks it up in a
 * separate map of display labels. printTree and main only print the tree and sample lookups.
 */
package mellemex.model

public class BodenartValidator {

	/**
	 * Each bodenart node holds its abbreviation in the kurz attribute and its description as the
	 * node value; each group holds name and kurz attributes. Because matching lowercases both
	 * sides, "Tu3" and "tu3" select the same entry.
	 */
	private Node bodenarten = new NodeBuilder().bodenarten {
		bodenartgruppe(name:"Lehmtone", kurz:"lt") {
			bodenart(kurz:"Tt"          , "reiner Ton")
			bodenart(kurz:"Tu2"         , "schwach schluffiger Ton")
			bodenart(kurz:"Tl"          , "lehmiger Ton")
			bodenart(kurz:"Ts2"         , "schwach sandiger Ton")
		}
		bodenartgruppe(name:"Schlufftone", kurz:"ut") {
			bodenart(kurz:"Tu3"         , "mittel schluffiger Ton")
			bodenart(kurz:"Tu4"         , "stark schluffiger Ton")
			bodenart(kurz:"Lt3"         , "mittel toniger Lehm")
		}
		bodenartgruppe(name:"Tonlehme", kurz:"tl") {
			bodenart(kurz:"Lts"         , "sandig-toniger Lehm")
			bodenart(kurz:"Ts3"         , "mittel sandiger Ton")
			bodenart(kurz:"Ts4"         , "stark sandiger Ton")
		}
		bodenartgruppe(name:"Normallehme", kurz:"ll") {
			bodenart(kurz:"Lt2"         , "schwach toniger Lehm")
			bodenart(kurz:"Ls2"         , "schwach sandiger Lehm")
			bodenart(kurz:"Ls3"         , "mittel sandiger Lehm")
			bodenart(kurz:"Ls4"         , "stark sandiger Lehm")
		}
		bodenartgruppe(name:"Sandlehme", kurz:"sl") {
			bodenart(kurz:"Slu"         , "schluffig-lehmiger Sand")
			bodenart(kurz:"Sl4"         , "stark lehmiger Sand")
			bodenart(kurz:"St3"         , "mittel toniger Sand")
		}
		bodenartgruppe(name:"Tonschluffe", kurz:"tu") {
			bodenart(kurz:"Ut4"         , "stark toniger Schluff")
			bodenart(kurz:"Lu"          , "schluffiger Lehm")
		}
		bodenartgruppe(name:"Lehmschluffe", kurz:"lu") {
			bodenart(kurz:"Ut2"         , "schwach toniger Schluff")
			bodenart(kurz:"Ut3"         , "mittel toniger Schluff")
			bodenart(kurz:"Uls"         , "sandig-lehmiger Schluff")
		}
		bodenartgruppe(name:"Sandschluffe", kurz:"su") {
			bodenart(kurz:"Us"          , "sandiger Schluff")
			bodenart(kurz:"Uu"          , "reiner Schluff")
		}
		bodenartgruppe(name:"Reinsande", kurz:"ss") {
			bodenart(kurz:"Ss"          , "reiner Sand")
			bodenart(kurz:"fS"          , "Feinsand")
			bodenart(kurz:"fSms"        , "mittelsandiger Feinsand")
			bodenart(kurz:"fSgs"        , "grobsandiger Feinsand")
			bodenart(kurz:"mS"          , "Mittelsand")
			bodenart(kurz:"mSfs"        , "feinsandiger Mittelsand")
			bodenart(kurz:"mSgs"        , "grobsandiger Mittelsand")
			bodenart(kurz:"gS"          , "Grobsand")
			bodenart(kurz:"gSfs"        , "feinsandiger Grobsand")
			bodenart(kurz:"gSms"        , "mittelsandiger Grobsand")
		}
		bodenartgruppe(name:"Schluffsande", kurz:"us") {
			bodenart(kurz:"Su3"         , "mittel schluffiger Sand")
			bodenart(kurz:"Su4"         , "stark schluffiger Sand")
		}
		bodenartgruppe(name:"Lehmsande", kurz:"ls") {
			bodenart(kurz:"St2"         , "schwach toniger Sand")
			bodenart(kurz:"Su2"         , "schwach schluffiger Sand")
			bodenart(kurz:"Sl2"         , "schwach lehmiger Sand")
			bodenart(kurz:"Sl3"         , "mittel lehmiger Sand")
		}
	}

	/**
	 * The keys are the same codes as the groups' kurz attributes in the tree, so a short name from
	 * findBodenartgruppe can be used directly as a key.
	 */
	private Map<String, String> mellemexBodenartgruppen = [
		ss: "Reinsande - ss (Ss)", ls: "Lehmsande - ls (Su2, Sl2, Sl3, St2)",
		us: "Schluffsande - us (Su3, Su4)", sl: "Sandlehme - sl (Slu, Sl4, St3)",
		ll: "Lehme - ll (Ls2, Ls3, Ls4, Lt2)", tl: "Tonlehme - tl (Ts4, Ts3)",
		su: "Sandschluffe - su (Uu, Us)", lu: "Lehmschluffe - lu (Ut2, Ut3, Uls)",
		tu: "Tonschluffe - tu (Ut4, Lu)", ut: "Schlufftone - ut (Lt3, Tu3, Tu4)",
		lt: "Lehmtone - lt (Ts2, Tl, Tu2, Tt)"
	]
	
	public String getMellemexBodenartgruppe(String bodenartgruppe) {
		// A key that is not in the map, including null, yields null.
		return mellemexBodenartgruppen[bodenartgruppe]
	}

	public String findMellemexBodenartgruppe(String bodenart) {
		// This relies on the default short-name form, because only the short code matches the
		// map's keys.
		def bodenartgruppe = findBodenartgruppe(bodenart)
		return getMellemexBodenartgruppe(bodenartgruppe)
	}

	/**
	 * Example: "su3" matches Su3, whose parent group is Schluffsande. The method returns "us", or
	 * "us - Schluffsande" when returnFullName is true. It expects a non-null abbreviation, because
	 * toLowerCase is called on it.
	 */
	public String findBodenartgruppe(String bodenart, boolean returnFullName = false) {
		// The GPath flattens the entries of all groups in declaration order, and find returns the
		// first match. If nothing matches, the safe-navigation steps below turn both names into
		// null, and null is returned in either form.
		def bodenartNode = bodenarten.bodenartgruppe.bodenart.find {
			it.@kurz.toLowerCase() == bodenart.toLowerCase()
		}
		def shortName = bodenartNode?.parent()?.@kurz
		def fullName = bodenartNode?.parent()?.@name
		
		return returnFullName && shortName ? shortName + " - " + fullName : shortName
	}

	public boolean validateBodenart(String bodenart) {
		// This uses the same comparison as findBodenartgruppe, so true here means that method
		// finds a group. any stops at the first match.
		return bodenarten.bodenartgruppe.bodenart.any {
			it.@kurz.toLowerCase() == bodenart.toLowerCase()
		}
	}
	
	public void printTree() {
		// Prints each group's full name, followed by its entries as "- description
		// (abbreviation)".
		bodenarten.bodenartgruppe.each { bodenartgruppe ->
			println bodenartgruppe.@name
			bodenartgruppe.bodenart.each { bodenart ->
				println "- ${bodenart.value()} (${bodenart.@kurz})"
			}
		}
	}

	public static void main(String... args) {
		def validator = new BodenartValidator()
		validator.printTree()
		// Expected output is "us" for Su3 and null for the unknown abbreviation, then true and
		// false from the validation calls.
		println validator.findBodenartgruppe("Su3")
		println validator.findBodenartgruppe("abcde")
		println validator.validateBodenart("Su3")
		println validator.validateBodenart("abcde")
	}
}
