// Stand-in for an unidentified two-getter library interface (renamed).
package holders

import delegates.DelegateValue
import owners.OwnerValue

interface Holder {
    fun ownerValue(): OwnerValue
    fun delegateValue(): DelegateValue
}
