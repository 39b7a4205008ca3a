/*
 * Implements several single-method interfaces in one class, with the int type picking what each
 * method does. create maps types to factory calls of the transport, installations and sessions
 * registrars, or builds a SetRegistry. accept tests strings, b converts a double along one of two
 * curves, and apply calls an AppMetrica helper on its argument. then returns an already completed
 * task. A type that a method does not list takes that method's default branch.
 */
package app.core.registry;

import android.app.Activity;
import android.app.ActivityManager;
import android.telephony.SubscriptionManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.Component;
import components.ComponentFactory;

import container.ComponentContainer;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Dm;
import io.appmetrica.analytics.impl.E2_2;
import io.appmetrica.analytics.impl.Ok;
import io.appmetrica.analytics.impl.Rn;
import io.appmetrica.analytics.impl.Sn;
import io.appmetrica.analytics.impl.Un;
import io.appmetrica.analytics.impl.j2_2;
import io.appmetrica.analytics.impl.s6_2;

import registrations.Dependency;
import registrations.SetRegistry;
import registrations.SingletonHolder;

import settings.SettingsSnapshot;
import settings.SettingsUpdate;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class ComponentSelector implements Component, filters.Callback, handlers.Handler2, FunctionWithThrowable, Un, s6_2, SuccessContinuation<Object, Object>, OnFailureListener {
    public final int type;

    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public boolean a(Throwable throwable) {
        return j2_2.a(throwable);
    }

    @Override
    public JSONObject a(JSONObject first, JSONObject second) {
        // Type 17 merges the two objects with Rn; every other type uses Sn.
        return this.type != 17 ? Sn.a(first, second) : Rn.a(first, second);
    }

    public ComponentSelector(int type) {
        this.type = type;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Types 1, 2 and 3 go to the transport registrar's c, b and a; 9 goes to installations; 20
        // builds a SetRegistry; 25 to 28 go to sessions f, e, d and c; any other type goes to
        // sessions a.
        int i = this.type;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 9) {
                        return FirebaseInstallationsRegistrar.a(componentContainer);
                    }
                    if (i != 20) {
                        switch (i) {
                            case 25:
                                return FirebaseSessionsRegistrar.f(componentContainer);
                            case 26:
                                return FirebaseSessionsRegistrar.e(componentContainer);
                            case 27:
                                return FirebaseSessionsRegistrar.d(componentContainer);
                            case 28:
                                return FirebaseSessionsRegistrar.c(componentContainer);
                            default:
                                return FirebaseSessionsRegistrar.a(componentContainer);
                        }
                    }
                    // Collects every Dependency component the container provides for the new
                    // registry.
                    Set set = componentContainer.setOf(ComponentFactory.of(Dependency.class));
                    // lazily created shared holder, guarded by double-checked locking
                    SingletonHolder holder = SingletonHolder.instance;
                    if (holder == null) {
                        synchronized (SingletonHolder.class) {
                            // The instance is read again under the lock, so when two threads race
                            // only one holder is created; every type-20 registry shares it.
                            holder = SingletonHolder.instance;
                            if (holder == null) {
                                holder = new SingletonHolder();
                                holder.registrations = new HashSet<>();
                                SingletonHolder.instance = holder;
                            }
                        }
                    }
                    return new SetRegistry(set, holder);
                }
                return TransportRegistrar.a(componentContainer);
            }
            return TransportRegistrar.b(componentContainer);
        }
        return TransportRegistrar.c(componentContainer);
    }

    @Override
    public boolean accept(Object obj) {
        // Types 11 and 12 accept any string, including an empty one, while 10 and the default
        // reject it; "" is rejected for type 10 and accepted for 11.
        switch (this.type) {
            case 10:
                return !((String) obj).isEmpty();
            case 11:
                return true;
            case 12:
                String value = (String) obj;
                return true;
            default:
                return ((String) obj).length() > 0;
        }
    }

    /**
     * Only type 4 reports true.
     */
    public boolean isFlagEnabled() {
        switch (this.type) {
            case 4:
                return true;
            default:
                return false;
        }
    }

    // Case 6 applies the sRGB-style encoding curve, case 7 its inverse; other types pass the value through.
    @Override
    public double b(double d) {
        int i = this.type;
        if (i != 6) {
            if (i != 7) {
                return d;
            }
            // For example, d = -0.01 has magnitude 0.01, below the threshold, so the linear branch
            // gives 0.01 * 0.0773994 ≈ 0.000774, and copySign returns -0.000774.
            double magnitude = d < 0.0d ? -d : d;
            return Math.copySign(magnitude >= 0.04045d ? Math.pow((0.9478672985781991d * magnitude) + 0.05213270142180095d, 2.4d) : magnitude * 0.07739938080495357d, d);
        }
        double magnitude = d < 0.0d ? -d : d;
        double divisor;
        // For example, d = 0.5 is above the threshold: 0.5^0.41667 ≈ 0.74915, minus 0.05213 gives
        // 0.69702, and dividing by 0.94787 gives ≈ 0.7354; below the threshold the magnitude is
        // only divided by the linear factor. The sign is restored afterwards, so negative inputs
        // mirror positive ones.
        if (magnitude >= 0.0031308049535603718d) {
            magnitude = Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(magnitude / divisor, d);
    }

    @Override
    public Task<Object> then(Object obj) {
        // Both types ignore the value and return a task already completed with a null result.
        switch (this.type) {
            case 21:
                SettingsSnapshot snapshot = (SettingsSnapshot) obj;
                return Tasks.forResult(null);
            default:
                SettingsUpdate update = (SettingsUpdate) obj;
                return Tasks.forResult(null);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Type 14 expects an Activity, 15 an ActivityManager and any other type a
        // SubscriptionManager; an argument of another class fails the cast.
        switch (this.type) {
            case 14:
                return Dm.b((Activity) obj);
            case 15:
                return E2_2.c((ActivityManager) obj);
            default:
                return Ok.b((SubscriptionManager) obj);
        }
    }
}
