package v8

/** The JSON name of a field. */
typealias b_2 = com.google.gson.annotations.SerializedName
