package android.view

import java.text.Normalizer

/** This text without its diacritics ("Élodie" gives "Elodie"), for accent-insensitive search. */
fun String.removeAccents(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
