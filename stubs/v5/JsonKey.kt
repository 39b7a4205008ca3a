// Stand-in for Gson's @SerializedName (renamed): the JSON key of a field.
package v5

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonKey(val value: String)
