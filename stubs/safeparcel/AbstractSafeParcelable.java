// Play-services-basement's AbstractSafeParcelable under its renamed package.
package safeparcel;

public abstract class AbstractSafeParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
