package app.ui.helpers

/** replace irregular characters in phone number. */
fun String.normalizePhoneNumber(countryCode: String): String {
    val input = this
        .replace(",", "")
        .replace(" ", "")
        .replace("(", "")
        .replace(")", "")
        .replace("-", "");
    val normalized: String;

    when {
        // A "00" international prefix becomes "+", so "0044123" becomes "+44123".
        input.startsWith("00") -> normalized = input.replaceFirst("00", "+");
        // A single leading zero is replaced by the country code, for example "0123" with "44"
        // gives "44123".
        input.startsWith("0") -> normalized = input.replaceFirst("0", countryCode);
        !input.startsWith("+") -> normalized = countryCode + input;
        else -> normalized = input;
    }

    // Only a leading country code is removed, so digits in the middle that match it are kept.
    return normalized
        .replace("+", "")
        .removePrefix(countryCode.replace("+", ""));
}
