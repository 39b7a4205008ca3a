// Stand-in for Kotlin's EmptyMap (internal, renamed): the empty read-only map.
package app.analytics;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class RewardedAdsState extends AbstractMap<String, Object> {
    public static final RewardedAdsState EMPTY = new RewardedAdsState();

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return Collections.emptySet();
    }
}
