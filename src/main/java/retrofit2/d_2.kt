/*
 * Groups phone-number helpers built on libphonenumber with small implementations of several
 * unrelated interfaces. The companion functions clean digits, remap certain leading prefixes,
 * parse with a default region, and then format as E164 or international text or classify the
 * number type. getDefaultRegion supplies that region from the SIM, then the network, then the
 * locale. The instance methods allocate and recycle bitmaps, ignore digest updates, and convert
 * values to strings. They also pass the outcome of a Retrofit call or an asset pack sync failure
 * to short-named objects, and register class pairs on a config object. No method keeps state, so
 * the six shared instances behave the same.
 */
package retrofit2

import android.content.Context
import android.graphics.Bitmap
import android.telephony.TelephonyManager
import cc.c_2
import com.google.android.play.core.assetpacks.m1_2
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import kotlin.Pair

/**
 * Implements six interfaces at once, and the one-letter method names come from them. Methods a and
 * d allocate bitmaps the same way.
 */
open class d_2 : p_2, k_2, n6.a_2, m3.f_2, p3.d_2, s3.t_2 {

    override fun a(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        // config must be non-null, because the !! throws NullPointerException before
        // Bitmap.createBitmap runs.
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun b(bitmap: Bitmap) {
        // After recycle the bitmap's pixels are released, so the caller must not draw or read this
        // bitmap again.
        bitmap.recycle()
    }

    override fun c(bytes: ByteArray?, value: Any?, digest: MessageDigest?) {
        // Nothing is added to the digest.
    }

    companion object {
        /**
         * The class has no fields, so these six objects differ only by name and any one can stand
         * in for another.
         */
        @JvmField
        val BYTE_DIGEST_UPDATER = d_2()

        @JvmField
        val PUSH_CALLBACK = d_2()

        @JvmField
        val LEGACY_BITMAP_FACTORY = d_2()

        @JvmField
        val BITMAP_RECYCLER = d_2()

        @JvmField
        val BITMAP_ALLOCATOR = d_2()

        @JvmField
        val STRING_CONVERTER = d_2()

        /** Shrunk name of cleanNumber. */
        @JvmStatic
        fun j(number: String): String = cleanNumber(number)

        /** Shrunk name of forceNumberToE164. */
        @JvmStatic
        fun l(value: String, defaultRegion: String?): String = forceNumberToE164(value, defaultRegion)

        /** Shrunk name of formatPhoneNumber; the mask of defaulted arguments is not needed. */
        @JvmStatic
        fun n(
            context: Context,
            value: String,
            cc: Int?,
            needValidated: Boolean,
            stripFormatting: Boolean,
            defaultsMask: Int
        ): Pair<BigInteger?, String?>? = formatPhoneNumber(context, value, cc, needValidated, stripFormatting)

        /** Shrunk name of getPrettyNumber. */
        @JvmStatic
        fun q(context: Context, number: String, cc: Int?): String = getPrettyNumber(context, number, cc)

        /** Shrunk name of isNumber. */
        @JvmStatic
        fun r(value: String?): Boolean = isNumber(value)

        /** Shrunk name of canReceiveSMS. */
        @JvmStatic
        fun s(context: Context, number: String?, cc: Int?): Boolean = canReceiveSMS(context, number, cc)

        @JvmStatic
        fun cleanNumber(number: String): String {
            // The result holds only ASCII digits, because the regex also drops '+', spaces and
            // letters. For example, "+33 6-12.34" becomes "3361234", and an input with no digits
            // becomes "".
            return number
                .replace("-", "")
                .replace(".", "")
                .replace("[^\\d.]".toRegex(), "")
        }

        /**
         * Every path ends in cleanNumber, so the returned text holds only digits. That final step
         * even drops the '+' that E164 formatting adds.
         */
        @JvmStatic
        fun forceNumberToE164(value: String, defaultRegion: String?): String {
            var number = value
            val E164 = PhoneNumberUtil.PhoneNumberFormat.E164
            val MOBILE = PhoneNumberUtil.PhoneNumberType.MOBILE
            val logger = c_2.a
            logger.a("forceNumberToE164 => value: $number, defaultRegion: $defaultRegion")
            // A leading 00 is only removed, with no '+' put in its place. Neither this branch nor
            // the '+' branch parses or remaps the number, so "0033 6-12" simply ends as "33612".
            if (number.startsWith("00")) {
                number = number.removePrefix("00")
                logger.a("forceNumberToE164 => number already in international format.")
            } else if (number.startsWith("+")) {
                logger.a("forceNumberToE164 => number already in international format.")
            } else {
                // number is not in international format
                val phoneUtil = PhoneNumberUtil.getInstance()
                // An unknown or null region gives 0 from the library, which leaves try1 with an
                // invalid country code.
                val countryCode = phoneUtil.getCountryCodeForRegion(defaultRegion)
                // Cleaning first lets the prefix checks in remapOverseasPrefixes see bare digits.
                // Remapping happens only on this non-international path.
                number = cleanNumber(number)

                number = remapOverseasPrefixes(number)

                try {
                    logger.a("forceNumberToE164 try1 => number parsed: +$countryCode $number")
                    // try1 treats the cleaned digits as a national number under the region's
                    // country code. The '+' prefix, not defaultRegion, decides the country here.
                    val numberProto = phoneUtil.parse("+$countryCode$number", defaultRegion)
                    val type = phoneUtil.getNumberType(numberProto)
                    // The flag is true only for country code 39 numbers that are not MOBILE and
                    // false otherwise, replacing whatever parse set. When it is true, the E164
                    // text keeps the leading zero.
                    val italianLeadingZero = numberProto.countryCode == 39 && type != MOBILE
                    numberProto.setItalianLeadingZero(italianLeadingZero)
                    logger.a("forceNumberToE164 try1 => phoneUtil parse: $numberProto")
                    number = phoneUtil.format(numberProto, E164)
                    logger.a("forceNumberToE164 try1 => number: %s", number)
                } catch (e: Exception) {
                    try {
                        // try2 parses the cleaned digits as given, so defaultRegion decides the
                        // country unless the digits themselves carry one.
                        val numberProto2 = phoneUtil.parse(number, defaultRegion)
                        val type2 = phoneUtil.getNumberType(numberProto2)
                        val italianLeadingZero2 = numberProto2.countryCode == 39 && type2 != MOBILE
                        numberProto2.setItalianLeadingZero(italianLeadingZero2)
                        logger.a("forceNumberToE164 try2 => phoneUtil parse: $numberProto2")
                        // A number the library judges invalid is still returned, rebuilt from '+',
                        // the region's country code and the parsed national number.
                        number = if (phoneUtil.isValidNumber(numberProto2)) {
                            phoneUtil.format(numberProto2, E164)
                        } else {
                            "+" + phoneUtil.getCountryCodeForRegion(defaultRegion) + numberProto2.nationalNumber
                        }
                        logger.a("forceNumberToE164 try2 => number: $number")
                    } catch (e2: Exception) {
                        // keep the number as it was before this attempt
                    }
                }
            }
            number = cleanNumber(number)
            return number
        }

        /**
         * Each rule checks whether the original string starts with a five-digit block, with or
         * without '+', and replaces the first occurrence of that block with a six-digit one. For
         * example, "33269123" becomes "262269123" and "+33262123" becomes "+262262123". The blocks
         * differ after "33", so at most one rule matches, and strings matching none come back
         * unchanged.
         */
        @JvmStatic
        fun remapOverseasPrefixes(str: String): String {
            var result = str
            if (str.startsWith("33269") || str.startsWith("+33269")) {
                result = str.replaceFirst("33269".toRegex(), "262269")
            }

            if (str.startsWith("33639") || str.startsWith("+33639")) {
                result = str.replaceFirst("33639".toRegex(), "262639")
            }

            if (str.startsWith("33590") || str.startsWith("+33590")) {
                result = result.replaceFirst("33590".toRegex(), "590590")
            }

            if (str.startsWith("33690") || str.startsWith("+33690")) {
                result = result.replaceFirst("33690".toRegex(), "590690")
            }

            if (str.startsWith("33594") || str.startsWith("+33594")) {
                result = result.replaceFirst("33594".toRegex(), "594594")
            }

            if (str.startsWith("33262") || str.startsWith("+33262")) {
                result = result.replaceFirst("33262".toRegex(), "262262")
            }

            if (str.startsWith("33692") || str.startsWith("+33692")) {
                result = result.replaceFirst("33692".toRegex(), "262692")
            }

            if (str.startsWith("33693") || str.startsWith("+33693")) {
                result = result.replaceFirst("33693".toRegex(), "262693")
            }

            if (str.startsWith("33596") || str.startsWith("+33596")) {
                result = result.replaceFirst("33596".toRegex(), "596596")
            }

            if (str.startsWith("33696") || str.startsWith("+33696")) {
                result = result.replaceFirst("33696".toRegex(), "596696")
            }

            return result
        }

        /**
         * Returns the number both as a BigInteger and as text. It returns null when the text has
         * no digits, fails to parse, or fails validation when needValidated is set.
         */
        @JvmStatic
        fun formatPhoneNumber(
            context: Context,
            value: String,
            cc: Int?,
            needValidated: Boolean = false,
            stripFormatting: Boolean = false
        ): Pair<BigInteger?, String?>? {
            var number = value

            // 00 is dropped without adding '+', so such numbers go through parsing with the device
            // region.
            if (number.startsWith("00")) {
                // remove leading 00
                number = number.removePrefix("00")
            }

            // Numbers starting with "+" skip parsing unless validation is asked for. The second
            // value keeps the original formatting. An input of only "+" leaves no digits and
            // gives null.
            return if (number.startsWith("+") && !needValidated) {
                val number2 = cleanNumber(number)
                if (number2.isEmpty()) null else Pair(BigInteger(number2), number)
            } else {
                if (stripFormatting) {
                    // This also strips '+'. After that, the cc override below can apply even to
                    // numbers that were written in international form.
                    number = cleanNumber(number)
                }

                val phoneUtil = PhoneNumberUtil.getInstance()
                // The region always comes from the device. cc only adjusts the parsed result
                // afterward.
                val defaultRegion = getDefaultRegion(context)
                try {
                    number = remapOverseasPrefixes(number)
                    val numberProto = phoneUtil.parse(
                        number,
                        defaultRegion.uppercase(Locale.ROOT)
                    )
                    val type = phoneUtil.getNumberType(numberProto)
                    val italianLeadingZero = numberProto.countryCode == 39
                            && type != PhoneNumberUtil.PhoneNumberType.MOBILE
                    numberProto.setItalianLeadingZero(italianLeadingZero)

                    // cc replaces the parsed country code only when the text has no '+' and the
                    // two codes differ, and the national number is kept. For example, a number
                    // parsed as 33 with cc 262 formats as "+262" followed by the same national
                    // digits.
                    if (cc != null && numberProto.countryCode != cc && !number.startsWith(
                            "+"
                        )
                    ) {
                        numberProto.setCountryCode(cc)
                    }

                    val formattedNumber =
                        phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164)

                    return if (!needValidated) {
                        // BigInteger accepts the leading '+' of the E164 text, so both values hold
                        // the same digits.
                        Pair(BigInteger(formattedNumber), formattedNumber)
                    } else if (phoneUtil.isValidNumber(numberProto)) {
                        // The first value joins country code and national number as integers. So a
                        // leading zero kept for code 39 in formattedNumber is missing here.
                        val formatted =
                            numberProto.countryCode.toString() + "" + numberProto.nationalNumber
                        Pair(BigInteger(formatted), formattedNumber)
                    } else {
                        c_2.a
                            .a("formatPhoneNumber => needValidated: number is invalid!!!")
                        null
                    }
                } catch (e: Exception) {
                    // Parse errors and any other exception end up here, and the function then
                    // returns null.
                    c_2.a.c("formatPhoneNumber => error: $e")
                }
                null
            }
        }

        /**
         * Tries the SIM country, then the network country, then the configuration locale's
         * country, and finally "fr". An empty value or a thrown exception moves on to the next
         * source. The sources may differ in letter case, so callers uppercase the result.
         */
        @JvmStatic
        fun getDefaultRegion(context: Context): String {
            var region: String? = null

            try {
                // "phone" is the telephony service name. A missing service or a failed cast
                // throws, and the catch below handles it.
                val tm =
                    context.getSystemService("phone") as TelephonyManager
                val countryIso = tm.simCountryIso
                if (countryIso != null && countryIso.isNotEmpty()) {
                    region = countryIso
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (region != null) {
                return region
            }

            try {
                val tm =
                    context.getSystemService("phone") as TelephonyManager
                val countryIso = tm.networkCountryIso
                if (countryIso != null && countryIso.isNotEmpty()) {
                    region = countryIso
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (region != null) {
                return region
            }

            try {
                if (context.resources.configuration.locale.country.isNotEmpty()) {
                    region =
                        context.resources.configuration.locale.country
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (region != null) {
                return region
            }

            return "fr"
        }

        @JvmStatic
        fun getPrettyNumber(context: Context, number: String, cc: Int?): String {
            // An unknown cc maps to the library's unknown-region code rather than null. So the
            // device region is used only when cc is null.
            val phoneUtil = PhoneNumberUtil.getInstance()
            var defaultRegion: String? = null
            if (cc != null) {
                defaultRegion = phoneUtil.getRegionCodeForCountryCode(cc)
            }

            if (defaultRegion == null) {
                defaultRegion = getDefaultRegion(context)
            }

            return try {
                val phoneNumber = phoneUtil.parse(
                    number, defaultRegion
                        .uppercase(Locale.ROOT)
                )
                val typed = phoneUtil.getNumberType(phoneNumber)
                val italianLeadingZero = phoneNumber.countryCode == 39
                        && typed != PhoneNumberUtil.PhoneNumberType.MOBILE
                phoneNumber.setItalianLeadingZero(italianLeadingZero)
                // INTERNATIONAL format writes '+', the country code, and the national digits in
                // groups separated by spaces.
                phoneUtil.format(phoneNumber,
                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            } catch (e: NumberParseException) {
                c_2.a.c("getPretty => error: $e")
                number
            }
        }

        /**
         * Strips spaces, dashes, dots and every '+', then accepts the rest if it parses as a Long.
         * "+33 6-12" gives true and "06 12 ab" false. Input made only of separators, or digits
         * beyond Long range, also gives false. Null or empty input gives false without any
         * message.
         */
        @JvmStatic
        fun isNumber(value: String?): Boolean {
            var something = false
            if (value != null && value.isNotEmpty()) {
                something = try {
                    value
                        .replace(" ", "")
                        .replace("-", "")
                        .replace(".", "")
                        .replace("+", "").toLong()
                    c_2.a.a("isNumber => value is a number: $value")
                    true
                } catch (e: NumberFormatException) {
                    c_2.a.a("isNumber => value is not a number: $value")
                    false
                }
            }
            return something
        }

        /**
         * Returns true only for MOBILE and FIXED_LINE_OR_MOBILE. Fixed lines, other types and
         * parse failures give false, and the region is chosen the same way as in getPrettyNumber.
         */
        @JvmStatic
        fun canReceiveSMS(context: Context, number: String?, cc: Int?): Boolean {
            c_2.a.a("canReceiveSMS => number: $number, cc: $cc")

            val phoneUtil = PhoneNumberUtil.getInstance()

            var defaultRegion: String? = null
            if (cc != null) {
                defaultRegion = phoneUtil.getRegionCodeForCountryCode(cc)
            }

            if (defaultRegion == null) {
                defaultRegion = getDefaultRegion(context)
            }

            return try {
                val phoneNumber = phoneUtil.parse(
                    number, defaultRegion
                        .uppercase(Locale.ROOT)
                )
                c_2.a.a("canReceiveSMS => phoneNumber: $phoneNumber")
                val phoneNumberType = phoneUtil.getNumberType(phoneNumber)
                c_2.a
                    .a("canReceiveSMS => phoneNumberType: $phoneNumberType")
                when (phoneNumberType) {
                    PhoneNumberUtil.PhoneNumberType.MOBILE -> true
                    PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE -> true
                    else -> false
                }
            } catch (e: NumberParseException) {
                System.err.println("NumberParseException was thrown: $e")
                false
            }
        }
    }

    /**
     * Works for any non-null value by returning its toString text.
     */
    override fun g(value: Any): Any {
        return value.toString()
    }

    /**
     * Identical to a, so config must also be non-null here.
     */
    override fun d(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun i() {
        // Intentionally empty.
    }

    override fun h(value: Int) {
        // Intentionally empty.
    }

    /**
     * The success message is added only when the status is in 200 to 299. Other responses appear
     * only in the first message.
     */
    override fun e(call: Call<*>, response: Response<*>) {
        val logger = c_2.a
        logger.a("addPushRegister => $response")
        if (response.isSuccessful) {
            logger.a("addPushRegister => Success to send push token")
        }
    }

    override fun f(call: Call<*>, t: Throwable) {
        // The throwable's text goes to c_2.a.c, not to the a method used for the other messages.
        c_2.a.c("addPushRegister => error: $t")
    }

    fun k(config: n7.a_2) {
        // config must actually be an o7.d_2; any other type throws ClassCastException here.
        val builder = config as o7.d_2
        // Twelve classes are registered, and each handler object from k4 is shared by two of them.
        builder.a(k4.o_2::class.java, k4.c_2.a)
        builder.a(k4.i_2::class.java, k4.c_2.a)
        builder.a(k4.r_2::class.java, k4.f_2.a)
        builder.a(k4.l_2::class.java, k4.f_2.a)
        builder.a(k4.p_2::class.java, k4.d_2.a)
        builder.a(k4.j_2::class.java, k4.d_2.a)
        builder.a(k4.a_2::class.java, k4.b_2.a)
        builder.a(k4.h_2::class.java, k4.b_2.a)
        builder.a(k4.q_2::class.java, k4.e_2.a)
        builder.a(k4.k_2::class.java, k4.e_2.a)
        builder.a(k4.s_2::class.java, k4.g_2.a)
        builder.a(k4.n_2::class.java, k4.g_2.a)
    }

    override fun p(factory: s3.y_2): s3.s_2 {
        // The factory argument is ignored; the same s3.b0_2.a object is returned for every call.
        return s3.b0_2.a
    }

    override fun onFailure(exception: Exception) {
        val logger = m1_2.e
        val s = "Could not sync active asset packs. %s"

        // %s inserts the exception's toString text into the message.
        logger.e(s.format(exception))
    }

}
