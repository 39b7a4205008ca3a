// Stand-ins for firebase-config-interop's RolloutAssignment (with its AutoValue builder) and RolloutsState.
package rollouts

data class Assignment(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long
)

class AssignmentBuilder {
    @JvmField var rolloutId: String? = null
    @JvmField var variantId: String? = null
    @JvmField var parameterKey: String? = null
    @JvmField var parameterValue: String? = null
    @JvmField var templateVersion = 0L
    @JvmField var setFlags = 0

    fun build(): Assignment {
        // The AutoValue builder lists each missing property in this message; this stub's message
        // names none.
        check(setFlags and 1 != 0 && rolloutId != null && variantId != null && parameterKey != null && parameterValue != null) {
            "Missing required properties"
        }
        return Assignment(rolloutId!!, variantId!!, parameterKey!!, parameterValue!!, templateVersion)
    }
}

data class RolloutsSnapshot(val rolloutAssignments: Set<Assignment>)
